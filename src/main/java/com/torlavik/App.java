/*
 * Plans one turn for our five players against five enemies. It reads positions from input.txt,
 * gives each of our players a role, and sets a target point for each one, plus a strike point when
 * needed. It then writes these, with a memory line, to output.txt. All state sits in static
 * fields, so main must run readFile, makeTargetDecision and then writeFile(makeMemory()) in that
 * order. Roles are positionBall numbers 0–4: catcher, two defenders and two attackers. They carry
 * over between turns with stage, which picks the play: 1 form up, 2 catcher passes to a defender,
 * 3 defender passes to an attacker, 4 attacker runs or shoots.
 */
package com.torlavik;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class App {
	
	/**
	 * Filled by readFile in input order; that order is also the order of the target lines in
	 * output.txt.
	 */
	public static ArrayList<MyPlayer> myPlayers = new ArrayList<MyPlayer>();
	public static ArrayList<EnemyPlayer> enemyPlayers = new ArrayList<EnemyPlayer>();
	public static Point ballPosition = new Point();
	public static Point ballFinish = new Point();
	/**
	 * Pass or shot point for this turn; readFile sets it to (-1,-1), and writeFile takes that
	 * value as no strike.
	 */
	public static Point ballStrike = new Point();
	/**
	 * Play phase from 1 to 4, read from the last input line and rewritten by makeTargetDecision;
	 * any other value matches no case in the switch.
	 */
	public static int stage = 1;
	
	static void readFile(){
		BufferedReader br = null;
		try {
			String sCurrentLine;
			br = new BufferedReader(new FileReader("input.txt"));
			ballStrike.x=-1.0f;
			ballStrike.y=-1.0f;
			
			// The first input line is read and ignored; the second holds ball x, ball y, finish x
			// and finish y, separated by whitespace.
			sCurrentLine = br.readLine();
			sCurrentLine = br.readLine(); // ballPosition & finish.
			System.out.println(sCurrentLine);
			ballPosition.x=Float.parseFloat(sCurrentLine.split("\\s+")[0]);
			ballPosition.y=Float.parseFloat(sCurrentLine.split("\\s+")[1]);
			ballFinish.x=Float.parseFloat(sCurrentLine.split("\\s+")[2]);
			ballFinish.y=Float.parseFloat(sCurrentLine.split("\\s+")[3]);
			
			// The next five lines are our players and the five after them are the enemies, each as
			// x y; a parse failure propagates as NumberFormatException.
			for(int i=0;i<5;i++){
				sCurrentLine = br.readLine(); // my players.
				Point playerPosition = new Point();
				playerPosition.x=Float.parseFloat(sCurrentLine.split("\\s+")[0]);
				playerPosition.y=Float.parseFloat(sCurrentLine.split("\\s+")[1]);
				MyPlayer myPlayer = new MyPlayer(playerPosition);
				myPlayers.add(myPlayer);
			}
			
			for(int i=0;i<5;i++){
				sCurrentLine =  br.readLine(); //enemy players.

				Point playerPosition = new Point();
				playerPosition.x=Float.parseFloat(sCurrentLine.split("\\s+")[0]);
				playerPosition.y=Float.parseFloat(sCurrentLine.split("\\s+")[1]);
				EnemyPlayer enemyPlayer = new EnemyPlayer(playerPosition);
				enemyPlayers.add(enemyPlayer);
			}
			
			// On the last line, -1 means no stored state, so stage 1 with every role unset;
			// otherwise it holds the stage and then five role numbers. For example, "3 0 2 1 4 3"
			// gives stage 3 and makes player 0 the catcher.
			sCurrentLine = br.readLine();
			if(Integer.parseInt(sCurrentLine.split("\\s+")[0])==-1){
				stage = 1;
			} else {
				stage = Integer.parseInt(sCurrentLine.split("\\s+")[0]);
				if(stage==1){
					for(int i=0;i<5;i++){
						myPlayers.get(i).positionBall = Integer.parseInt(sCurrentLine.split("\\s+")[i+1]);
					}
				}else if(stage>1){
					for(int i=0;i<5;i++){
						myPlayers.get(i).positionBall = Integer.parseInt(sCurrentLine.split("\\s+")[i+1]);
					}
				}
			}

		} catch (IOException e) {
			// I/O errors are rethrown unchecked, so main stops before any output is written.
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null)br.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Writes one "x y" target line per player in list order, then the strike line if set, then
	 * "memory " plus the given string with no trailing newline.
	 */
	public static void writeFile(String memory) {
		try
		{
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("output.txt"), "ASCII"));
			
			for(int i=0;i<5;i++){
				bw.write(myPlayers.get(i).targetPosition.x+" "+myPlayers.get(i).targetPosition.y);
				bw.newLine();
			}
			if(ballStrike.x!=-1.0f || ballStrike.y!=-1.0f){
				bw.write(ballStrike.x+" "+ballStrike.y);
				bw.newLine();
			}
			bw.write("memory "+memory);
			bw.close();
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	
	public static void makeTargetDecision(){
		double minDistanceToBall = 200.0;
		boolean strikeMode = false;
		
		if(Utils.distance(ballPosition, ballFinish)>6.0){
			strikeMode = true;
		}
		
		double[] playersDistanceToBall = new double[5]; // 우리편의 공과의 거리를 잰다.
		for(int i=0;i<5;i++){
			// distanceToBall is measured to ballFinish rather than ballPosition, and it ranks
			// players for role assignment.
			myPlayers.get(i).distanceToBall = Utils.distance(myPlayers.get(i).position, ballFinish);
		}
		
		
		// 처리해야하는 포지션의 선수들이 모두 있는지 확인해야함..우선 없다고 가정하고 시작하는걸로?
		boolean allHasPositionBall = false;
		
		MyPlayer ballCatcher=new MyPlayer();
		MyPlayer defenceMan1 = new MyPlayer();
		MyPlayer defenceMan2 = new MyPlayer();
		MyPlayer attackerMan1 = new MyPlayer();
		MyPlayer attackerMan2 = new MyPlayer();
		
		//포지션이 지정되어있을 경우엔 변경해주는 부분을 해야함.
		int hasPositions = 0;
		// Rebuilds the role variables from the stored numbers; a player with -1 fills none, and
		// when two share a number the later one wins. An unfilled role keeps its empty
		// placeholder.
		for(int i=0;i<5;i++){
			int pos = myPlayers.get(i).positionBall;
			if(pos==0){ ballCatcher = myPlayers.get(i); hasPositions++;}
			if(pos==1){ defenceMan1 = myPlayers.get(i); hasPositions++;}
			if(pos==2){ defenceMan2 = myPlayers.get(i); hasPositions++;}
			if(pos==3){ attackerMan1 = myPlayers.get(i); hasPositions++;}
			if(pos==4){ attackerMan2 = myPlayers.get(i); hasPositions++;}
				
		}
		// With all five roles filled, a player near the ball jumps straight to its phase. Later
		// checks override earlier ones, so a defender within 3 beats a catcher within 1, which
		// beats an attacker within 6.
		if(stage==1){
			boolean retry = true;
			if(hasPositions==5) { // 모든 포지션이 지정되어있을 경우엔 공 근처의 선수에 따라 retry를 false로 한다.
				if(Utils.distance(attackerMan1.position, ballPosition)<=6.0) {retry = false; stage=4;}
				if(Utils.distance(attackerMan2.position, ballPosition)<=6.0) {retry = false; stage=4;}
				if(Utils.distance(ballCatcher.position, ballPosition)<=1.0) {retry = false; stage=2;}
				if(Utils.distance(defenceMan1.position, ballPosition)<=3.0) {retry = false; stage=3;}
				if(Utils.distance(defenceMan2.position, ballPosition)<=3.0) {retry = false; stage=3;}
			}
			// Greedy reassignment: role 0 goes to the player nearest ballFinish, role 1 to the
			// next nearest, and so on, with ties going to the lower index. Distances 5, 2, 9, 7, 3
			// give roles 2, 0, 4, 3, 1.
			if(retry == true){
				//agent setting.
				for(int i=0;i<5;i++) myPlayers.get(i).positionBall = -1;
				for(int i=0;i<5;i++){
					double min = 1000.0;
					int minId = -1;
					for(int j=0;j<5;j++){
						if(myPlayers.get(j).distanceToBall < min && myPlayers.get(j).positionBall == -1){
							min = myPlayers.get(j).distanceToBall;
							minId = j;
						}
					}
					myPlayers.get(minId).positionBall = i;
					if(i==0) ballCatcher = myPlayers.get(minId);
					if(i==1) defenceMan1 = myPlayers.get(minId);
					if(i==2) defenceMan2 = myPlayers.get(minId);
					if(i==3) attackerMan1 = myPlayers.get(minId);
					if(i==4) attackerMan2 = myPlayers.get(minId);
				}
			}
		}
			// This runs whatever stage was read or chosen, so a catcher within 1 of the ball
			// always forces stage 2.
			if(Utils.distance(ballCatcher.position, ballPosition)<=1.0) {stage=2;}
			
			// A target that the chosen case does not set stays as constructed, which is that
			// player's current position.
			switch(stage){
				case 1:
				{
					//공 받으러 가는 중.
					ballCatcher.targetPosition.x=ballFinish.x;
					ballCatcher.targetPosition.y=ballFinish.y;
					
					if(defenceMan1.position.y<defenceMan2.position.y){
						defenceMan1.targetPosition.x=ballFinish.x-4.0f;
						defenceMan1.targetPosition.y=ballFinish.y-8.0f;
						defenceMan2.targetPosition.x=ballFinish.x-4.0f;
						defenceMan2.targetPosition.y=ballFinish.y+8.0f;
					}
					else {
						defenceMan1.targetPosition.x=ballFinish.x-4.0f;
						defenceMan1.targetPosition.y=ballFinish.y+8.0f;
						defenceMan2.targetPosition.x=ballFinish.x-4.0f;
						defenceMan2.targetPosition.y=ballFinish.y-8.0f;
					}
					
					if(attackerMan1.position.y<attackerMan2.position.y){
						attackerMan1.targetPosition.x=ballFinish.x+10.0f;
						attackerMan1.targetPosition.y=ballFinish.y-15.0f;
						attackerMan2.targetPosition.x=ballFinish.x+10.0f;
						attackerMan2.targetPosition.y=ballFinish.y+15.0f;
					}
					else {
						attackerMan1.targetPosition.x=ballFinish.x+10.0f;
						attackerMan1.targetPosition.y=ballFinish.y+15.0f;
						attackerMan2.targetPosition.x=ballFinish.x+10.0f;
						attackerMan2.targetPosition.y=ballFinish.y-15.0f;
					}
				}
				break;
				
				case 2:
				{
					// nxtReady counts the catcher not holding the ball; in that case the stage
					// falls back to 1 after the formation targets are set.
					int nxtReady = 0;
					//공을 잡으러 간다.
					if(Utils.distance(ballCatcher.position, ballPosition)<=1.0) {
						
						//공을 잡았을 경우엔 수비에게 던진다.
						if(Utils.distance(defenceMan1.position, ballCatcher.position)<Utils.distance(defenceMan2.position, ballCatcher.position)){
							ballStrike.x=defenceMan1.position.x;
							ballStrike.y=defenceMan1.position.y;
						}
						else{
							ballStrike.x=defenceMan2.position.x;
							ballStrike.y=defenceMan2.position.y;
						}
						//스트아이크모드로 돌입.
						stage=3;
					}
					else{
						nxtReady++;
					}
					// The defenders tighten to 6 back and 6 to each side, the attackers to 7
					// ahead; the catcher's target is not changed here.
					if(defenceMan1.position.y<defenceMan2.position.y){
						defenceMan1.targetPosition.x=ballFinish.x-6.0f;
						defenceMan1.targetPosition.y=ballFinish.y-6.0f;
						defenceMan2.targetPosition.x=ballFinish.x-6.0f;
						defenceMan2.targetPosition.y=ballFinish.y+6.0f;
					}
					else {
						defenceMan1.targetPosition.x=ballFinish.x-6.0f;
						defenceMan1.targetPosition.y=ballFinish.y+6.0f;
						defenceMan2.targetPosition.x=ballFinish.x-6.0f;
						defenceMan2.targetPosition.y=ballFinish.y-6.0f;
					}
					if(attackerMan1.position.y<attackerMan2.position.y){
						attackerMan1.targetPosition.x=ballFinish.x+7.0f;
						attackerMan1.targetPosition.y=ballFinish.y-15.0f;
						attackerMan2.targetPosition.x=ballFinish.x+7.0f;
						attackerMan2.targetPosition.y=ballFinish.y+15.0f;
					}
					else {
						attackerMan1.targetPosition.x=ballFinish.x+7.0f;
						attackerMan1.targetPosition.y=ballFinish.y+15.0f;
						attackerMan2.targetPosition.x=ballFinish.x+7.0f;
						attackerMan2.targetPosition.y=ballFinish.y-15.0f;
					}
					if(nxtReady>=1)
					{
						stage=1;
					}
				}
				break;
				
				case 3:
				{
					// Each defender passes if within 1 of the ball, moves to ballFinish if within
					// 5, or otherwise counts as out of reach. Play restarts at stage 1 only when
					// both are out of reach.
					int nxtReady = 0;
					//공을 가운데에서 공을 줍는다는가, 혹은 수비로 공을 보낸다.
					//1.
					{
						if(Utils.distance(defenceMan1.position, ballPosition)<=1.0){
							//이때 누구한테 던질지를 정해야 한다.
							if(attackerMan1.nearestEnemy(enemyPlayers) < attackerMan2.nearestEnemy(enemyPlayers) && Utils.distance(attackerMan1.position, defenceMan1.position)<12.0){
								ballStrike.x = attackerMan1.position.x;
								ballStrike.y = attackerMan1.position.y;
							}else if(Utils.distance(attackerMan2.position, defenceMan1.position) <10.0){
								ballStrike.x = attackerMan2.position.x;
								ballStrike.y = attackerMan2.position.y;
							}else{
								if(Utils.distance(attackerMan1.position, defenceMan1.position)<Utils.distance(attackerMan2.position, defenceMan1.position)){
									ballStrike.x=attackerMan1.position.x;
									ballStrike.y=attackerMan1.position.y;
								}
								else{
									ballStrike.x=attackerMan2.position.x;
									ballStrike.y=attackerMan2.position.y;
								}
							}
							stage=4;
						}
						else if(Utils.distance(defenceMan1.position, ballPosition)<= 5.0 ){
							//그렇지 않을 경우엔 공으로 간다.
							defenceMan1.targetPosition.x=ballFinish.x;
							defenceMan1.targetPosition.y=ballFinish.y;
						}else{
							nxtReady++;
						}
					}
					
					//2.
					if(Utils.distance(defenceMan2.position, ballPosition)<=1.0){
						//이때 누구한테 던질지를 정해야 한다.
						if(Utils.distance(attackerMan1.position, defenceMan2.position)<Utils.distance(attackerMan2.position, defenceMan2.position)){
							ballStrike.x=attackerMan1.position.x;
							ballStrike.y=attackerMan1.position.y;
						}
						else{
							ballStrike.x=attackerMan2.position.x;
							ballStrike.y=attackerMan2.position.y;
						}
						stage=4;
					}
					else if(Utils.distance(defenceMan2.position, ballPosition)<= 5.0 ){
						//그렇지 않을 경우엔 공으로 간다.
						defenceMan2.targetPosition.x=ballFinish.x;
						defenceMan2.targetPosition.y=ballFinish.y;
					}else{
						nxtReady ++;
					}
					
					if(nxtReady>=2)
					{
						stage=1;
					}
				}
				break;
				
				case 4:
				{
					//다른 공격맨들이 의도했던 방향으로 선수들을 이동한다.
					int nxtReady = 0;
					int run = 0;
					MyPlayer runner = attackerMan1;
					if(Utils.distance(attackerMan1.position, ballPosition)<=1.0){
						attackerMan1.targetPosition.x = attackerMan1.position.x + 10.0f;
						if(attackerMan1.position.x > 85.0f ){
							ballStrike.x = 110.0f;
							ballStrike.y = attackerMan1.position.y;
						}else {
							run = 1;
						}
					}
					else if(Utils.distance(attackerMan1.position, ballPosition)<= 10.0){
						//그렇지 않을 경우엔 공으로 간다.
						attackerMan1.targetPosition.x = ballFinish.x;
						attackerMan1.targetPosition.y = ballFinish.y;
					}else{
						nxtReady ++;
					}
					
					// Checked second, so if both attackers are on the ball, attackerMan2 becomes
					// the runner and any shot it makes overwrites the first.
					if(Utils.distance(attackerMan2.position, ballPosition)<=1.0f){
						attackerMan2.targetPosition.x = attackerMan2.position.x + 10.0f;
						if(attackerMan2.position.x > 85.0f ){
							ballStrike.x = 110.0f;
							ballStrike.y = attackerMan2.position.y;
						}else{
							run = 1;
							runner = attackerMan2;
						}
					}
					else if(Utils.distance(attackerMan2.position, ballPosition)<= 10.0){
						//그렇지 않을 경우엔 공으로 간다.
						attackerMan2.targetPosition.x = ballFinish.x;
						attackerMan2.targetPosition.y = ballFinish.y;
					}else{
						nxtReady++;
					}
					
					// When both attackers are beyond 10 of the ball, play returns to stage 1 and
					// the run alignment is skipped.
					if(nxtReady>=2){
						stage =1;
					} else {
						// While running, every role's target x is set 10 ahead of the attacker
						// with the ball, keeping the team together.
						if(run==1){
							attackerMan1.targetPosition.x=runner.position.x+10.0f;
							attackerMan2.targetPosition.x=runner.position.x+10.0f;
							
							defenceMan2.targetPosition.x=runner.position.x+10.0f;
							defenceMan1.targetPosition.x=runner.position.x+10.0f;
							ballCatcher.targetPosition.x=runner.position.x+10.0f;
						}
					}
				}
				break;
			
			}

			// Copies each role holder's position back to the players that carry that role number.
			// This changes nothing for the holder itself, but with a duplicated number the earlier
			// player takes the later one's position.
			for(int i=0;i<5;i++){
				if(myPlayers.get(i).positionBall == 0){
					myPlayers.get(i).position.x = ballCatcher.position.x;
					myPlayers.get(i).position.y = ballCatcher.position.y;
				}else if(myPlayers.get(i).positionBall == 1){
					myPlayers.get(i).position.x = defenceMan1.position.x;
					myPlayers.get(i).position.y = defenceMan1.position.y;
				}else if(myPlayers.get(i).positionBall == 2){
					myPlayers.get(i).position.x = defenceMan2.position.x;
					myPlayers.get(i).position.y = defenceMan2.position.y;
				}else if(myPlayers.get(i).positionBall == 3){
					myPlayers.get(i).position.x = attackerMan1.position.x;
					myPlayers.get(i).position.y = attackerMan1.position.y;
				}else if(myPlayers.get(i).positionBall == 4){
					myPlayers.get(i).position.x = attackerMan2.position.x;
					myPlayers.get(i).position.y = attackerMan2.position.y;
				}
			}
	}
	
	/**
	 * Gives the stage and then the five role numbers in list order, e.g. "4 1 0 3 2 4", the same
	 * layout readFile parses from the last line.
	 */
	public static String makeMemory(){
		String memoryStr="";
		memoryStr+=stage;
		for(int i=0;i<5;i++) memoryStr+=" "+myPlayers.get(i).positionBall;
		return memoryStr;
	}
	/**
	 * The decision reads the static state that readFile fills, and the memory must be built after
	 * the decision updates stage and roles.
	 */
	public static void main(String[] args) {	
		
		readFile(); //read data from file.
		makeTargetDecision(); //who do what.
		writeFile(makeMemory()); //write the output.
	}
}
