/*
 * One of our players, with a current position, a target position (initially a copy of the current
 * one), a role number (-1 unset) and a cached distance; nearestEnemy scans exactly five enemies.
 */
package com.torlavik;

import java.util.ArrayList;

public class MyPlayer {
	public Point position;
	public Point targetPosition;
	public double distanceToBall;
	public int positionBall;
	
	public MyPlayer() {}
	
	public MyPlayer(Point __position) {
		position = new Point();
		targetPosition = new Point();
		
		position.x=__position.x;
		position.y=__position.y;
		
		positionBall = -1; //not assigned.
		
		targetPosition.x=__position.x;
		targetPosition.y=__position.y;
	}
	
	public double nearestEnemy(ArrayList<EnemyPlayer> __enemyPlayers){
		// Returns 30000 when no enemy is closer than that.
		double minDistance = 30000;
		for( int i=0;i<5;i++){
			if(Utils.distance(__enemyPlayers.get(i).position, position) < minDistance){
				minDistance =Utils.distance(__enemyPlayers.get(i).position, position); 
				
			}
		}
		return minDistance;
	}
	
	
}
