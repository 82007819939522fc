/*
 * Plain data for one group: its name, its team list, and first and second.
 */
package com.calsanex.app_codes;

import java.util.ArrayList;

public class Group {
	public String name;
	public Team first;
	public Team second;
	public ArrayList<Team> teams;
}
