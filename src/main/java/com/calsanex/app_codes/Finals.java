/*
 * Shared static Finals instance holding a team list that starts empty.
 */
package com.calsanex.app_codes;

import java.util.ArrayList;
import java.util.List;

public class Finals {
	public static Finals finals;
	public List<Team> teams;
	public Finals() {
		teams = new ArrayList<Team>();
	}
}
