/*
 * Runs a keyword search off the UI thread and reports the result to the search view's handler as
 * code 1, 2 or 3.
 */
package unnamed;

import com.baidu.wallpaper.search.SearchView;

public final class SearchTask extends Thread
{
  final SearchView searchView;
  private final String query;

  public SearchTask(SearchView paramSearchView, String paramString)
  {
    this.searchView = paramSearchView;
    this.query = paramString;
  }

  @Override
  public final void run()
  {
    int i = ImageDataManager.getInstance(2).startSearch(this.query);
    // A positive count, or any result while the network is unavailable, reports 1. Otherwise -22
    // maps to 3 and every other non-positive value to 2; for example 0 with the network up gives
    // 2.
    if ((i <= 0) && (SearchView.getActivity(this.searchView).isNetworkAvailable()))
    {
      if (-22 == i)
      {
        SearchView.getSearchHandler(this.searchView).sendEmptyMessage(3);
        return;
      }
      SearchView.getSearchHandler(this.searchView).sendEmptyMessage(2);
      return;
    }
    SearchView.getSearchHandler(this.searchView).sendEmptyMessage(1);
  }
}
