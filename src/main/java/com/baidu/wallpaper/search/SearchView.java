/*
 * Search tab fragment. onCreateView loads the hot words from the WallpaperDataManager singleton,
 * reorders them with random swaps, and hands them to the KeywordsFlow once the manager is loaded.
 * Typing goes through a text watcher, and the title-bar search button is enabled only for
 * non-blank text. doSearch starts a SearchTask for the trimmed keyword while the searching flag
 * blocks overlapping searches; the flag stays set until resetSearching is called. Static accessors
 * let listeners, the result handler and the task reach the fragment's state, and a message id
 * stored by setPendingMessage is sent to searchHandler on the next onResume.
 */
package com.baidu.wallpaper.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.KeywordsFlow;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ExitDialogUtils;
import unnamed.DebugLog;
import unnamed.OnSearchTextListener;
import unnamed.SearchResultHandler;
import unnamed.SearchTask;
import unnamed.SearchViewClickListener;
import unnamed.SearchViewKeyListener;
import unnamed.SearchViewSuggestionListener;
import unnamed.SearchViewTextCallback;
import unnamed.SearchViewTextWatcher;
import unnamed.WallpaperDataManager;

/**
 * search view
 * 
 */
public class SearchView extends BaseFragment {

    private SearchBar searchBar = null;
    private KeywordsFlow hotWordFlow;
    private TitleBar titleBar;
    /**
     * Guards against overlapping searches: set by doSearch and cleared only through
     * resetSearching.
     */
    private boolean searching = false;
    private String searchKeyword;

    /**
     * True between onResume and onPause; isResumed lets outside code check it.
     */
    private boolean resumed = false;

    private WallpaperDataManager keywordManager;

    private View.OnClickListener itemClickListener = new SearchViewSuggestionListener(this);

    private OnSearchTextListener flingListener = new SearchViewTextCallback(this);

    public static MainActivity getActivity(SearchView searchview) {
        return searchview.getMainActivity();
    }

    public static SearchBar getSearchBar(SearchView searchview) {
        return searchview.searchBar;
    }

    public static void resetSearching(SearchView searchview) {
        searchview.searching = false;
    }

    public static void setPendingMessage(SearchView searchview, int msgid) {
        searchview.pendingMessage = msgid;
    }

    public static String getSearchKeyword(SearchView searchview) {
        return searchview.searchKeyword;
    }

    public static boolean isResumed(SearchView view) {
        return view.resumed;
    }

