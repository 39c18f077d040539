/*
 * Click handler for the search text field that only writes a log line; it changes no state and
 * starts no search.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.search.SearchBar;

public final class SearchBarClickListener
  implements View.OnClickListener
{
  final SearchBar searchBar;

  public SearchBarClickListener(SearchBar paramSearchBar)
  {
    this.searchBar = paramSearchBar;
  }

  @Override
  public final void onClick(View paramView)
  {
    DebugLog.logInfo("SearchBar", "EditTextOnClick");
  }
}
