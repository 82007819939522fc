/*
 * Two teams and their scores; currentMatch is the shared match whose scores Soz reads.
 */
package com.calsanex.app_codes;

public class Match {
	public Team team1,team2;
	public int score1,score2;
	public static Match currentMatch;
	
	public Match() {
		score1 = 0;
		score2 = 0;
	}
}
