/*
 * Opens a search for the search popup's typed text when its button is clicked. The field is read
 * at click time, so the search uses whatever text is in it then.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.baidu.launcherex.widget.SearchWidgetLocal;
import com.baidu.launcherex.widget.SearchWidgetProvider;

/**
 * The search popup's button searches for the typed text.
 */
public final class SearchClickListener implements View.OnClickListener {
    final SearchWidgetProvider provider;
    private final EditText editText;
    private final Context context;

    public SearchClickListener(SearchWidgetProvider provider, EditText editText, Context context) {
        this.provider = provider;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the search starts from the context given at construction.
        SearchWidgetLocal.openSearch(context, editText.getText().toString());
    }
}
