/*
 * Shows the About screen. It fills a version label from AppPaths.versionName and sets up a
 * settings-style TitleBar with back buttons. Clicks on the bar's icon button go to an
 * AboutActivityClickListener bound to this activity.
 */
package com.baidu.launcherex.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.launcherex.view.TitleBar;

import unnamed.AboutActivityClickListener;
import unnamed.AppPaths;
import unnamed.DownloadStub;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.StringResourceIds;

public class AboutActivity extends DownloadStub {
	
	private TextView versionView;	
	private TitleBar titleBar;	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is dropped before setContentView because window features must be requested
        // before content is added. The TitleBar from the layout takes its place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds2.settings_about_view);
        
        versionView = (TextView) findViewById(ResourceIds2.settings_about_version);
        versionView.setText(AppPaths.versionName);
        
        titleBar = (TitleBar) findViewById(ResourceIds2.settings_titleBar);
        titleBar.setType(TitleBar.TYPE_SETTINGS);
        titleBar.initViews();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getText(StringResourceIds.settings_about_title).toString());
        titleBar.showBackButtons();
        titleBar.setIconButtonOnClicker(new AboutActivityClickListener(this));
    }	
	
}
