/*
 * On a click, records an analytics event and then asks the held AllAppListActivity to add its
 * selected apps; the clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.AllAppListActivity;

public final class AllAppListAddClickListener implements View.OnClickListener
{
	final AllAppListActivity activity;

	public AllAppListAddClickListener(AllAppListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Analytics.onEvent(this.activity, "22", "TRACE_LABEL_ADD_APP_FROM_ALL_APP_LIST");
		AllAppListActivity.addSelectedApps(this.activity);
	}
}
