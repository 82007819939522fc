/*
 * Static int constants, one per team, each passed by Teams.loadTeams to the Team constructor and
 * stored in logoPath. The fields are not final, so any code can reassign a logo, but only a change
 * made before loadTeams runs reaches the Team objects.
 */
package com.calsanex.app_codes;

// Drawable resource ids of the team logos
public class Path {
	public static int England       = 2130837577;
	public static int Portugal      = 2130837589;
	public static int Brazil        = 2130837561;
	public static int Italy         = 2130837579;
	public static int Uruguay       = 2130837613;
	public static int Spain         = 2130837578;
	public static int Russia        = 2130837594;
	public static int Netherlands   = 2130837575;
	public static int Croatia       = 2130837567;
	public static int Turkey        = 2130837612;
	public static int Germany       = 2130837555;
	public static int Argentina     = 2130837556;
	public static int France        = 2130837573;
	public static int Costa_Rica    = 2130837565;
	public static int Mexico        = 2130837582;
	public static int USA           = 2130837614;
}
