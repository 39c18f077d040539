/*
 * Turns search result codes into navigation on the main activity: 1 opens the discover tab with
 * the keyword, and 2 and 3 open the no-result tab. A code that arrives while the search view is
 * not resumed is stored as the pending code instead of being shown. After a dispatch, the pending
 * code is cleared and the searching state reset.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.search.SearchView;
import com.baidu.wallpaperex.R;

public final class SearchResultHandler extends Handler
{
  final SearchView searchView;

  public SearchResultHandler(SearchView paramSearchView)
  {
    this.searchView = paramSearchView;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // not shown yet: keep the result until the view can show it
    if (!SearchView.isResumed(this.searchView))
    {
      // The searching state is left as it is here, because resetSearching runs only on the
      // dispatch path below.
      SearchView.setPendingMessage(this.searchView, paramMessage.what);
      return;
    }
    // Each message gets a fresh Bundle, which is handed directly to showTabWithBundle.
    Bundle localBundle = new Bundle();
    switch (paramMessage.what)
    {
    // Success: switches to tab index 0 first. It then opens the discover page with dataSource 2
    // and the keyword as title, enables back navigation and asks for scroll to top and a color
    // reset.
    case 1:
      SearchView.getActivity(this.searchView).setCurrentTab(0);
      localBundle.putInt("dataSource", 2);
      localBundle.putString("title", SearchView.getSearchKeyword(this.searchView));
      localBundle.putBoolean("needBack", true);
      localBundle.putBoolean("needBackButton", true);
      localBundle.putBoolean("setBackType", true);
      localBundle.putBoolean("scrollToTop", true);
      localBundle.putBoolean("resetColor", true);
      MainActivity localMainActivity3 = SearchView.getActivity(this.searchView);
      SearchView.getActivity(this.searchView);
      localMainActivity3.showTabWithBundle("tag_discover", localBundle);
      break;
    case 2:
      localBundle.putString("title", this.searchView.getString(R.string.titlebar_search_result));
      MainActivity localMainActivity2 = SearchView.getActivity(this.searchView);
      SearchView.getActivity(this.searchView);
      localMainActivity2.showTabWithBundle("tag_searchnothing", localBundle);
      break;
    // Same as case 2 plus an extra "0" entry, which marks the result SearchTask sends for code
    // -22.
    case 3:
      localBundle.putString("title", this.searchView.getString(R.string.titlebar_search_result));
      localBundle.putString("0", "0");
      MainActivity localMainActivity5 = SearchView.getActivity(this.searchView);
      SearchView.getActivity(this.searchView);
      localMainActivity5.showTabWithBundle("tag_searchnothing", localBundle);
      break;
    // An unknown code opens nothing but still clears the pending code and the searching state
    // below.
    default:
      break;
    }
    SearchView.setPendingMessage(this.searchView, 0);
    SearchView.resetSearching(this.searchView);
  }
}
