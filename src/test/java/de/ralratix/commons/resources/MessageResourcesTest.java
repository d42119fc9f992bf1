/*
 * Checks MessageResources: getString formats a bundle message with its arguments for the current
 * locale, and changeLocale switches the bundle. A key the bundle lacks comes back wrapped in
 * question marks, and an unknown bundle name fails already in the constructor.
 */
package de.ralratix.commons.resources;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class MessageResourcesTest {

	private static final String BUNDLE = "de.ralratix.commons.TestMessages";

	@Test
	public void formatsAndSwitchesLocaleAndKeepsThePreviousBundleForNull() {
		MessageResources resources = new MessageResources(BUNDLE, Locale.ENGLISH);
		assertEquals("Hello Ann, you have 3 messages", resources.getString("greeting", "Ann", 3));

		resources.changeLocale(Locale.GERMAN);
		assertEquals("Hallo Ann, du hast 3 Nachrichten", resources.getString("greeting", "Ann", 3));
		assertEquals(Locale.GERMAN, resources.getCurrentLocale());

		// A null locale leaves the German locale and its bundle in place.
		resources.changeLocale(null);
		assertEquals(Locale.GERMAN, resources.getCurrentLocale());
	}

	@Test
	public void missingKeyComesBackMarkedAndUnformatted() {
		MessageResources resources = new MessageResources(BUNDLE, Locale.ENGLISH);

		assertEquals("?no.such.key?", resources.getString("no.such.key"));
		// The arguments are ignored for a missing key, so the marked key reads the same with or
		// without them.
		assertEquals("?no.such.key?", resources.getString("no.such.key", "Ann"));
	}

	@Test(expected = MissingResourceException.class)
	public void bundleThatDoesNotExistThrows() {
		// MissingResourceException is expected from the constructor itself, before any getString
		// call.
		new MessageResources("de.ralratix.commons.NoSuchBundle", Locale.ENGLISH);
	}
}
