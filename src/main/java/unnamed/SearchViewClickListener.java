/*
 * Search-button handler that runs SearchView.doSearch between two log lines naming the clicked
 * view's class; the view itself has no effect on the search.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.search.SearchView;

public final class SearchViewClickListener
  implements View.OnClickListener
{
  final SearchView searchView;

  public SearchViewClickListener(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final void onClick(View paramView)
  {
    DebugLog.logInfo("SearchView", paramView.getClass().toString() + "onClick in");
    SearchView.doSearch(this.searchView);
    DebugLog.logInfo("SearchView", paramView.getClass().toString() + "onClick out");
  }
}
