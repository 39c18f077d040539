/*
 * Fragment shown when a search finds nothing. onCreateView binds the more button to its listener.
 * onResume reads the fragment arguments to set the title and the sorry text, hides the tab bar,
 * and shows a back control with a close listener; onPause restores the tab bar and hides that
 * control.
 */
package com.baidu.wallpaper.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaperex.R;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.SearchNoResultCloseListener;
import unnamed.SearchNoResultMoreListener;

/**
 * tab view when there isn't any result for search
 * 
 */
public class SearchNoResultView extends BaseFragment {
    private TitleBar titleBar;
    private TextView notFoundText;
    /**
     * Stays empty when the arguments carry no title; getTitleText exposes it to the listeners.
     */
    private String title = "";
    private Button moreButton;
    private View.OnClickListener moreClickListener = new SearchNoResultMoreListener(this);

    public static String getTitleText(SearchNoResultView view) {
        return view.title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchresultnothingview, container, false);
        notFoundText = (TextView) view.findViewById(R.id.textViewSorryNotFound);
        moreButton = (Button) view.findViewById(R.id.btnserachmore);
        moreButton.setOnClickListener(moreClickListener);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent(getMainActivity(), "SearchNoResultOpen", "open");
        titleBar = getMainActivity().getTitleBar();
        backUrl = "";
        getMainActivity().setTabBarVisible(false);
        // Requires the fragment to have been given arguments, since getArguments() returns null
        // otherwise.
        if (getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        }
        // Only a status of exactly "0" under key "0" swaps in the weak-network text; any other
        // value or a missing key keeps the layout's default text.
        String status = getArguments().getString("0");
        if ("0".equals(status)) {
            notFoundText.setText(R.string.weaknetwork);
        }
        titleBar.setTitle(title);
        titleBar.setLargePicBackVisible(true);
        titleBar.setIconButtonOnClicker(new SearchNoResultCloseListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.logEvent(getMainActivity(), "SearchNoResultClosed", "closed");
        titleBar.setLargePicBackVisible(false);
        getMainActivity().setTabBarVisible(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back switches to tab 1, and the key is still passed on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            getMainActivity().setCurrentTab(1);
        return super.onKeyDown(keyCode, event);
    }
}
