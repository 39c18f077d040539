/*
 * Launcher-shortcut entry that sets the auto-change flag in LauncherPrefs, opens MainActivity and
 * finishes itself, so it stays off the back stack.
 */
package com.baidu.wallpaper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallpaper.MainActivity;

import unnamed.LauncherPrefs;

public class AutoChangeShortcut extends Activity {

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    LauncherPrefs prefs = new LauncherPrefs(this);
    prefs.setShowAutoChangeView(true);
    Intent intent = new Intent(AutoChangeShortcut.this, MainActivity.class);
    startActivity(intent);
    finish(); // finish AutoChangeShortcut
  }

}
