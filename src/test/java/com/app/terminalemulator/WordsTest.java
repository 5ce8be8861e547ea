/*
 * Words.get looks up a word by key in the default locale's language; a language without its own
 * words gets the English ones.
 */
package com.app.terminalemulator;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class WordsTest {
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void wordsFollowTheDeviceLanguage() {
		String[][] expected = {
			{ "en", "Exit", "Text size" },
			{ "fr", "Sortie", "Taille du texte" },
			{ "es", "Salir", "Tamaño del texto" },
			{ "de", "Exit", "Text size" },
		};
		for (String[] row : expected) {
			// Every row uses country CA, so only the language decides which words are returned.
			Locale.setDefault(new Locale(row[0], "CA"));
			assertEquals(row[1], Words.get("exit"));
			assertEquals(row[2], Words.get("textsize"));
		}
	}
}
