package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallpaper.search.SearchBar;

public final class SearchBarTouchListener
  implements View.OnTouchListener
{
  final SearchBar searchBar;

  public SearchBarTouchListener(SearchBar paramSearchBar)
  {
    this.searchBar = paramSearchBar;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    DebugLog.logInfo("SearchBar", "onTouch MotionEventAction:" + paramMotionEvent.getAction());
    if (paramMotionEvent.getAction() == 1)
    {
      this.searchBar.postUpdate();
      SearchBar.getEditTextOf(this.searchBar).setSelection(SearchBar.getEditTextOf(this.searchBar).getText().length());
      this.searchBar.setKeyboardVisible(true);
    }
    return false;
  }
}
