package com.calsanex.anlatim;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SozGrubu {
	public List<Soz> sozler;
	public List<SozGrubu> next;
	public int bekleme;

	/**
	 * Throws IllegalArgumentException when sozler is empty, because nextInt(0) is invalid.
	 * getRandomGrup does the same on an empty next.
	 */
	public Soz getRandomSoz() {
		Random r = new Random();
		int ss = r.nextInt(sozler.size());
		return sozler.get(ss);
	}

	public SozGrubu getRandomGrup() {
		Random r = new Random();
		int n = r.nextInt(next.size());
		return next.get(n);
	}

	public SozGrubu() {
		sozler = new ArrayList<Soz>();
		next = new ArrayList<SozGrubu>();

	}
}
