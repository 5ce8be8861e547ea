/*
 * Robolectric tests that launch Main through the Start helpers, type commands into its field and
 * read the screen back. They check the first screen, the ongoing notification, how output and the
 * prompt's folder follow each command, the initial command preference, exit and back, and the
 * keyboard.
 */
package com.app.terminalemulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Read through shadowOf, which exposes the notifications the app has posted in the test.
	 */
	private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void opensTheTerminal() throws Exception {
		Main main = Start.launch().get();
		TextView output = (TextView) main.findViewById(R.id.txtResult);
		assertEquals("user@android:/$ ", ((TextView) main.findViewById(R.id.txtSession)).getText().toString());
		// The banner starts with the os.name and os.version system properties of the JVM that runs
		// the test.
		assertTrue(output.getText().toString().startsWith(System.getProperty("os.name") + " " + System.getProperty("os.version")));
		assertEquals(Color.WHITE, output.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) main.findViewById(R.id.linearApp).getBackground()).getColor());
		// 14 is also the default opt_textsize that OptionsTest reads back as "14".
		assertEquals(14f, output.getTextSize(), 0f);
		assertTrue(main.findViewById(R.id.adView) instanceof com.google.android.gms.ads.AdView);

		// Launch posts exactly one notification.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		Notification notification = shadowOf(notifications).getNotification(main.NOTIFICATION_ALERTA_ID);
		assertEquals("Terminal session is running", notification.tickerText.toString());
		assertEquals("Terminal Emulator For Android", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Terminal session is running", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
		// Masking tests only the ongoing bit, so other flags may be set as well.
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// The saved intent of the content PendingIntent shows that tapping the notification opens
		// Main.
		assertEquals(Main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void runsTypedCommands() throws Exception {
		Main main = Start.launch().get();
		Start.type(main, "echo hi");
		// The prompt echoes the command, the output follows on its own line, and then a fresh
		// prompt is shown.
		assertTrue(Start.screen(main).endsWith("\nuser@android:/$ echo hi\nhi\nuser@android:/$ "));
		Start.type(main, "cd /tmp");
		// cd prints nothing and moves the prompt's folder to /tmp.
		assertTrue(Start.screen(main).endsWith("\nuser@android:/$ cd /tmp\nuser@android:/tmp$ "));
		// a failing command prints no trailing folder: the echoed command stays whole and the folder stays
		Start.type(main, "cd /nope");
		String screen = Start.screen(main);
		assertTrue(screen, screen.contains("\nuser@android:/tmp$ cd /nope\n"));
		// (?s) lets .* cross newlines: the last line before the prompt must mention /nope, and the
		// prompt must still show /tmp.
		assertTrue(screen, screen.matches("(?s).*\n[^\n]*/nope[^\n]*\nuser@android:/tmp\\$ "));
		// nor does a command that prints and then fails: its last line stays on screen, in either order with the error, and is no folder
		Start.type(main, "echo kept && cd /nope");
		screen = Start.screen(main);
		assertTrue(screen, screen.contains("$ echo kept && cd /nope\n") && screen.contains("\nkept\n"));
		assertTrue(screen, screen.endsWith("\nuser@android:/tmp$ "));
		// a long error output is read while the command runs, and the session goes on
		Start.type(main, "seq 20000 >&2");
		// If 20000 lines on the error stream held the shell up, Start.settle would fail after a
		// minute with "the shell hangs".
		assertTrue(Start.screen(main).endsWith("\n19999\n20000\nuser@android:/tmp$ "));
		Start.type(main, " ");
		// A lone space is echoed as typed, prints nothing, and leaves the folder as it was.
		assertTrue(Start.screen(main).endsWith("\nuser@android:/tmp$  \nuser@android:/tmp$ "));
		// Done on an empty field leaves the terminal ready for the next command
		Start.type(main, "");
		Start.type(main, "echo again");
		// Without the step above, an empty Done could have left this command unrun.
		assertTrue(Start.screen(main).endsWith("$ echo again\nagain\nuser@android:/tmp$ "));
	}

	@Test
	public void runsTheInitialCommandAtStart() throws Exception {
		// commit() writes synchronously, so the value is stored before Main starts and reads it.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("opt_initialcommand", "echo started").commit();
		assertTrue(Start.screen(Start.launch().get()).endsWith("\nuser@android:/$ echo started\nstarted\nuser@android:/$ "));
	}

	@Test
	public void exitAndBackCloseOrHide() throws Exception {
		Main main = Start.launch().get();
		// By default back only hides the terminal and does not finish Main.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.findViewById(R.id.btnExit).performClick();
		assertTrue(main.isFinishing());
		// Exit both finishes Main and removes its notification.
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());

		// With this option set, back closes the app the same way Exit does.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("opt_backbuttonbehavior", true).commit();
		main = Start.launch().get();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void tapAndTurnBringUpTheKeyboard() throws Exception {
		InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		ActivityController<Main> controller = Start.launch();
		Main main = controller.get();
		// Hiding first ensures that any keyboard shown afterwards comes from the click.
		main.hideSoft();
		main.findViewById(R.id.txtResult).performClick();
		assertTrue(shadowOf(keyboard).isSoftInputVisible());

		main.hideSoft();
		// "+land" adds landscape to the current qualifiers, so the resources now report the turned
		// screen.
		RuntimeEnvironment.setQualifiers("+land");
		Configuration turned = new Configuration(main.getResources().getConfiguration());
		controller.configurationChange(turned);
		// The controller still holds the same Main, so the activity handled the turn itself and
		// was not recreated.
		assertSame(main, controller.get());
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
	}
}