    /**
     * Returns false when the field is null or the input method is not active for it; otherwise
     * returns the result of the hide request.
     */
    public static boolean hideKeyboard(SearchView view, EditText Editext) {
        if (Editext != null) {
            boolean ret = false;
            InputMethodManager imm = (InputMethodManager) view.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive(Editext)) {
                ret = imm.hideSoftInputFromWindow(Editext.getWindowToken(), 0);
            }
            return ret;
        }
        return false;
    }

    /**
     * Message id to send to searchHandler on the next onResume; 0 means none, and doSearch resets
     * it to 0.
     */
    private int pendingMessage = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchview, container, false);
        DebugLog.logInfo("SearchView", "onCreate in");
        searchBar = (SearchBar) view.findViewById(R.id.searchbar);
        hotWordFlow = (KeywordsFlow) view.findViewById(R.id.hotword_area);
        keywordManager = WallpaperDataManager
                .getInstance();
        ArrayList wordList = keywordManager.getHotWords();
        if (wordList != null) {
            int count = wordList.size();
            // Copied into an array so pairs can be swapped by index, then written back into the
            // same list.
            Object[] objArr = new Object[wordList.size()];
            for (int i = 0; i < count; i++) {
                objArr[i] = wordList.get(i);
            }
            // shuffle the hot words with randomly chosen swaps
            Random r = new Random();
            for (int i = 0; i < count; i++) {
                // Each pass reseeds from the current time plus i and discards one draw before
                // picking two positions. With count 5 and a draw of 0.73, (int)(0.73 * 5) gives
                // index 3, always within 0..count-1. When both positions match, the pass changes
                // nothing, and an empty list skips all three loops.
                r.setSeed(System.currentTimeMillis() + i);
                r.nextDouble();
                int pos1 = (int) (r.nextDouble() * count);
                int pos2 = (int) (r.nextDouble() * count);
                Object temp;
                temp = objArr[pos1];
                objArr[pos1] = objArr[pos2];
                objArr[pos2] = temp;
            }
            for (int i = 0; i < count; i++) {
                wordList.set(i, objArr[i]);
            }
        }
        // Topics are given to the flow only once the manager reports its data loaded; otherwise
        // the flow starts empty.
        if (keywordManager.isLoaded()) {
            hotWordFlow.setHotTopics(keywordManager.getHotWords());
        }
        hotWordFlow.setDuration(800L);
        hotWordFlow.setOnItemClickListener(itemClickListener);
        hotWordFlow.setOnFlingListener(flingListener);
        // textWatcher is a field initialised further down; field initialisers run at construction,
        // so it and the other listener fields are ready before onCreateView.
        searchBar.getEditText().addTextChangedListener(textWatcher);
        searchBar.getEditText().clearFocus();

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        DebugLog.logInfo("SearchView", "onCreate out");
        return view;
    }

    private Handler searchHandler = new SearchResultHandler(this);

    public static Handler getSearchHandler(SearchView view) {
        return view.searchHandler;
    }

    private View.OnClickListener searchButtonListener = new SearchViewClickListener(this);

    public static void doSearch(SearchView view) {
        // The event is logged before the guard, so taps during a running search are counted even
        // though they start nothing.
        Analytics.logEvent(view.getMainActivity(), "SearchConfirm",
                "Confirm");
        if (view.searching) {
            return;
        }
        // start to search
        String keyword = view.searchBar.getSearchEditText().trim();
        // Whitespace-only input, for example three spaces, trims to empty and starts no search;
        // input of "  cat " searches for cat.
        if (keyword.length() > 0) {
            // Clearing pendingMessage keeps a result message from an earlier search from being
            // replayed on resume.
            view.pendingMessage = 0;
            view.searching = true;
            view.searchKeyword = keyword;
            new SearchTask(view, keyword).start();
        }
    }

    @Override
    public final void onResume() {
        DebugLog.logInfo("SearchView", "onResume in");
        super.onResume();
        Analytics.logEvent(getMainActivity(), "SearchViewOpen", "open");
        searchBar.setKeyboardVisible(false);
        searchBar.getSearchEdit().setOnKeyListener(keyListener);
        resumed = true;
        getMainActivity().getTabBar().setVisibility(View.VISIBLE);
        titleBar = getMainActivity().getTitleBar();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.getSearchButton().setOnClickListener(searchButtonListener);
        titleBar.setTitle(getString(R.string.titlebar_search));
        titleBar.setDeleteButtonVisible(false);
        titleBar.setRefreshButtonVisible(false);
        titleBar.setSearchButtonVisible(true);
        updateSearchButton(searchBar.getSearchEditText());
        titleBar.setButtonEnabledState(titleBar.getCancelButton(), false);
        // SearchNoResultView switches to tab 1 on back; when this runs with tab 1 current, the
        // field is cleared before tab 0 is selected.
        if (getMainActivity().getCurrentTab() == 1) {
            searchBar.getEditText().setText("");
        }
        getMainActivity().setCurrentTab(0);
        titleBar.setLargePicBackVisible(false);
        // Delivers a message id stored while the fragment was not resumed.
        if (pendingMessage != 0) {
            searchHandler.sendEmptyMessage(pendingMessage);
        }
        DebugLog.logInfo("SearchView", "onResume out");
        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

    private TextWatcher textWatcher = new SearchViewTextWatcher(this);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.mainmenu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.feedback:
                getMainActivity().showTabByTag("tag_feedback");
                break;
            case R.id.exitapp:
                ExitDialogUtils.showExitConfirm(getActivity());
                break;
            default:
                // Unknown items return false so that other handlers may process them.
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void onPause() {
        DebugLog.logInfo("SearchView", "onPause in");
        super.onPause();
        Analytics.logEvent(getMainActivity(), "SearchViewClosed",
                "closed");
        titleBar.setLargePicBackVisible(false);
        resumed = false;
        backEnabled = false;
        searchBar.setKeyboardVisible(false);
        searchBar.getEditText().clearFocus();
        titleBar.setRefreshButtonVisible(false);
        titleBar.setCancelButtonVisible(false);
        titleBar.setSearchButtonVisible(false);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        // Re-enables both buttons so the next screen using the shared title bar does not find them
        // disabled.
        titleBar.setButtonEnabledState(titleBar.getSearchButton(), true);
        titleBar.setButtonEnabledState(titleBar.getCancelButton(), true);
        DebugLog.logInfo("SearchView", "onPause out");
    }

    private View.OnKeyListener keyListener = new SearchViewKeyListener(this);

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            ExitDialogUtils.showExitConfirm(getActivity());
        // Every key is reported as handled, not only back, which opens the exit confirmation.
        return true;
    }

    public static void performSearch(SearchView view, String content) {
        // Only refreshes the search button for content; it starts no search.
        view.updateSearchButton(content);
    }

    private void updateSearchButton(String content) {
        try {
            // Blank content disables the search button, while non-blank content hides refresh and
            // enables search. Any exception, such as from a null content or a null titleBar, is
            // swallowed and leaves the buttons as they were.
            if ((content.length() == 0) || (content.trim().equals(""))) {
                titleBar.setButtonEnabledState(titleBar.getSearchButton(), false);
            } else {
                titleBar.setRefreshButtonVisible(false);
                titleBar.setButtonEnabledState(titleBar.getSearchButton(), true);
            }

        } catch (Exception localException) {
        }
    }
}
