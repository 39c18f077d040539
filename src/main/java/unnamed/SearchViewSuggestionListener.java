/*
 * Click handler for suggestion entries: a TextView's text is copied into the search bar and
 * searched at once, and clicks on any other kind of view are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.baidu.wallpaper.search.SearchView;

public final class SearchViewSuggestionListener
  implements View.OnClickListener
{
  final SearchView searchView;

  public SearchViewSuggestionListener(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((paramView instanceof TextView))
    {
      String str = ((TextView)paramView).getText().toString();
      SearchView.getSearchBar(this.searchView).setSearchEditText(str);
      SearchView.doSearch(this.searchView);
    }
  }
}
