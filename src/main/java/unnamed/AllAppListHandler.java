package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.launcherex.app.AllAppListActivity;

public final class AllAppListHandler extends Handler
{
	final AllAppListActivity activity;

	public AllAppListHandler(AllAppListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Each message only grows the visible item count. For example, 40 shown plus an arg1 of 5
	 * gives 45.
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		// arg1 carries the size of a short last page; otherwise a full page of 20 was added
		if (msg.arg1 != 0)
			AllAppListActivity.getAdapter(this.activity).setCount(msg.arg1 + AllAppListActivity.getAdapter(this.activity).getCount());
		else
			AllAppListActivity.getAdapter(this.activity).setCount(20 + AllAppListActivity.getAdapter(this.activity).getCount());
		// This must follow setCount so the list redraws at the new length.
		AllAppListActivity.getAdapter(this.activity).notifyDataSetChanged();
	}
}
