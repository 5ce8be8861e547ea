/*
 * Builds the settings screen from the options XML resource and relabels each preference with text
 * from Words.get. The values are stored under the keys Main reads: opt_textsize, opt_colors,
 * opt_autorotate, opt_backbuttonbehavior and opt_initialcommand. The two lists get a default value
 * when none is stored. The summaries of the text size and initial command preferences follow the
 * chosen value through change listeners.
 */
package com.app.terminalemulator;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;

public class Options extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
        addPreferencesFromResource(R.xml.options);
        
        ListPreference listSize;
        // --------------------------------------------------
		listSize = (ListPreference) findPreference("opt_textsize");
		listSize.setTitle(Words.get("textsize"));
		listSize.setDialogTitle(Words.get("textsize"));
		// Selecting index 6 when nothing is stored gives getEntry on the next line an entry to
		// read.
		if(listSize.getValue() == null) {
			listSize.setValueIndex(6);
		}
        listSize.setSummary(listSize.getEntry().toString());
		listSize.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The summary shows the raw new value rather than its entry label. Returning true
				// lets the value be saved.
				preference.setSummary(newValue.toString());
				return true;
			}
        });
        
		// --------------------------------------------------
        String[] entriesOrder = {
        	Words.get("whitetextonblack"),
        	Words.get("blacktextonwhite"),
    		Words.get("whitetextonblue"),
    		Words.get("greentextonblack"),
    		Words.get("ambertextonblack"),
    		Words.get("redtextonblack"),
    		Words.get("cyantextonblack")
        };
        // The labels replace the XML entries by position, so their order has to match the order of
        // the entry values in the resource. Index 0 is the default when nothing is stored.
        listSize = (ListPreference) findPreference("opt_colors");
        listSize.setTitle(Words.get("colors"));
        listSize.setDialogTitle(Words.get("colors"));
        listSize.setEntries(entriesOrder);
        if(listSize.getValue() == null) {
        	listSize.setValueIndex(0);
		}
        listSize.setSummary(Words.get("choosebackgroundandtextcolor"));

		// --------------------------------------------------
        CheckBoxPreference checkAutorotate;
        checkAutorotate = (CheckBoxPreference) findPreference("opt_autorotate");
        checkAutorotate.setTitle(Words.get("auto-rotatescreen"));
        checkAutorotate.setSummary(Words.get("auto-rotatescreen"));
        
		// --------------------------------------------------
        CheckBoxPreference opt_backbuttonbehavior;
        opt_backbuttonbehavior = (CheckBoxPreference) findPreference("opt_backbuttonbehavior");
        opt_backbuttonbehavior.setTitle(Words.get("backbuttonbehavior"));
        opt_backbuttonbehavior.setSummary(Words.get("closeapplication"));
        
		// --------------------------------------------------
        EditTextPreference opt_initialcommand;
        opt_initialcommand = (EditTextPreference) findPreference("opt_initialcommand");
        opt_initialcommand.setTitle(Words.get("initialcommand"));
        opt_initialcommand.setSummary(Words.get("senttoshellitstarts"));
        opt_initialcommand.setDialogTitle(Words.get("initialcommand"));
		// After a change, the summary shows the typed command instead of the fixed description.
		opt_initialcommand.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary(newValue.toString());
				return true;
			}
        });
	}
}
