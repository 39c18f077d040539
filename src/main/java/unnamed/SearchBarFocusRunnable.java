/*
 * Moves input focus to the search bar's text field; its only state is the SearchBar reference.
 */
package unnamed;

import com.baidu.wallpaper.search.SearchBar;

public final class SearchBarFocusRunnable
  implements Runnable
{
  final SearchBar searchBar;

  public SearchBarFocusRunnable(SearchBar paramSearchBar)
  {
    this.searchBar = paramSearchBar;
  }

  @Override
  public final void run()
  {
    SearchBar.getEditTextView(this.searchBar).requestFocus();
  }
}
