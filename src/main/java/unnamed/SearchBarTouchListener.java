/*
 * Touch handler for the search field. When the finger lifts, it refreshes the bar, moves the
 * cursor to the end of the current text and shows the keyboard.
 */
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
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
    {
      this.searchBar.postUpdate();
      SearchBar.getEditTextView(this.searchBar).setSelection(SearchBar.getEditTextView(this.searchBar).getText().length());
      this.searchBar.setKeyboardVisible(true);
    }
    // Returning false leaves the event unconsumed, so the EditText still handles the touch itself.
    return false;
  }
}
