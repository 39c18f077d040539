/*
 * Applies the results of RecommendActivity's list loads on the handler's thread, choosing the work
 * by message.what. Each code hides the matching spinner or popup, then does one of these: reloads
 * or appends items, shows a load-state view, marks the end of data on the load-more button, or
 * toasts a network error. The whole switch sits in a try block whose catch discards any Exception,
 * so a failing step silently ends the handling of that message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.wallpaper.ui.home.RecommendActivity;
import com.baidu.wallpaperex.R;

public final class RecommendMessageHandler extends Handler
{
  public RecommendMessageHandler(RecommendActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    try {
      // The cases are not in numeric order, and 5, 6 and any unknown code do nothing.
      switch(message.what)
      {
      // The first load succeeded: the spinner goes away, the list reloads and load state 2 is
      // hidden.
      case 0: // '\0'
        RecommendActivity.getProgressBar(activity).setVisibility(View.GONE);
        RecommendActivity.reloadItems(activity);
        RecommendActivity.showLoadState(activity, false, 2);
        break;

      // Load-more finished: the popup is dismissed when present, the new rows are shown and the
      // current page is logged.
      case 2: // '\002'
        if(RecommendActivity.getLoadingPopup(activity) != null)
        {
          RecommendActivity.getLoadingPopup(activity).dismiss();
        }
        activity.showMoreItems();
        DebugLog.logInfo("RecommendActivity", String.format("MSG_LOADMORE_FINISHED  mLastAddedLines:%3d", new Object[] {
            Integer.valueOf(RecommendActivity.getCurrentPage(activity))
        }));
        break;

      case 1: // '\001'
        RecommendActivity.getProgressBar(activity).setVisibility(View.GONE);
        // With no network only a toast appears. With a network, the failure is shown as visible
        // load state 2.
        if(!NetUtil.isNetworkAvailable(activity.getActivity()))
        {
          Toast.makeText(activity.getActivity(), activity.getResources().getString(R.string.app_network_loadfailed), Toast.LENGTH_SHORT).show();
        } else
        {
          RecommendActivity.showLoadState(activity, true, 2);
        }
        break;

      case 3: // '\003'
        if(RecommendActivity.getLoadingPopup(activity) != null)
        {
          RecommendActivity.getLoadingPopup(activity).dismiss();
        }
        // The current page number is used directly as the list position to select.
        RecommendActivity.getListView(activity).setSelection(RecommendActivity.getCurrentPage(activity));
        if(RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).isExhausted())
        {
          // If the fragment has no view, this line throws and the catch ends the message, leaving
          // the footer as it was.
          Button button = (Button)activity.getView().findViewById(R.id.buttonLoadmore);
          button.setClickable(false);
          button.setText(activity.getString(R.string.recommendactivity_nomore));
          RecommendActivity.getFooterView(activity).setVisibility(View.VISIBLE);
        } else
        {
          RecommendActivity.getFooterView(activity).setVisibility(View.GONE);
          // An empty list and no network can both hold here, so the state view and the toast can
          // appear together.
          if(RecommendActivity.getItems(activity).size() == 0)
          {
            RecommendActivity.showLoadState(activity, true, 1);
          }
          if(!NetUtil.isNetworkAvailable(activity.getActivity()))
          {
            Toast.makeText(activity.getActivity(), activity.getResources().getString(R.string.app_network_loadfailed), Toast.LENGTH_SHORT).show();
          }
        }
        break;

      case 7: // '\007'
        // The overlaid title bar applies only when the page is added and the title extra equals
        // the chose string.
        if(activity.isAdded() && activity.getArguments() != null && RecommendActivity.getMainActivity(activity).getString(R.string.recommendactivity_chose).equals(activity.getArguments().getString("title")))
        {
          RecommendActivity.getMainLayout(activity).setBackgroundColor(0);
          RecommendActivity.getMainLayout(activity).setPadding(0, RecommendActivity.getTitleBar(activity).getBottom(), 0, 0);
          RecommendActivity.getTitleBar(activity).setRefreshButtonVisible(true);
        }
        RecommendActivity.getProgressBar(activity).setVisibility(View.GONE);
        RecommendActivity.reloadItems(activity);
        // The title bar is shown in every case. Its text changes only when the arguments carry a
        // title key.
        RecommendActivity.getMainActivity(activity).setTitleShown(true);
        Bundle bundle = activity.getArguments();
        if(bundle != null && bundle.containsKey("title"))
        {
          RecommendActivity.setTitleText(activity, bundle.getString("title"));
          RecommendActivity.getTitleBar(activity).setTitle(RecommendActivity.getTitleText(activity));
        }
        break;

      // 8: with no network or no items, show state 1 only when getView() is non-null. Otherwise
      // toast either failure or no more, depending on the last page.
      case 8: // '\b'
        RecommendActivity.getProgressBar(activity).setVisibility(View.GONE);
        // Example: with the network up, 12 items and the data manager not exhausted, the
        // load-failed toast appears. The same case with the manager exhausted gives the no-more
        // toast.
        if(!NetUtil.isNetworkAvailable(activity.getActivity()) || RecommendActivity.getItems(activity).size() == 0)
        {
          if(activity.getView() != null)
          {
            RecommendActivity.showLoadState(activity, true, 1);
          }
        } else
        if(!RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).isExhausted())
        {
          Toast.makeText(activity.getActivity(), activity.getResources().getString(R.string.app_network_loadfailed), Toast.LENGTH_SHORT).show();
        } else
        {
          Toast.makeText(activity.getActivity(), activity.getString(R.string.recommendactivity_nomore), Toast.LENGTH_SHORT).show();
        }
        break;

      case 4: // '\004'
        if(RecommendActivity.getLoadingPopup(activity) != null)
        {
          RecommendActivity.getLoadingPopup(activity).dismiss();
        }
        // The same end-of-data marking as in case 3, without changing the list selection.
        Button button = (Button)activity.getView().findViewById(R.id.buttonLoadmore);
        button.setClickable(false);
        button.setText(activity.getString(R.string.recommendactivity_nomore));
        RecommendActivity.getFooterView(activity).setVisibility(View.VISIBLE);
        break;

      case 5: // '\005'
      case 6: // '\006'
      default:
        break;

      case 9:
        // The popup and progress bar are null-checked here, before load state 3 is shown.
        if(RecommendActivity.getLoadingPopup(activity) != null)
          RecommendActivity.getLoadingPopup(activity).dismiss();
        if(RecommendActivity.getProgressBar(activity) != null)
          RecommendActivity.getProgressBar(activity).setVisibility(View.GONE);
        RecommendActivity.showLoadState(activity, true, 3);
        break;
      }
    } catch (Exception e) {

    }
  }

  final RecommendActivity activity;
}
