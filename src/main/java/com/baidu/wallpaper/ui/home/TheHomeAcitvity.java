/*
 * Launch trampoline: if the start intent carries a true "check" extra it stores "yes" in
 * InstallInfoStore, then it opens MainActivity, caches the device total memory in a static field,
 * starts the push service and finishes. Analytics are told of pause and resume.
 */
package com.baidu.wallpaper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.wallpaper.MainActivity;

import unnamed.Analytics;
import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.InstallInfoStore;

public class TheHomeAcitvity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// A missing or false "check" extra leaves the stored value untouched.
		if (extras != null) {
			if (extras.containsKey("check")) {
				if (extras.getBoolean("check")) {
					InstallInfoStore store = new InstallInfoStore(getBaseContext());
					store.setIsCheck("yes");
				}
			}

		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		DebugLog.info("moon", "TheHomeAcitvity.onCreate");

		Intent mainIntent = new Intent(this, MainActivity.class);
		startActivity(mainIntent);

		// Stored once here in a static field for other code to read.
		DeviceUtils.totalMemory = DeviceUtils.readTotalMemory();
		
		PushConstants.startPushService(getApplicationContext());
		this.finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported to Analytics in pairs.
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);

	}
}
