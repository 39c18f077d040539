/*
 * Compound search bar that inflates R.layout.searchbar into itself and wires the clear button and
 * the auto-complete field to listener objects that receive this bar. Callers read and set the text
 * and toggle the enabled state and the soft keyboard. postUpdate schedules a
 * SearchBarFocusRunnable on the main thread.
 */
package com.baidu.wallpaper.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.wallpaperex.R;

import unnamed.CommonUtils;
import unnamed.DebugLog;
import unnamed.SearchBarClearListener;
import unnamed.SearchBarClickListener;
import unnamed.SearchBarFocusRunnable;
import unnamed.SearchBarTouchListener;

/**
 * search bar with an input field and a clear button
 * 
 */
public class SearchBar extends LinearLayout {

    /**
     * Kept for the InputMethodManager lookup in setKeyboardVisible.
     */
    private Context context = null;
    private Button searchButton = null;
    private Button clearButton = null;
    private AutoCompleteTextView editText = null;

    private String query = "";

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public static AutoCompleteTextView getEditTextView(SearchBar bar) {
        return bar.editText;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        DebugLog.logInfo("SearchBar", "dispatchKeyEvent in");
        event.getKeyCode();
        DebugLog.logInfo("SearchBar", "dispatchKeyEvent out");
        // Only logs around the default dispatch; key handling itself is unchanged.
        return super.dispatchKeyEvent(event);
    }

    public AutoCompleteTextView getEditText() {
        return editText;
    }

    private void initViews() {
        DebugLog.logInfo("SearchBar", "init in");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to true adds the layout's views under this bar, so
        // findViewById in the two init methods below can find them; both must run after this call.
        inflater.inflate(R.layout.searchbar, this, true);
        DebugLog.logInfo("SearchBar", "initClearButton in");
        initClearButton();
        DebugLog.logInfo("SearchBar", "initClearButton out");
        initSearchEditText();
        DebugLog.logInfo("SearchBar", "init out");
    }

    private void initClearButton() {
        clearButton = (Button) findViewById(R.id.buttonClearEditText);
        clearButton.setOnClickListener(new SearchBarClearListener(this));
    }

    private void initSearchEditText() {
        editText = (AutoCompleteTextView) findViewById(R.id.editTextSearch);
        // Both listeners receive this bar, and getEditTextView gives code outside the class access
        // to the same field.
        editText.setOnClickListener(new SearchBarClickListener(this));
        editText.setOnTouchListener(new SearchBarTouchListener(this));
    }

    public final void postUpdate() {
        CommonUtils.postToMainThread(new SearchBarFocusRunnable(this));
    }

    public void setSearchEditText(String key) {
        editText.setText(key);
    }

    public String getSearchEditText() {
        return editText.getText().toString();
    }

    public AutoCompleteTextView getSearchEdit() {
        return editText;
    }

    public void setSearchBarEnabled(boolean enabled) {
        // searchButton starts null and is touched only when non-null; the edit field is always
        // switched.
        if (searchButton != null) {
            searchButton.setEnabled(enabled);
        }
        editText.setEnabled(enabled);
    }

    public final void setKeyboardVisible(boolean visible) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // Flags of 0 request the keyboard without forcing it; hiding uses the field's window
            // token, so it has an effect only while the field is attached to a window.
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
