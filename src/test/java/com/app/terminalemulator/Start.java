package com.app.terminalemulator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/*
 * Starts the app in Robolectric as a phone does, types each line of -Dcommands into the command
 * field, presses Done, and prints what the screen shows. Run by name:
 * mvn -q test -Dtest=Start -Dcommands="$(printf 'echo hi\ncd /tmp')"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Main main = launch().get();
		// With no property, split gives one empty string, which the check below skips along with
		// blank lines.
		for (String command : System.getProperty("commands", "").split("\n")) {
			if (!command.isEmpty()) {
				type(main, command);
			}
		}
		System.out.println(screen(main));
	}

	/* Main, started from the app's launcher intent, with its initial command finished */
	static ActivityController<Main> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent starts Main as the home screen would.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<Main> main = Robolectric.buildActivity(Main.class, launch).setup();
		settle();
		return main;
	}

	/* types a command into the field, presses Done and waits until the shell has answered */
	static void type(Main main, String command) throws Exception {
		EditText field = (EditText) main.findViewById(R.id.etxCommand);
		field.setText(command);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		settle();
	}

	/* the output, then the prompt while the command line shows */
	static String screen(Main main) {
		String prompt = main.findViewById(R.id.linearCommand).getVisibility() == View.VISIBLE
			? ((TextView) main.findViewById(R.id.txtSession)).getText().toString() : "";
		// Without the prompt the text ends in a bare newline.
		return ((TextView) main.findViewById(R.id.txtResult)).getText() + "\n" + prompt;
	}

	/* Main's readers run on AsyncTask's thread pool: waits, a minute at most, until it has no task left */
	static void settle() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// One minute, in milliseconds.
		long end = System.currentTimeMillis() + 60000;
		do {
			// Runs what readers posted to the main thread, which may queue more tasks.
			shadowOf(Looper.getMainLooper()).idle();
			// Gives the pool's threads time to pick up and run work.
			Thread.sleep(5);
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the shell hangs");
			}
		} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
		// Runs what the last task posted before it ended.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
