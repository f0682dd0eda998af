/*
 * Holds an enemy position, copied into its own Point on construction.
 */
package com.torlavik;

public class EnemyPlayer {
	public Point position;

	
	public EnemyPlayer(Point __position) {
		position = new Point();
		
		position.x=__position.x;
		position.y=__position.y;
	}
}
