/*
 * Runs App.main end to end through files for each test. Every turn written to input.txt holds a
 * ball line, five own players, five enemies, and either -1 or a memory line. The output holds one
 * target per own player and then a memory line whose first number is the stage. Tests share the
 * working folder and App's static lists.
 */
package com.torlavik;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Each test plays one turn as the game server does: input.txt in the working folder, App.main,
 * then output.txt.
 */
public class AppTest {
	
	/**
	 * Clearing the static lists keeps players added during an earlier test's run in the same JVM
	 * out of this turn.
	 */
	static List<String> play(String __turn) throws IOException {
		Files.writeString(Path.of("input.txt"), "turn\n" + __turn);
		App.myPlayers.clear();
		App.enemyPlayers.clear();
		App.main(new String[0]);
		return Files.readAllLines(Path.of("output.txt"));
	}
	
	/**
	 * All five enemies sit at x 100, far from every player used with this constant.
	 */
	static final String FAR_ENEMIES = "100 0\n100 10\n100 20\n100 70\n100 80\n";
	
	@Test
	public void newGameGivesRolesByDistanceToFinish() throws IOException {
		// The -1 in place of a memory line starts a new game, which begins at stage 1.
		List<String> out = play("50 35 60 40\n20 10\n25 30\n55 38\n30 50\n40 60\n" + FAR_ENEMIES + "-1\n");
		assertEquals(Arrays.asList("70.0 25.0", "70.0 55.0", "60.0 40.0", "56.0 32.0", "56.0 48.0", "memory 1 4 3 0 2 1"), out);
	}
	
	@Test
	public void catcherWithBallThrowsToNearerDefender() throws IOException {
		List<String> out = play("50 35 50 35\n50 35.5\n45 30\n40 45\n30 20\n20 60\n" + FAR_ENEMIES + "-1\n");
		// The ball holder at 50 35 has defenders 7.1 and 14.1 away and throws to the nearer one,
		// which moves the stage to 3.
		assertEquals("45.0 30.0", out.get(5));
		assertEquals("memory 3 0 1 2 3 4", out.get(6));
	}
	
	@Test
	public void defenderPassesToMarkedAttackerWithin12() throws IOException {
		// The second attacker is nearer, but the first has the nearer enemy and stands within 12.
		List<String> out = play("50 35 50 35\n20 35\n50 35\n40 60\n60 35\n55 35\n61 35\n100 10\n100 20\n100 70\n100 80\n3 0 1 2 3 4\n");
		// The chosen attacker is 10 from the holder at 50 35, and its enemy at 61 35 is 1 away.
		assertEquals("60.0 35.0", out.get(5));
		assertEquals("memory 4 0 1 2 3 4", out.get(6));
	}
	
	@Test
	public void defenderPassesOtherwiseToSecondAttackerWithin10() throws IOException {
		List<String> out = play("50 35 50 35\n20 35\n50 35\n40 60\n45 35\n58 35\n" + FAR_ENEMIES + "3 0 1 2 3 4\n");
		// Neither attacker has a near enemy, and the one at 58 35 is 8 away, within 10.
		assertEquals("58.0 35.0", out.get(5));
	}
	
	@Test
	public void secondDefenderPassesToNearerAttacker() throws IOException {
		List<String> out = play("50 35 50 35\n20 35\n40 60\n50 35\n65 35\n45 35\n61 35\n100 10\n100 20\n100 70\n100 80\n3 0 1 2 3 4\n");
		// The holder is player 2 at 50 35, and the attacker at 45 35 is 5 away against 15 for the
		// other.
		assertEquals("45.0 35.0", out.get(5));
		assertEquals("memory 4 0 1 2 3 4", out.get(6));
	}
	
	@Test
	public void attackerShortOfX85RunsWithTheTeam() throws IOException {
		List<String> out = play("60 30 60 30\n20 35\n30 20\n30 50\n60 30\n70 50\n" + FAR_ENEMIES + "4 0 1 2 3 4\n");
		// Every player keeps its own y and moves to x 70, which is 10 past the holder's x of 60.
		assertEquals(Arrays.asList("70.0 35.0", "70.0 20.0", "70.0 50.0", "70.0 30.0", "70.0 50.0", "memory 4 0 1 2 3 4"), out);
	}
	
	@Test
	public void attackerPastX85Shoots() throws IOException {
		List<String> out = play("90 30 90 30\n20 35\n30 20\n30 50\n70 50\n90 30\n" + FAR_ENEMIES + "4 0 1 2 3 4\n");
		// The shot keeps y 30 and aims at x 110.
		assertEquals("110.0 30.0", out.get(5));
		assertEquals("memory 4 0 1 2 3 4", out.get(6));
	}
	
	@Test
	public void bothAttackersFarFromBallGoBackToStage1() throws IOException {
		List<String> out = play("50 30 50 30\n20 35\n30 20\n30 50\n70 50\n90 30\n" + FAR_ENEMIES + "4 0 1 2 3 4\n");
		// The attackers are about 28.3 and 40 from the ball at 50 30.
		assertEquals(6, out.size());
		assertEquals("memory 1 0 1 2 3 4", out.get(5));
	}
	
	@Test
	public void memoryRolesAreKept() throws IOException {
		// Roles reversed: player 3 is the first defender, 4 m from the ball, so it goes to the finish.
		List<String> out = play("50 35 52 35\n90 60\n80 10\n20 20\n46 35\n10 35\n" + FAR_ENEMIES + "3 4 3 2 1 0\n");
		assertEquals("52.0 35.0", out.get(3));
		assertEquals("memory 3 4 3 2 1 0", out.get(5));
	}
	
	@Test
	public void ballLostInStage3GoesBackToStage1() throws IOException {
		// Player 3 stands 10 from the ball, too far to keep stage 3.
		List<String> out = play("50 35 50 35\n90 60\n80 10\n20 20\n40 35\n10 35\n" + FAR_ENEMIES + "3 4 3 2 1 0\n");
		assertEquals("memory 1 4 3 2 1 0", out.get(5));
	}
	
	@Test
	public void stage1WithAllRolesPicksStageByWhoIsNearBall() throws IOException {
		// An attacker within 6 picks stage 4, but the first defender within 3 comes later and wins.
		List<String> out = play("50 35 50 35\n20 35\n48 35\n40 60\n55 35\n90 10\n" + FAR_ENEMIES + "1 0 1 2 3 4\n");
		// Player 1 at 48 35 is 2 from the ball, and the attacker at 55 35 is 5 away.
		assertEquals("50.0 35.0", out.get(1));
		assertEquals("memory 3 0 1 2 3 4", out.get(5));
	}
}
