/*
 * Keeps the guide's indicator dots in step with the ViewPager. On each page selection it
 * highlights one dot, resets the others and records the page in the Guide.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.baidu.wallpaperex.R;

import com.baidu.launcherex.view.Guide;

public final class GuidePageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final Guide guide;

  public GuidePageChangeListener(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void onPageSelected(int position) {
    for (int i = 0; i < Guide.getIndicatorViews(guide).length; i++)
    {
      // The selected dot is set on every pass and only the other dots are reset, so exactly one
      // dot ends up focused; position must lie within the indicator array.
      Guide.getIndicatorViews(guide)[position].setImageResource(R.drawable.page_indicator_focused);
      if (position != i)
        Guide.getIndicatorViews(guide)[i].setImageResource(R.drawable.page_indicator);
    }
    Guide.setCurrentPage(guide, position);
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
