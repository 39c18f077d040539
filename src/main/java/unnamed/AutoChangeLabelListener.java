/*
 * Implements TextListener by writing each label it receives straight into the time text view of
 * the AutoChangeView it was built with.
 */
package unnamed;

import com.baidu.wallpaper.ui.more.AutoChangeView;

public final class AutoChangeLabelListener implements TextListener {
	final AutoChangeView autoChangeView;

	public AutoChangeLabelListener(AutoChangeView autoChangeView) {
		this.autoChangeView = autoChangeView;
	}

	@Override
	public final void setLabel(String label) {
		AutoChangeView.getTimeText(this.autoChangeView).setText(label);
	}
}
