/*
 * Opens the search-more page for the current query in whatever app handles ACTION_VIEW for that
 * URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.wallpaper.search.SearchNoResultView;
import com.baidu.wallpaperex.R;

public final class SearchNoResultMoreListener
  implements View.OnClickListener
{
  final SearchNoResultView noResultView;

  public SearchNoResultMoreListener(SearchNoResultView paramSearchNoResultView)
  {
    this.noResultView = paramSearchNoResultView;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str1 = this.noResultView.getResources().getString(R.string.app_search_more_url);
    // The title text is URI-encoded and appended to the base address from resources, so that
    // resource string must end where the query value begins.
    Uri localUri = Uri.parse(str1 + Uri.encode(String.valueOf(SearchNoResultView.getTitleText(this.noResultView))));
    Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
    this.noResultView.startActivity(localIntent);
  }
}
