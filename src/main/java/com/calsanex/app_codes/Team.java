/*
 * Team data: full and short names, stadium, three ratings, standings counters and a logo id.
 */
package com.calsanex.app_codes;

public class Team {
	public String name,sname,stad;
	public int defence,middle,forward;
	public int Pts,Avg,P;
	public int logoPath;
	public int average;
	public Team()
	{
		
	}
	public Team(String _name,String _sname,String _stad,int _defence,int _mid,int _for,int logo)
	{
		name = _name;
		sname = _sname;
		stad = _stad;
		defence = _defence;
		middle = _mid;
		forward = _for;
		logoPath = logo;
		// Integer mean of the three ratings, truncated: England's 90, 88 and 84 sum to 262, and
		// 262/3 gives 87.
		average = (defence + forward + middle)/3;
		Pts = 0;
		Avg = 0;
		P = 0;
	}
}
