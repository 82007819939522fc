/*
 * Mode codes as static ints 41 to 44, plus Dizilim 0; each new Game starts in GrupMaclari.
 */
package com.calsanex.app_codes;

public class Game {
	public static int GrupMaclari = 41;
	public static int CeyrekFinal = 42;
	public static int YariFinal = 43;
	public static int Final = 44;
	public static int Dizilim = 0;
	public int hafta;
	public int GameMode;
	
	
	public Game() {
		GameMode = GrupMaclari;
	}
}
