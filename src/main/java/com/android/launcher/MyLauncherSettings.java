/*
 * Shows the launcher's main settings screen, backed by a named shared-preferences file. It
 * reflects whether this app is the default home in a checkbox and wires click listeners for the
 * set-default, copy-home, update, feedback and help entries. The update entry is removed for one
 * channel; otherwise it gains a new-version widget when the stored preferences report one. On
 * resume it clears the running launcher's settings-changed flag. A static helper shows a
 * set-or-clear-default dialog, and onActivityResult shows it again for one request code.
 */
package com.android.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

import unnamed.SetDefaultPreferenceClickListener;
import unnamed.CopyHomePreferenceClickListener;
import unnamed.UpdatePreferenceClickListener;
import unnamed.FeedbackPreferenceClickListener;
import unnamed.HelpAndAboutPreferenceClickListener;
import unnamed.SetDefaultLauncherDialogListener;
import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.StringResourceIds;
import unnamed.XmlIds;
import unnamed.WallpaperExApp;
import unnamed.HomeLauncherUtils;
import unnamed.StyledDialog;
import unnamed.DialogBuilder;
import unnamed.UpdateChecker;
import unnamed.AppPaths;
import unnamed.VsPreferences;

public class MyLauncherSettings extends PreferenceActivity implements Preference.OnPreferenceChangeListener{
    
    /**
     * Written and read from outside only through the two static accessors below; nothing in this
     * class reads it.
     */
    private UpdateChecker pendingDialog = null;

    public static void setPendingDialog(MyLauncherSettings launcherSettings,
                                 UpdateChecker updateChecker) {
        launcherSettings.pendingDialog = updateChecker;
    }

    public static UpdateChecker getPendingDialog(MyLauncherSettings launcherSettings) {
        return launcherSettings.pendingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("launcher.preferences.almostnexus");
        addPreferencesFromResource(XmlIds.launcher_settings);
        Preference copyHome = findPreference("baidu_copy_home");
        Preference update = findPreference("baidu_update");
        Preference feedback = findPreference("baidu_feedback");
        Preference helpAndAbout = findPreference("baidu_help_and_about");
        CheckBoxPreference apply = (CheckBoxPreference)findPreference("baidu_set_default");
        PreferenceGroup pfcGroup = (PreferenceGroup)findPreference("baidu_pfc_info");
        boolean isDefaultHome = HomeLauncherUtils.isDefaultLauncher(this);
        // The checkbox is re-synced with the real default-home state every time the screen is
        // created.
        if(isDefaultHome) {
            apply.setChecked(true);
        } else {
            apply.setChecked(false);
        }
        apply.setOnPreferenceClickListener(new SetDefaultPreferenceClickListener(this, apply));
        copyHome.setOnPreferenceClickListener(new CopyHomePreferenceClickListener(this));
        // For this channel the entry is only detached from its group, and `update` still refers to
        // it, so the setSummary call at the end still runs.
        if (AppPaths.channel.equalsIgnoreCase("124p")){
            pfcGroup.removePreference(update);
        } else {
            if (VsPreferences.getInstance(this).hasNewVersion()) {
                update.setWidgetLayoutResource(LayoutIds2.preferences_widget_new_version);
            } else if (update.getWidgetLayoutResource() != 0){
                update.setWidgetLayoutResource(0);
            }
            update.setOnPreferenceClickListener(new UpdatePreferenceClickListener(this));
        }
        feedback.setOnPreferenceClickListener(new FeedbackPreferenceClickListener(this));
        helpAndAbout.setOnPreferenceClickListener(new HelpAndAboutPreferenceClickListener(this));
        update.setSummary(String.format(getResources().getString(StringResourceIds.settings_update_summary), AppPaths.versionName));
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // getLauncher can return null, so the flag is reset only when a launcher exists.
        if(WallpaperExApp.getInstance3().getLauncher() != null) {
            WallpaperExApp.getInstance3().getLauncher().setSettingsChanged(false);
        }
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this request code shows the dialog again. resultCode and data are ignored, so the
		// dialog reappears whenever this app is still not the default home.
		if(425260 == requestCode){
			showDefaultLauncherDialog(this);
		}
	}

    /**
     * Does nothing when this app is already the default home. Otherwise it uses the set-default
     * message and icon, or the clear-default pair when hasPreferredHome reports an existing
     * preferred home.
     */
    public static void showDefaultLauncherDialog(final Context activity) {
        if (!HomeLauncherUtils.isDefaultLauncher(activity)) {
            int messageId = StringResourceIds.set_default_launcher_dialog_setting_default_body;
            int iconId = DrawableIds.set_default_launcher;
            if (HomeLauncherUtils.hasPreferredHome(activity)) {
                messageId = StringResourceIds.clear_default_launcher_dialog_setting_default_body;
                iconId = DrawableIds.clear_default_launcher;
            }
            DialogBuilder builder = new DialogBuilder(new StyledDialog(activity), activity, LayoutIds2.set_default_launcher_dialog);
            // The negative button gets no listener and only dismisses the dialog. The positive
            // button runs SetDefaultLauncherDialogListener.
            DialogBuilder configured = builder.setNegativeButton(activity.getString(StringResourceIds.rename_dialog_rightButton), null)
                    .setPositiveButton(activity.getString(StringResourceIds.rename_dialog_leftButton), new SetDefaultLauncherDialogListener(activity));
            // The message and icon are assigned before create(), so the built dialog is made with
            // them.
            configured.message = activity.getString(messageId);
            configured.iconResId = iconId;
            builder.create().show();
        }
    }
}
