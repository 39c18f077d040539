/*
 * Routes every click to onDialogClick on the wrapped AutoChangeView, passing that view's host
 * activity as the Context; the clicked view itself is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.baidu.wallpaper.ui.more.AutoChangeView;

public final class AutoChangeDialogClickListener implements View.OnClickListener {
	final AutoChangeView autoChangeView;

	public AutoChangeDialogClickListener(AutoChangeView autoChangeView) {
		this.autoChangeView = autoChangeView;
	}

	@Override
	public final void onClick(View v) {
		this.autoChangeView.onDialogClick((Context) this.autoChangeView.getActivity());
	}
}
