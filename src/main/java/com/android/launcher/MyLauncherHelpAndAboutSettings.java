/*
 * Builds a help-and-about preference screen backed by a named shared-preferences file. It attaches
 * click listeners to the about and guide entries, and each listener receives this activity.
 */
package com.android.launcher;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import unnamed.AboutPreferenceClickListener;
import unnamed.GuidePreferenceClickListener;
import unnamed.XmlIds;

public class MyLauncherHelpAndAboutSettings extends PreferenceActivity implements Preference.OnPreferenceChangeListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before addPreferencesFromResource, so that the inflated preferences use
		// this named file.
		getPreferenceManager().setSharedPreferencesName("launcher.preferences.almostnexus");
		addPreferencesFromResource(XmlIds.launcher_help_and_about_settings);
		// findPreference returns null for a key that is missing from the XML, so both keys must
		// exist for the listener calls below.
		Preference about = findPreference("baidu_about");
		Preference guide = findPreference("baidu_guide");
		about.setOnPreferenceClickListener(new AboutPreferenceClickListener(this));
		guide.setOnPreferenceClickListener(new GuidePreferenceClickListener(this));
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		return false;
	}
	
}
