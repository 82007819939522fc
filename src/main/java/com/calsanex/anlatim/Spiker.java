/*
 * Builds the commentary tables. loadSozler reads 48 string resources into a list whose index
 * equals each Soz id, with an empty entry at 0. loadGruplar groups those sentences into 17
 * SozGrubu nodes and links them into a graph through their next lists. Both loaders return at once
 * if already run, so each builds only once per Spiker. loadGruplar reads sozler by index, so
 * loadSozler must be called first or it fails. t1 and t2 are public fields that this class never
 * reads.
 */
package com.calsanex.anlatim;

import android.content.Context;

import com.calsanex.app_codes.Team;
import com.calsanex.champion.R;

import java.util.ArrayList;
import java.util.List;

public class Spiker {
	public List<Soz> sozler;
	public List<SozGrubu> gruplar;
	public Team t1;
	public Team t2;
	/**
	 * Used only by getStringRes to reach the app's resources, so a null context makes loadSozler
	 * fail.
	 */
	Context ctx;

	public Spiker(Context _ctx) {
		ctx = _ctx;
	}

	public void loadGruplar() {
		if (gruplar != null)
			return;
		gruplar = new ArrayList<SozGrubu>();

		// Group 0 is a start node with no sentences that only links onward; since setTime is never
		// called for it, its bekleme stays 0.
		SozGrubu sg = new SozGrubu();
		gruplar.add(sg);

		// sg indexi = 1,
		createNewGrup(new int[] { 1, 2 });
		// sg indexi = 2,
		createNewGrup(new int[] { 3, 4, 5, 6 });
		// sg indexi = 3,
		createNewGrup(new int[] { 7 });
		// sg indexi = 4,
		createNewGrup(new int[] { 8, 9, 10, 11, 12, 13 });
		// sg indexi = 5,
		createNewGrup(new int[] { 14, 15, 16, 17 });
		// sg indexi = 6,
		createNewGrup(new int[] { 18, 19, 20 });
		// sg indexi = 7,
		createNewGrup(new int[] { 21, 22, 23, 37 });
		// sg indexi = 8,
		createNewGrup(new int[] { 25, 26, 27 });
		// sg indexi = 9,
		createNewGrup(new int[] { 24, 28, 29, 30, 31, 32 });
		// sg indexi = 10,
		createNewGrup(new int[] { 33 });
		// sg indexi = 11,
		createNewGrup(new int[] { 34, 35, 36 });
		// sg indexi = 12,
		createNewGrup(new int[] { 38 });
		// sg indexi = 13,
		createNewGrup(new int[] { 39, 40 });
		// sg indexi = 14,
		createNewGrup(new int[] { 41, 42, 43 });
		// sg indexi = 15,
		createNewGrup(new int[] { 44, 45 });
		//sg indexi = 16
		createNewGrup(new int[]{46,47,48});

		// Links are set only after all 17 groups exist, because setGrup looks them up by index;
		// for example group 4 holds sentences 8 to 13 and can move to group 4, 5, 8 or 16, so it
		// may repeat itself.
		setGrup(gruplar.get(0), new int[] { 1 });
		setGrup(gruplar.get(1), new int[] { 2 });
		setGrup(gruplar.get(2), new int[] { 3 });
		setGrup(gruplar.get(3), new int[] { 4 });
		setGrup(gruplar.get(4), new int[] { 4, 5, 8, 16 });
		setGrup(gruplar.get(5), new int[] { 16, 6 });
		setGrup(gruplar.get(6), new int[] { 7, 13 });
		setGrup(gruplar.get(7), new int[] { 15 });
		setGrup(gruplar.get(8), new int[] { 9 });
		setGrup(gruplar.get(9), new int[] { 10 });
		setGrup(gruplar.get(10), new int[] { 11 });
		setGrup(gruplar.get(11), new int[] { 12, 13 });
		setGrup(gruplar.get(12), new int[] { 16, 8 });
		setGrup(gruplar.get(13), new int[] { 14 });
		setGrup(gruplar.get(14), new int[] { 15 });
		setGrup(gruplar.get(15), new int[]{4});
		setGrup(gruplar.get(16),new int[]{4,5});

		// Every group except 0 gets a wait of 2.
		setTime(gruplar.get(1), 2);
		setTime(gruplar.get(2), 2);
		setTime(gruplar.get(3), 2);
		setTime(gruplar.get(4), 2);
		setTime(gruplar.get(5), 2);
		setTime(gruplar.get(6), 2);
		setTime(gruplar.get(7), 2);
		setTime(gruplar.get(8), 2);
		setTime(gruplar.get(9), 2);
		setTime(gruplar.get(10), 2);
		setTime(gruplar.get(11), 2);
		setTime(gruplar.get(12), 2);
		setTime(gruplar.get(13), 2);
		setTime(gruplar.get(14), 2);
		setTime(gruplar.get(15), 2);
		setTime(gruplar.get(16), 2);
	}

