/*
 * A static list of fourteen name strings, copied into an ArrayList so that, unlike the fixed-size
 * Arrays.asList view, it can grow or shrink.
 */
package com.calsanex.app_codes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Hakemler {

	public static List<String> hakemler = new ArrayList<String>(Arrays.asList(
			"Cüneyt Çakır", "Viktor Kassai", "Markus Merk", "Lubos Michel",
			"Mejuto Gonzalez", "Pedro Proença", "Urs Meir",
			"Kim Milton Nielsen", "Howard Webb", "Massimo Busacca",
			"Nicola Rizzoli", "Pierliuggi Collina", "Frank de Bleeckere",
			"Ivan Bebek"));

	public Hakemler() {

	}

}
