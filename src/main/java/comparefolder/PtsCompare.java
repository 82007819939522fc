package comparefolder;

import java.util.Comparator;

import com.calsanex.app_codes.Team;

/**
 * Orders teams by points (Pts), the highest first.
 */
public class PtsCompare implements Comparator<Team> {
	@Override
	public int compare(Team t1, Team t2) {
		return t2.Pts - t1.Pts;
	}
}
