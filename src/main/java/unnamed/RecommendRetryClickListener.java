/*
 * Holds one RecommendActivity and forwards every click to it. The clicked view is not read, so one
 * instance can serve several buttons.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.RecommendActivity;

/**
 * Retry button handler that starts RecommendActivity.requestNextPage.
 */
public final class RecommendRetryClickListener implements View.OnClickListener
{
  public RecommendRetryClickListener(RecommendActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    RecommendActivity.requestNextPage(activity);
  }

  final RecommendActivity activity;
}
