/*
 * Close-button handler for the no-result screen that reuses the back-key path: 4 is
 * KeyEvent.KEYCODE_BACK. The event is passed as null, so onKeyDown must not dereference it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.search.SearchNoResultView;

public final class SearchNoResultCloseListener
  implements View.OnClickListener
{
  final SearchNoResultView noResultView;

  public SearchNoResultCloseListener(SearchNoResultView paramSearchNoResultView)
  {
    this.noResultView = paramSearchNoResultView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.noResultView.onKeyDown(4, (KeyEvent) null);
  }
}
