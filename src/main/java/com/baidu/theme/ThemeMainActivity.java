/*
 * Hosts the theme main fragment and decides which tab it opens. A "theme_list" extra of "online"
 * sets listType to 1 and anything else sets it to 0, both at creation and on a new intent.
 * onResume adds the fragment once and passes a non-zero listType through the static
 * ThemeMainFragment.pendingTab. It also sends daily and DAU stats, and pairs Analytics resume with
 * pause.
 */
package com.baidu.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.baidu.launcherex.app.BaiduLauncher;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.IconUpdateRunnable;
import unnamed.LauncherTheme;
import unnamed.ResourceIds2;
import unnamed.LayoutIds2;
import unnamed.StatReporter;
import unnamed.ThemeMainFragment;

public class ThemeMainActivity extends BaseActivity {
    /**
     * Static flag read by the back-key handler; when it is set, going back starts the launcher
     * activity before finishing.
     */
    public static boolean useLauncher = false;

    Fragment fragment = null;

    private StatReporter themeController;

    public int listType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.theme_main);
        if (LauncherTheme.getInstance(ThemeMainActivity.this).dismissThemeNotice()) {
            CommonUtils.postToMainThread(new IconUpdateRunnable(this));
        }
        themeController = StatReporter.getInstance();
        Intent params = getIntent();
        if (params != null) {
            // if listtype is not null,set the list type
            String list = params.getStringExtra("theme_list");
            if (list != null && "online".equals(list)) {
                Analytics.onEvent(this, "48", "框吊起主题");
                listType = 1;
            } else {
                listType = 0;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        // Only the back key's down event is consumed here; the up event and all other keys go to
        // the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            try {
                if (useLauncher) { // 如果是从桌面进入该页面,需要从页面调用桌面结束
                    useLauncher = true;
                    startActivity(new Intent(this, BaiduLauncher.class));
                }
                // Exceptions from starting the launcher or finishing are swallowed, and the back
                // press still counts as handled.
                finish();
            } catch (Exception e) {
            }
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragment == null) {
            fragment = new ThemeMainFragment();
            // pendingTab is static and is set before the transaction commits, so the new fragment
            // can read it; a listType of 0 leaves whatever value it already held.
            if (listType != 0) {
                // push theme
                ThemeMainFragment.pendingTab = listType;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(ResourceIds2.frame_container, fragment);
            ft.commit();
        } else {
            // On later resumes the tab is signalled again only for a fragment without arguments,
            // so a listType set by onNewIntent takes effect on the next resume.
            if (fragment.getArguments() == null) {
                if (listType != 0) {
                    // push theme
                    ThemeMainFragment.pendingTab = listType;
                }
            }
        }
        if (themeController == null) {
            themeController = StatReporter.getInstance();
        }
        themeController.checkAndSendDailyStat(this);
        themeController.sendDauLogIfNeeded(this);
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only listType changes here; getIntent is not replaced, and onResume applies the new
        // value.
        if (intent != null) {
            String list = intent.getStringExtra("theme_list");
            if (list != null && "online".equals(list)) {
                Analytics.onEvent(this, "48", "框吊起主题");
                listType = 1;
            } else {
                listType = 0;
            }
        }
    }
}
