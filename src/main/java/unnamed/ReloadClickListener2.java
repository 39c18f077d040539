package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ReloadClickListener2 implements View.OnClickListener {

	final LargePiclActivity activity;

	public ReloadClickListener2(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The tab type is read but not used. The preview opens for every tab.
		LargePiclActivity.getTabType(activity);
		LargePiclActivity.openPreview(activity);
	}
	
}