	/**
	 * Appends to the end, so the k-th call produces index k, because group 0 is already in the
	 * list.
	 */
	public void createNewGrup(int[] sayilar) {
		SozGrubu sg = new SozGrubu();
		setSoz(sg, sayilar);
		gruplar.add(sg);
	}

	public void setSoz(SozGrubu grup, int[] sayilar) {
		for (int item : sayilar) {
			// The list index equals the Soz id because loadSozler adds in id order after the blank
			// entry at 0; any index above 48 throws.
			grup.sozler.add(sozler.get(item));
		}
	}

	public void setGrup(SozGrubu grup, int[] komsular) {
		for (int item : komsular) {
			// Adds the shared group object itself, so the graph can hold self-loops such as group
			// 4's.
			grup.next.add(gruplar.get(item));
		}
	}

	public void setTime(SozGrubu grup, int time) {
		grup.bekleme = time;
	}

	public void loadSozler() {
		if (sozler != null)
			return;
		sozler = new ArrayList<Soz>();

		// The blank entry at 0 keeps each list index equal to its id; no group uses it.
		sozler.add(new Soz(0, "", false));
		sozler.add(new Soz(1, getStringRes(R.string.soz1), false));
		sozler.add(new Soz(2, getStringRes(R.string.soz2), false));
		sozler.add(new Soz(3, getStringRes(R.string.soz3), false));
		sozler.add(new Soz(4, getStringRes(R.string.soz4), false));
		sozler.add(new Soz(5, getStringRes(R.string.soz5), false));
		sozler.add(new Soz(6, getStringRes(R.string.soz6), false));
		sozler.add(new Soz(7, getStringRes(R.string.soz7), false));

		sozler.add(new Soz(8, getStringRes(R.string.soz8), false));
		sozler.add(new Soz(9, getStringRes(R.string.soz9), false));
		sozler.add(new Soz(10, getStringRes(R.string.soz10), false));
		sozler.add(new Soz(11, getStringRes(R.string.soz11), false));
		// topDegistir is true only for ids 12, 28 to 32 and 44 to 48; this class stores the flag
		// but never reads it.
		sozler.add(new Soz(12, getStringRes(R.string.soz12), true));
		sozler.add(new Soz(13, getStringRes(R.string.soz13), false));

		sozler.add(new Soz(14, getStringRes(R.string.soz14), false));
		sozler.add(new Soz(15, getStringRes(R.string.soz15), false));
		sozler.add(new Soz(16, getStringRes(R.string.soz16), false));
		sozler.add(new Soz(17, getStringRes(R.string.soz17), false));

		sozler.add(new Soz(18, getStringRes(R.string.soz18), false));
		sozler.add(new Soz(19, getStringRes(R.string.soz19), false));
		sozler.add(new Soz(20, getStringRes(R.string.soz20), false));

		sozler.add(new Soz(21, getStringRes(R.string.soz21), false));
		sozler.add(new Soz(22, getStringRes(R.string.soz22), false));
		sozler.add(new Soz(23, getStringRes(R.string.soz23), false));
		sozler.add(new Soz(24, getStringRes(R.string.soz24), false));

		sozler.add(new Soz(25, getStringRes(R.string.soz25), false));
		sozler.add(new Soz(26, getStringRes(R.string.soz26), false));
		sozler.add(new Soz(27, getStringRes(R.string.soz27), false));
		sozler.add(new Soz(28, getStringRes(R.string.soz28), true));
		sozler.add(new Soz(29, getStringRes(R.string.soz29), true));
		sozler.add(new Soz(30, getStringRes(R.string.soz30), true));
		sozler.add(new Soz(31, getStringRes(R.string.soz31), true));
		sozler.add(new Soz(32, getStringRes(R.string.soz32), true));

		sozler.add(new Soz(33, getStringRes(R.string.soz33), false));
		sozler.add(new Soz(34, getStringRes(R.string.soz34), false));
		sozler.add(new Soz(35, getStringRes(R.string.soz35), false));
		sozler.add(new Soz(36, getStringRes(R.string.soz36), false));

		sozler.add(new Soz(37, getStringRes(R.string.soz37), false));

		sozler.add(new Soz(38, getStringRes(R.string.soz38), false));

		sozler.add(new Soz(39, getStringRes(R.string.soz39), false));
		sozler.add(new Soz(40, getStringRes(R.string.soz40), false));

		sozler.add(new Soz(41, getStringRes(R.string.soz41), false));
		sozler.add(new Soz(42, getStringRes(R.string.soz42), false));
		sozler.add(new Soz(43, getStringRes(R.string.soz43), false));

		sozler.add(new Soz(44, getStringRes(R.string.soz44), true));
		sozler.add(new Soz(45, getStringRes(R.string.soz45), true));

		sozler.add(new Soz(46, getStringRes(R.string.soz46), true));
		sozler.add(new Soz(47, getStringRes(R.string.soz47), true));
		sozler.add(new Soz(48, getStringRes(R.string.soz48), true));
	}

	public String getStringRes(int id) {
		// Looks up the resource text through the stored Context.
		return ctx.getResources().getString(id);
	}

}
