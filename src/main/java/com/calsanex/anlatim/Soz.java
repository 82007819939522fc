/*
 * Holds one commentary sentence and fills in its placeholders with team short names, a stadium and
 * the current score.
 */
package com.calsanex.anlatim;

import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;

public class Soz {
	public int id;
	public String sozu;
	public boolean topDegistir;

	public String getSozu(Team t1, Team t2, byte topSahibi) {
		String soz = sozu;

		// With topSahibi 1, ttx1 gets t1's short name and the stadium is t1's; any other value
		// swaps the two teams.
		if (topSahibi == 1) {
			if (soz.contains("ttx1"))
				soz = soz.replace("ttx1", t1.sname);
			if (soz.contains("ttx2"))
				soz = soz.replace("ttx2", t2.sname);
			if (soz.contains("stdx0"))
				soz = soz.replace("stdx0", t1.stad);
		} else {
			if (soz.contains("ttx1"))
				soz = soz.replace("ttx1", t2.sname);
			if (soz.contains("ttx2"))
				soz = soz.replace("ttx2", t1.sname);
			if (soz.contains("stdx0"))
				soz = soz.replace("stdx0", t2.stad);
		}

		// A score of 2 and 1 yields "2-1"; Match.currentMatch must be set when this placeholder is
		// present.
		if (soz.contains("skox0"))
			soz = soz.replace("skox0",
					Match.currentMatch.score1 + "-" + Match.currentMatch.score2);

		return soz;
	}

	public Soz(int _id, String _soz, boolean _degistir) {
		id = _id;
		sozu = _soz;
		topDegistir = _degistir;
	}

}
