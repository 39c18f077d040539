/*
 * Key handler for the search field that starts a search on keycode 66 and acts on no other key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.search.SearchView;

public final class SearchViewKeyListener
  implements View.OnKeyListener
{
  final SearchView searchView;

  public SearchViewKeyListener(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // enter key starts the search
    if (66 == paramInt)
      SearchView.doSearch(this.searchView);
    // Returning false lets the key reach default handling; doSearch runs on both the down and the
    // up event of one press.
    return false;
  }
}
