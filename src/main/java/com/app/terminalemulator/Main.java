/*
 * Runs a one-screen shell terminal in which each entered command goes to a fresh shell process and
 * its output is streamed back into a text view. execute prints a prompt line and hands the command
 * to runUserShellCommand or runSuShellCommand. Those write "cd <location> && command && pwd" to
 * the process and start RunShell on its standard output and RunErrorShell on its standard error.
 * RunShell takes the last output line as the new working folder and cuts it from the display when
 * it finishes. The status field keeps a second command from starting while one is running, and the
 * preferences written by Options are read at creation and re-read in onResume.
 */
package com.app.terminalemulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main extends Activity {
	/**
	 * Working folder shown in the prompt and put into cmdCD before each command; RunShell replaces
	 * it with the last output line of a successful command.
	 */
	private String location = "/";
	private String cmdCD = "cd /";
	private String cmdPWD = "pwd";
	/**
	 * Commands go through su, and the prompt ends in "#", only when both accessroot and rooted are
	 * true.
	 */
	private boolean accessroot = false;
	private boolean rooted = false;

	/**
	 * Heights of linearApp that moveSoft uses to decide whether to show or hide the keyboard; zero
	 * means the height for that orientation has not been recorded yet.
	 */
	private int landscapeMinHeight = 0;
	private int landscapeMaxHeight = 0;
	private int portraitMaxHeight = 0;
	private int portraitMinHeight = 0;
	private TextView txtResult;
	private TextView txtSession;
	private LinearLayout linearApp;
	private LinearLayout linearCommand;
	private EditText etxCommand;
	private Button btnExit;
	private ScrollView scrollView;

	private SharedPreferences preference;

	/**
	 * Reader for the current process's standard output; together with errorStream and process it
	 * is replaced by each run*ShellCommand call just before the two tasks start.
	 */
	private InputStreamReader inputStream;
	private InputStreamReader errorStream;
	private Process process;
	private InputMethodManager imm;

	private int textsize = 14;
	private String textcolor = "#FFFFFF";
	private String background = "#111111";
	private String theme = "white_black";
	private boolean autorotate = true;
	private boolean backclose = false;
	private String initialcommand = "";

	/**
	 * Values of status: PROCESSING from the moment a command is accepted until RunShell's
	 * onPostExecute sets it back to NONE.
	 */
	static final int NONE = 0;
	static final int PROCESSING = 1;
	private int status;
	private String command = "";

	/**
	 * The same id is used to post the notification and to cancel it from the exit button and the
	 * back key.
	 */
	final int NOTIFICATION_ALERTA_ID = 1283;
	NotificationManager notificationManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.main);

		// isRoot starts one ls process per PATH entry, and this runs on the main thread before any
		// view is set up.
		rooted = isRoot();
		accessroot = rooted;
		
		// After this line accessroot is false, so the session starts with the user shell and the
		// "$" prompt.
		accessroot = false;
		
		this.preference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		// Preferences ------------------------------------------------------------------------------------
		textsize = Integer.parseInt(preference.getString("opt_textsize", "14"));
		// A theme name that matches none of the names in updateTheme leaves the colour fields at
		// their defaults.
		theme = preference.getString("opt_colors", "white_black");
		autorotate = preference.getBoolean("opt_autorotate", true);
		if (autorotate) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		backclose = preference.getBoolean("opt_backbuttonbehavior", false);
		initialcommand = preference.getString("opt_initialcommand", "");
		// ------------------------------------------------------------------------------------------------
		
		// Show keyboard at startup
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		linearApp = (LinearLayout) findViewById(R.id.linearApp);
		linearCommand = (LinearLayout) findViewById(R.id.linearCommand);
		// Returning false lets the touch go on to the child views after the keyboard is toggled.
		linearApp.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            	moveSoft();
                return false;
            }
        });
		// Posting defers this until after layout, so getHeight returns the measured height that is
		// recorded as the maximum for the starting orientation.
		linearApp.post(new Runnable() {
            public void run() {
        		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        			landscapeMaxHeight = linearApp.getHeight();
        		}
        		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        			portraitMaxHeight = linearApp.getHeight();
        		}
        		// Initial command
        		if (!isEmpty(initialcommand)) {
        			command = initialcommand;
    				execute();
        		}
            }
        });
		
		btnExit = (Button) findViewById(R.id.btnExit);
		// notificationManager is assigned by notification() further down in onCreate, so this
		// listener needs onCreate to have finished.
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				notificationManager.cancel(NOTIFICATION_ALERTA_ID);
				finish();
			}
		});
		
		txtSession = (TextView) findViewById(R.id.txtSession);
		if (rooted && accessroot) {
			txtSession.setText("root@android:" + location + "# ");
		} else {
			txtSession.setText("user@android:" + location + "$ ");
		}
		
		txtResult = (TextView) findViewById(R.id.txtResult);
		// Opening text: the OS name and kernel version from the JVM system properties.
		txtResult.append(System.getProperty("os.name") + " ");
		txtResult.append(System.getProperty("os.version"));
		txtResult.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveSoft();
			}
		});

		etxCommand = (EditText) findViewById(R.id.etxCommand);
		etxCommand.setOnEditorActionListener(new OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled. Returning true consumes it even when a running
				// command causes the input to be ignored.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (status == NONE) {
						status = PROCESSING;
						command = etxCommand.getText().toString();
						execute();
					}
					return true;
				}
				return false;
			}
		});
		
		// Ui Theme
		updateTheme();
		
		// Icon Notification
		notification();
		
		// AdMob
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}

	/*
	 * Update Ui Theme
	 */
	public void updateTheme() {
		// Each known name sets both colours, for example "green_black" gives #00FF00 text on
		// #000000. The sizes are then applied with setTextSize(float), which reads the value as
		// scaled pixels.
		if (theme.equals("white_black")) {
			textcolor = "#FFFFFF";
			background = "#000000";
		}
		if (theme.equals("black_white")) {
			textcolor = "#000000";
			background = "#FFFFFF";
		}
		if (theme.equals("white_blue")) {
			textcolor = "#FFFFFF";
			background = "#0000FF";
		}
		if (theme.equals("green_black")) {
			textcolor = "#00FF00";
			background = "#000000";
		}
		if (theme.equals("amber_black")) {
			textcolor = "#FFCC00";
			background = "#000000";
		}
		if (theme.equals("red_black")) {
			textcolor = "#FF0000";
			background = "#000000";
		}
		if (theme.equals("cyan_black")) {
			textcolor = "#00FFFF";
			background = "#000000";
		}
		txtResult.setTextColor(Color.parseColor(textcolor));
		txtSession.setTextColor(Color.parseColor(textcolor));
		etxCommand.setTextColor(Color.parseColor(textcolor));
		linearApp.setBackgroundColor(Color.parseColor(background));
		etxCommand.setBackgroundColor(Color.parseColor(background));
		txtResult.setTextSize(textsize);
		txtSession.setTextSize(textsize);
		etxCommand.setTextSize(textsize);
	}

	/*
	 * Hide keyboard
	 */
	public void hideSoft() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etxCommand.getWindowToken(), 0);
	}
	
	/*
	 * Show keyboard
	 */
	public void showSoft() {
		// Focus is requested first so that showSoftInput has the focused edit field to attach the
		// keyboard to.
		etxCommand.requestFocus();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(etxCommand, 0);
	}
	
	/*
	 * Move keyboard
	 */
	public void moveSoft() {
		// When a maximum height is known, a smaller current height counts as the keyboard being
		// open, so it is hidden; for example, with a maximum of 1200 a height of 700 hides the
		// keyboard and 1200 shows it. When no maximum is known, the recorded minimum is used the
		// other way round, and with both at zero any positive height shows the keyboard.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (landscapeMaxHeight > 0) {
				if (linearApp.getHeight() < landscapeMaxHeight) {
					hideSoft();
				} else {
					showSoft();
				}
			} else {
				if (linearApp.getHeight() > landscapeMinHeight) {
					showSoft();
				} else {
					hideSoft();
				}
			}
		} else {
			if (portraitMaxHeight > 0) {
				if (linearApp.getHeight() < portraitMaxHeight) {
					hideSoft();
				} else {
					showSoft();
				}
			} else {
				if (linearApp.getHeight() > portraitMinHeight) {
					showSoft();
				} else {
					hideSoft();
				}
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    	// The keyboard is shown first, and after 1500 ms the height is stored as this
	    	// orientation's minimum, which gives the keyboard time to take its space.
	    	showSoft();
			linearApp.postDelayed(new Runnable() {	
				public void run() {
					landscapeMinHeight = linearApp.getHeight();
				}
			}, 1500);
		}
	    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
	    	showSoft();
			linearApp.postDelayed(new Runnable() {	
				public void run() {
					portraitMinHeight = linearApp.getHeight();
				}
			}, 1500);
		}
	}
	
	/*
	 * Options Menu
	 */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        // Menu titles are replaced with the strings Words.get returns for these keys.
        menu.findItem(R.id.iconoptions).setTitle(Words.get("options"));
    	menu.findItem(R.id.iconinfo).setTitle(Words.get("about"));
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
    	String app_ver = "1.0";
        switch (item.getItemId()) {
	        case R.id.iconoptions:
	        	startActivity(new Intent(this, Options.class));
	            break;
	        case R.id.iconinfo:
	        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
				try {
					// Any failure in the package lookup leaves the version text at "1.0".
					app_ver = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
				} catch (Exception e) {}
				// Because the dialog cannot be cancelled, the empty Ok handler is the only way to
				// close it.
				builder.setMessage("Terminal Emulator For Android \n\nVersion: " + app_ver + " \n\n")
			       .setCancelable(false)
			       .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			           }
			       });
				AlertDialog alert = builder.create();
				alert.show();	            
	            break;
        }
        return true;
    }

    protected void onResume() {
    	// The cached fields are refreshed when any of them differs from the stored preferences.
    	// updateTheme is called only when the size or colour entry differs, because only those two
    	// affect the views.
    	if (
    		textsize != Integer.parseInt(preference.getString("opt_textsize", "14")) ||
			theme != preference.getString("opt_colors", "white_black") ||
			autorotate != preference.getBoolean("opt_autorotate", true) ||
			backclose != preference.getBoolean("opt_backbuttonbehavior", true) ||
			initialcommand != preference.getString("opt_initialcommand", "")
    	) {
    		if (
    				textsize != Integer.parseInt(preference.getString("opt_textsize", "14")) ||
    				theme != preference.getString("opt_colors", "white_black")
    		) {
    			textsize = Integer.parseInt(preference.getString("opt_textsize", "14"));
    			theme = preference.getString("opt_colors", "white_black");
    			updateTheme();
    		}
    		autorotate = preference.getBoolean("opt_autorotate", true);
    		if (autorotate) {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    		} else {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    		}
    		backclose = preference.getBoolean("opt_backbuttonbehavior", false);
    		initialcommand = preference.getString("opt_initialcommand", "");
    	}
        super.onResume();
    }

	public void onBackPressed() {
		// When backclose is false, the task moves to the background, so the activity and any
		// running shell tasks stay alive.
		if (backclose) {
			notificationManager.cancel(NOTIFICATION_ALERTA_ID);
			finish();
		} else {
			moveTaskToBack(true);
		}
	}
	
	public void notification() {
		long when = System.currentTimeMillis();
        String title = "Terminal Emulator For Android";
		// The notification is flagged as ongoing so it stays in the shade, and tapping it reopens
		// Main. Posting again under the same id replaces the earlier notification.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.ic_notification, "Terminal session is running", when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        Intent notificationIntent = new Intent(this, Main.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        // recoverBuilder turns the constructed Notification back into a Builder so that the title,
        // text and tap intent can be set before it is rebuilt.
        notification = Notification.Builder.recoverBuilder(getApplicationContext(), notification).setContentTitle(title).setContentText("Terminal session is running").setContentIntent(contentIntent).build();
        notificationManager.notify(NOTIFICATION_ALERTA_ID, notification);
	}
	
	/*
	 * Class to Runniner Shell Scripts
	 */
	public class RunShell extends AsyncTask <Void, String, Void>{
		/**
		 * After doInBackground, lastLine is either the pwd output or "" when the shell exited with
		 * a non-zero status. lastLineStart is the txtResult length just before the most recent
		 * line was appended.
		 */
		private String lastLine = "";
		private int lastLineStart = 0;
		protected void onProgressUpdate(String... values) {
			// Runs on the UI thread. The start offset is saved before appending so that
			// onPostExecute can cut this line out if it turns out to be the last one.
			lastLineStart = txtResult.length();
			txtResult.append(values[0]);
			scrollView.post(new Runnable() {
	            public void run() {
	            	scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	            }
	        });
		}

		protected Void doInBackground(Void... arg0) {
			String currLine = null;
			String sep = System.getProperty("line.separator");
			BufferedReader reader = new BufferedReader(inputStream);
			
			try {
				// The loop ends when the shell exits and closes its output, which happens after it
				// has read the whole script from its closed input.
				while((currLine = reader.readLine()) != null) {
					lastLine = currLine;
					publishProgress(sep + lastLine);
				}
				// pwd runs, and prints the folder, only when the command succeeded
				if (process.waitFor() != 0) {
					lastLine = "";
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			if (!lastLine.equals("")) {
				// location is written on the background thread and read in onPostExecute after
				// this method returns.
				location = lastLine;
			}
			
			try {
				reader.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
		}
		
		protected void onPreExecute() {
			// A single space is left in the field; execute does not see it as "", but isEmpty
			// does, so sending it unchanged runs only the cd and pwd steps.
			etxCommand.setText(" ");
			linearCommand.setVisibility(View.GONE);
		}
		
		protected void onPostExecute(Void result) {
			if (!lastLine.equals("")) {
				String result_txt = txtResult.getText().toString();
				// With the separator added, lastLine is exactly the text that was appended at
				// lastLineStart. For example, with a start of 120 and "\n/sdcard" (length 8),
				// characters 120 to 127 are removed and anything appended later, such as error
				// lines, is kept.
				lastLine = System.getProperty("line.separator") + lastLine;
				// error lines may have come after the folder line: cut it where it was appended
				txtResult.setText(result_txt.substring(0, lastLineStart) + result_txt.substring(lastLineStart + lastLine.length()));
			}
			
			// session label
			if (rooted && accessroot) {
				txtSession.setText("root@android:" + location + "# ");
			} else {
				txtSession.setText("user@android:" + location + "$ ");
			}

			linearCommand.setVisibility(View.VISIBLE);
			Log.d(getClass().getSimpleName(), "COMMAND FINISHED------------------------------------------------------");
			// Only RunShell clears status, so a new command can start even while RunErrorShell is
			// still reading.
			status = NONE;
			scrollView.post(new Runnable() {
	            public void run() {
	            	scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	            }
	        });
		}
	}

	/*
	 * Class to Runniner Error of Shell Scripts
	 */
	public class RunErrorShell extends AsyncTask <Void, String, Void>{
		protected void onProgressUpdate(String... values) {
			// Error lines are appended as they arrive, mixed with standard output in the order the
			// UI thread receives them.
			txtResult.append(values[0]);
			scrollView.post(new Runnable() {
	            public void run() {
	            	scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	            }
	        });
		}

		protected Void doInBackground(Void... arg0) {
			String currLine = null;
			String sep = System.getProperty("line.separator");
			BufferedReader reader = new BufferedReader(errorStream);
			
			try {
				while((currLine = reader.readLine()) != null) {
					publishProgress(sep + currLine);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				reader.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
		}
		
		protected void onPreExecute() {
		}
		
		protected void onPostExecute(Void result) {
			Log.d(getClass().getSimpleName(), "ERROR FINISHED------------------------------------------------------");
		}
	}
	
	/*
	 * Execute commands like Shell Scripts
	 */
	public void execute() {
		// Only the exact empty string is refused, and status is reset so the editor accepts input
		// again. A blank string such as " " goes on to run.
		if (!command.equals("")) {
			// Every command runs in a new shell, so the folder has to be re-entered each time; for
			// example, location "/sdcard" gives "cd /sdcard".
			cmdCD = "cd " + location;

			if (rooted && accessroot) {
				txtResult.append("\nroot@android:" + location + "# " + command);
				runSuShellCommand(command);
			} else {
				txtResult.append("\nuser@android:" + location + "$ " + command);
				runUserShellCommand(command);
			}
			
			scrollView.post(new Runnable() {
	            public void run() {
	            	scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	            }
	        });
		} else {
			status = NONE;
		}
	}
	
	/*
	 * Execute commands without root access
	 */
	public void runUserShellCommand(String cmdInput) {
		Runtime runtime = Runtime.getRuntime();

		Process proc = null;
		OutputStreamWriter osw = null;

		try {
			// A new sh is started for each command. For example, with location /sdcard and the
			// command ls, the script is "cd /sdcard && ls && pwd", so pwd runs only if both
			// earlier steps succeed.
			proc = runtime.exec("/system/bin/sh");
			osw = new OutputStreamWriter(proc.getOutputStream());
			if (isEmpty(cmdInput)) {
				osw.write(cmdCD + " && " + cmdPWD);
			} else {
				osw.write(cmdCD + " && " + cmdInput + " && " + cmdPWD);
			}
			osw.flush();
			// Closing the input stream here lets the shell reach end of input and exit once the
			// script has run.
			osw.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This second close covers the case where the write threw before the close inside the try.
		if (osw != null) {
			try {
				osw.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	    
		inputStream = new InputStreamReader(proc.getInputStream());
		errorStream = new InputStreamReader(proc.getErrorStream());
		process = proc;
		new RunShell().execute();
		// The error task runs on the thread pool, so it reads stderr at the same time as RunShell
		// instead of queueing behind it on the default serial executor.
		new RunErrorShell().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/*
	 * Execute commands with root access
	 */
	private void runSuShellCommand(String cmdInput) {
		Runtime runtime = Runtime.getRuntime();

		Process proc = null;
		OutputStreamWriter osw = null;

		try {
			// Same as the user path, except that the script is fed to su.
			proc = runtime.exec("su");
			osw = new OutputStreamWriter(proc.getOutputStream());
			if (isEmpty(cmdInput)) {
				osw.write(cmdCD + " && " + cmdPWD);
			} else {
				osw.write(cmdCD + " && " + cmdInput + " && " + cmdPWD);
			}
			osw.flush();
			osw.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (osw != null) {
			try {
				osw.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	    
		inputStream = new InputStreamReader(proc.getInputStream());
		errorStream = new InputStreamReader(proc.getErrorStream());
		process = proc;
		new RunShell().execute();
		new RunErrorShell().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/*
	 * Check if a string is empty or contains only spaces
	 */
	public boolean isEmpty(String text) {
		// One replaceAll removes every space, so the loop runs at most once. Only the space
		// character is removed: "  " gives true, while a tab does not.
		while (find(text, " ")) {
			Pattern pat = Pattern.compile(" ");
		    Matcher mat = pat.matcher(text);
		    text = mat.replaceAll("");
		}
		return (text.equals(""));
	}

	/*
	 * Check if device is rooted.
	 */
	public boolean isRoot() {
    	boolean rooted = false;
        String stringPATH = System.getenv("PATH");
        // Each PATH entry is checked in turn; for example, "/sbin:/system/bin" runs "ls -l
        // /sbin/su" and then "ls -l /system/bin/su". Once a listing contains "root", the remaining
        // entries start no process.
        String[] variables = stringPATH.split(":");
        for (int i = 0; i < variables.length; i++) {
        	if (!rooted) {
		        String result = shell("ls -l " + variables[i] + "/su");
		        rooted = find(result, "root");
        	}
        }
        return rooted;
	}

	/*
	 * Execute commands getting the output text
	 */
	public String shell(String cmd) {
		// Only standard output is read, in 4096-char chunks until end of stream. If anything
		// throws, the result stays "" because it is assigned only after waitFor.
		String shellResponse = "";
		try {
			Process process = Runtime.getRuntime().exec(cmd);
	        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
	        int read;
	        char[] buffer = new char[4096];
	        StringBuffer output = new StringBuffer();
	        while ((read = reader.read(buffer)) > 0) {
	            output.append(buffer, 0, read);
	        }
	        reader.close();
	        process.waitFor();
	        shellResponse = output.toString();
		} catch (Exception ex) {}
		return shellResponse;
	}

	/*
	 * Match a regex expression in a string
	 */
	public boolean find(String text, String expression) {
		// The expression is compiled as a regex and find matches it anywhere in the text, so
		// "root" matches as a substring.
		Pattern pat = Pattern.compile(expression);
		Matcher mat = pat.matcher(text);
		return mat.find();
	}
	
}
