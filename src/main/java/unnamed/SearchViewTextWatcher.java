/*
 * Text watcher that passes the search field's full text to SearchView.performSearch after every
 * edit, including deletions that leave the field empty. The before-change and on-change hooks do
 * nothing, so only the final text matters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.wallpaper.search.SearchView;

public final class SearchViewTextWatcher
  implements TextWatcher
{
  final SearchView searchView;

  public SearchViewTextWatcher(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    DebugLog.logInfo(" ResizableLayout", "afterTextChanged");
    SearchView.performSearch(this.searchView, paramEditable.toString());
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
