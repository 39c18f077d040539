/*
 * Loads the activity's remaining resolve-info items into its adapter in pages of 20 on a
 * background thread, after a one-second pause. After each addAll it posts a message to the
 * activity's handler. AllAppListHandler reads that message's arg1 to raise the adapter count: 0
 * stands for a full page of 20, and any other value is the size of the short last page.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import com.baidu.launcherex.app.AllAppListActivity;

public final class AllAppListLoadTask extends AsyncTask<Void, Void, Void>
{
	final AllAppListActivity activity;

	@Override
	protected final Void doInBackground(Void... params)
	{
		return loadPages();
	}

	private AllAppListLoadTask(AllAppListActivity activity)
	{
		this.activity = activity;
	}

	public AllAppListLoadTask(AllAppListActivity activity, byte unused)
	{
		this(activity);
	}

	// Loads the remaining items in pages of 20, starting after the first page
	private Void loadPages()
	{
		try
		{
			Thread.sleep(1000L);
			int i = 1;
			// The loop stops once the next page would reach or pass the end of the list; for
			// example, with 53 items it adds items 20 to 40 once and leaves i at 2.
			while ((i + 1) * 20 < AllAppListActivity.getResolveInfos(this.activity).size())
			{
				int j = i + 1;
				AllAppListActivity.getAdapter(this.activity).addAll(AllAppListActivity.loadItemRange(this.activity, i * 20, j * 20));
				AllAppListActivity.getHandler(this.activity).sendMessage(new Message());
				i = j;
			}
			if ((i + 1) * 20 == AllAppListActivity.getResolveInfos(this.activity).size())
			{
				AppSelectAdapter adapter = AllAppListActivity.getAdapter(this.activity);
				AllAppListActivity owner = this.activity;
				int start = i * 20;
				int next = i + 1;
				adapter.addAll(AllAppListActivity.loadItemRange(owner, start, next * 20));
				AllAppListActivity.getHandler(this.activity).sendMessage(new Message());
				return null;
			}
			// A first page that holds them all leaves nothing to add.
			if (i * 20 >= AllAppListActivity.getResolveInfos(this.activity).size())
				return null;
			AllAppListActivity.getAdapter(this.activity).addAll(AllAppListActivity.loadItemRange(this.activity, i * 20, AllAppListActivity.getResolveInfos(this.activity).size()));
			Message message = new Message();
			// Size of the tail, always 1 to 19 here: for 53 items, 53 minus 40 gives 13.
			message.arg1 = (-i * 20 + AllAppListActivity.getResolveInfos(this.activity).size());
			AllAppListActivity.getHandler(this.activity).sendMessage(message);
			return null;
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
