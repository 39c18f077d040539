/*
 * Serves the Guide's prebuilt page views to a ViewPager. Each page's key object is the view
 * itself, so instantiateItem adds the view and returns it, and destroyItem removes it again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.launcherex.view.Guide;

public final class GuidePagerAdapter extends PagerAdapter
{
  final Guide guide;

  public GuidePagerAdapter(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void destroyItem(View container, int position, Object object) {
    ((ViewPager)container).removeView((View)Guide.getPageViews(guide).get(position));
  }

  @Override
  public final int getCount() {
    // The count follows the current size of the Guide's page list.
    return Guide.getPageViews(guide).size();
  }

  @Override
  public final int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public final Object instantiateItem(View container, int position) {
    ((ViewPager)container).addView((View)Guide.getPageViews(guide).get(position));
    return Guide.getPageViews(guide).get(position);
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // Correct because instantiateItem returns the page view itself as the key.
    return view == object;
  }
}
