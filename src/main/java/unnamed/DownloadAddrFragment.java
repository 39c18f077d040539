/*
 * Shows the download-address layout and uses the shared MainActivity title bar while resumed.
 * onResume sets the title, shows the large back picture and points the icon button at
 * backListener; onPause hides that picture again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaperex.R;

public class DownloadAddrFragment extends BaseFragment {

	private RelativeLayout downloadAddrLayout;
	private TitleBar titleBar;
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.downloadaddr, container, false);
		downloadAddrLayout = (RelativeLayout)v.findViewById(R.id.downloadAddr);
		return v;
	}
	
	
	@Override
	public final void onResume() {
		super.onResume();
		MainActivity activity = getMainActivity();
		// Cached here for onPause, which therefore relies on onResume having run first.
		this.titleBar = activity.getTitleBar();
		titleBar.setTitle(getResources().getString(R.string.more_item_downloadaddr));
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(backListener);
	}

	@Override
	public final void onPause() {
		super.onPause();
		titleBar.setLargePicBackVisible(false);
	}
	
	/**
	 * Field initializer, so the listener exists before onResume() registers it.
	 */
	private View.OnClickListener backListener=new DownloadAddrBackListener(this);
}
