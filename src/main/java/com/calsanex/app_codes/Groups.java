/*
 * A single static list of Group objects, null until it is assigned.
 */
package com.calsanex.app_codes;

import java.util.List;

public class Groups {
	public static List<Group> groups;
}
