/*
 * Static holder for the shared current Game; it stays null until assigned.
 */
package com.calsanex.app_codes;

public class GameRepo {
	public static Game game;
	public GameRepo() {
	}
}
