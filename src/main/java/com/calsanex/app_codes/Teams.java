/*
 * Builds the sixteen national Team objects, stores each in its own static field, and collects them
 * into the static teams list sorted alphabetically by name. Each loadTeams call creates fresh
 * objects with zeroed Pts, Avg and P and replaces the list, so earlier references, including
 * selectedTeam, still point to the old objects and their counters.
 */
package com.calsanex.app_codes;

import java.util.ArrayList;
import java.util.List;

public class Teams {
	public static List<Team> teams;
	/**
	 * Not set in this class and not cleared by loadTeams.
	 */
	public static Team selectedTeam;

	public static Team England;
	public static Team Portugal;
	public static Team Brazil;
	public static Team Italy;
	public static Team Uruguay;
	public static Team Spain;
	public static Team Russia;
	public static Team Netherlands;
	public static Team Croatia;
	public static Team Turkey;
	public static Team Germany;
	public static Team Argentina;
	public static Team France;
	public static Team Costa_Rica;
	public static Team Mexico;
	public static Team USA;
	
	public static void loadTeams() {
		// Arguments are name, short name (inserted by Soz for ttx1 and ttx2), stadium (inserted
		// for stdx0), then the defence, middle and forward ratings and the logo id.
		England       = new Team("England","England","Wembley Stadium",90,88,84,Path.England);
		Portugal      = new Team("Portugal","Portugal","Estádio Nacional",86,92,90,Path.Portugal);
		Brazil        = new Team("Brazil","Brazil","Allianz Parque",88,92,94,Path.Brazil);
		Italy         = new Team("Italy","Italy","Stadio Giuseppe Meazza",84,88,84,Path.Italy);
		Uruguay       = new Team("Uruguay","Uruguay","Estadio Centenario",78,80,81,Path.Uruguay);
		Spain         = new Team("Spain","Spain","Santiago Bernabéu",87,90,92,Path.Spain);
		Russia        = new Team("Russia","Russia","Luzhniki Stadium",78,80,78,Path.Russia);
		// The short name differs from the full name, and since Soz inserts sname, commentary shows
		// this shortened form; Costa Rica below works the same way.
		Netherlands   = new Team("Netherlands","Netherlan","Amsterdam Arena",84,86,88,Path.Netherlands);
		Croatia       = new Team("Croatia","Croatia","Stadion Maksimir",82,82,78,Path.Croatia);
		Turkey        = new Team("Turkey","Turkey","Atatürk Olympic Stadium",78,83,84,Path.Turkey);
		Germany       = new Team("Germany","Germany","Signal-Iduna Park",84,88,90,Path.Germany);
		Argentina     = new Team("Argentina","Argentina","Ciudad de La Plata",84,90,82,Path.Argentina);
		France        = new Team("France","France","Stade de France",82,78,83,Path.France);
		Costa_Rica    = new Team("Costa Rica","C.Rica","Estadio Nacional",84,88,90,Path.Costa_Rica);
		Mexico        = new Team("Mexico","Mexico","Olímpico Universitario",76,80,78,Path.Mexico);
		USA           = new Team("USA","USA","Michigan Stadium",80,83,78,Path.USA);

		teams = new ArrayList<Team>();
		teams.add(Argentina);
		teams.add(Brazil);
		teams.add(Costa_Rica);
		teams.add(Croatia);
		teams.add(England);
		teams.add(France);
		teams.add(Germany);
		teams.add(Italy);
		teams.add(Mexico);
		teams.add(Netherlands);
		teams.add(Portugal);
		teams.add(Russia);
		teams.add(Spain);
		teams.add(Turkey);
		teams.add(Uruguay);
		teams.add(USA);

	}

}
