/*
 * A node holding sentences, links to next nodes and a wait value bekleme; both getters pick
 * uniformly at random and throw on an empty list.
 */
package com.calsanex.anlatim;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SozGrubu {
	public List<Soz> sozler;
	public List<SozGrubu> next;
	public int bekleme;

	public Soz getRandomSoz() {
		Random r = new Random();
		return sozler.get(r.nextInt(sozler.size()));
	}

	public SozGrubu getRandomGrup() {
		Random r = new Random();
		return next.get(r.nextInt(next.size()));
	}

	public SozGrubu() {
		sozler = new ArrayList<Soz>();
		next = new ArrayList<SozGrubu>();

	}
}
