package comparefolder;

import java.util.Comparator;

import com.calsanex.app_codes.Team;

/**
 * Orders teams by goal difference (Avg), the highest first.
 */
public class AvgCompare implements Comparator<Team> {
	@Override
	public int compare(Team t1, Team t2) {
		return t2.Avg - t1.Avg;
	}
}
