/*
 * Clear-button handler that hides the keyboard and empties the search bar's text field through
 * SearchBar's static accessor.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.search.SearchBar;

public final class SearchBarClearListener
  implements View.OnClickListener
{
  final SearchBar searchBar;

  public SearchBarClearListener(SearchBar paramSearchBar)
  {
    this.searchBar = paramSearchBar;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.searchBar.setKeyboardVisible(false);
    SearchBar.getEditTextView(this.searchBar).setText("");
  }
}
