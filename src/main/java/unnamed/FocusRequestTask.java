/*
 * Meant to be posted to run later; it focuses the search popup's text field and asks the input
 * method to show the soft keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.launcherex.widget.SearchWidgetProvider;

/**
 * Gives the search popup's field the focus and shows the keyboard for it.
 */
public final class FocusRequestTask implements Runnable {
    final SearchWidgetProvider provider;
    private final EditText editText;

    public FocusRequestTask(SearchWidgetProvider provider, EditText editText) {
        this.provider = provider;
        this.editText = editText;
    }

    @Override
    public final void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, and the field must
        // have the focus first for the keyboard to attach to it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
