/*
 * Runs a search from the search popup's keyboard action. Any editor action opens a search for the
 * field's current text, whatever its action id or key event.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.launcherex.widget.SearchWidgetLocal;
import com.baidu.launcherex.widget.SearchWidgetProvider;

/**
 * The keyboard's search or enter key in the search popup searches for the typed text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchWidgetProvider provider;
    private final EditText editText;
    private final Context context;

    public SearchEditorActionListener(SearchWidgetProvider provider, EditText editText, Context context) {
        this.provider = provider;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchWidgetLocal.openSearch(context, editText.getText().toString());
        // Returning true marks the action handled, so the editor skips its default handling for
        // that action.
        return true;
    }
}
