package unnamed;

import com.baidu.launcherex.view.Guide;

public final class GuidePageChangeListener
  implements OnPageChangeListenerBase
{
  final Guide guide;

  public GuidePageChangeListener(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void onPageSelected(int position) {
    // Marks the selected indicator as focused and resets all the others. position must be within
    // the indicator array.
    for (int i = 0; i < Guide.getIndicatorViews(guide).length; i++)
    {
      Guide.getIndicatorViews(guide)[position].setImageResource(R.drawable.page_indicator_focused);
      if (position != i)
        Guide.getIndicatorViews(guide)[i].setImageResource(R.drawable.page_indicator);
    }
    // The fling check compares this stored page with the last page.
    Guide.setCurrentPage(guide, position);
  }
}
