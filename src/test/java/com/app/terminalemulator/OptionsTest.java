/*
 * Robolectric tests of Main's menu, of the Options preference screen, and of how saved preferences
 * take effect. The menu opens Options and an About dialog. Options titles its entries in the
 * device language. Values written to the default shared preferences reach Main's views, its
 * orientation, its back button and the next launch once Main resumes.
 */
package com.app.terminalemulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * The locale is captured when each test instance is built and restored after the test, so a
	 * locale set here does not carry into later tests in the same JVM.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void menuOpensOptionsAndAbout() throws Exception {
		Main main = Start.launch().get();
		// the menu key's panel, as the window fills it
		Menu menu = new RoboMenu(main);
		// True means the menu is to be shown.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals("Options", menu.findItem(R.id.iconoptions).getTitle());
		assertEquals("About", menu.findItem(R.id.iconinfo).getTitle());
		main.onOptionsItemSelected(menu.findItem(R.id.iconoptions));
		// Selecting Options only records the started intent; building Options from that intent
		// checks that the screen it names starts up.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Options.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(Options.class, started).setup();

		main.onOptionsItemSelected(menu.findItem(R.id.iconinfo));
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The About message carries the version text.
		assertTrue(shadowOf(about).getMessage().toString().contains("Version: 1.0"));
	}

	@Test
	public void optionsAreTitledFromWords() {
		// The default locale must be set before Options is built, because its titles are taken
		// from the words for that language.
		Locale.setDefault(Locale.FRENCH);
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		ListPreference size = (ListPreference) options.findPreference("opt_textsize");
		assertEquals("Taille du texte", size.getTitle());
		// The summary shows the current value, and with nothing saved that is the default of 14.
		assertEquals("14", size.getSummary());
		assertEquals("14", size.getValue());
		ListPreference colors = (ListPreference) options.findPreference("opt_colors");
		assertEquals("Couleurs", colors.getTitle());
		// The fourth entry pairs the French label with its value green_black.
		assertEquals("Texte vert sur noir", colors.getEntries()[3]);
		assertEquals("green_black", colors.getEntryValues()[3]);
		assertEquals("white_black", colors.getValue());
		assertEquals("Rotation auto écran", options.findPreference("opt_autorotate").getTitle());
		assertEquals("Bouton RETOUR", options.findPreference("opt_backbuttonbehavior").getTitle());
		assertEquals("Commande initiale", options.findPreference("opt_initialcommand").getTitle());
		assertTrue(((CheckBoxPreference) options.findPreference("opt_autorotate")).isChecked());
	}

	@Test
	public void changedOptionsApplyOnResume() throws Exception {
		ActivityController<Main> controller = Start.launch();
		Main main = controller.get();
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		preference.edit().putString("opt_textsize", "20").putString("opt_colors", "green_black")
			.putBoolean("opt_autorotate", false).putBoolean("opt_backbuttonbehavior", true)
			.putString("opt_initialcommand", "echo again").commit();
		// Pausing and resuming makes Main reapply the preferences written above.
		controller.pause().resume();
		// Size and colour reach the output, the prompt and the command field alike.
		for (int id : new int[] { R.id.txtResult, R.id.txtSession, R.id.etxCommand }) {
			assertEquals(20f, ((TextView) main.findViewById(id)).getTextSize(), 0f);
			assertEquals(Color.GREEN, ((TextView) main.findViewById(id)).getCurrentTextColor());
		}
		// With auto rotation off, Main locks the screen to portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		main.onBackPressed();
		assertTrue(main.isFinishing());
		// A new launch runs the changed initial command.
		assertTrue(Start.screen(Start.launch().get()).contains("$ echo again\nagain\n"));
	}
}
