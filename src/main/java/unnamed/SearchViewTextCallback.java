/*
 * Implements OnSearchTextListener by passing the search bar's current text to
 * SearchView.performSearch, reading it when the callback fires.
 */
package unnamed;

import com.baidu.wallpaper.search.SearchView;

public final class SearchViewTextCallback
  implements OnSearchTextListener
{
  final SearchView searchView;

  public SearchViewTextCallback(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final void onSearchTextReady()
  {
    SearchView.performSearch(this.searchView, SearchView.getSearchBar(this.searchView).getEditText().getText().toString());
  }
}
