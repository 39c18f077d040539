/*
 * A title bar that inflates its layout once in initViews and caches each child view it needs in a
 * field. Every later method reads those fields, so initViews must run first. Callers then shape
 * the bar for each screen: setTitle shortens long titles, the visibility setters show or hide
 * single controls, the listener setters wire clicks and touches, and the getters hand out the
 * cached views for further changes. Three static accessors return image views from a given bar,
 * and the touch listeners are each constructed with this bar.
 */
package com.baidu.common.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseLinearLayoutView;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.TitleBarTouchListenerA;
import unnamed.TitleBarTouchListenerB;
import unnamed.TitleBarTouchListenerC;
import unnamed.ViewIds;

public class TitleBar extends BaseLinearLayoutView {

	/**
	 * Longest title, in characters, that setTitle shows without cutting.
	 */
	private static final int ellipsis = 30;
	private TextView titleText;
	private Button editButton;
	private Button cancelButton;
	private Button confirmButton;
	private Button deleteButton;
	private LinearLayout iconButtonLayout;
	private LinearLayout iconHomeButtonLayout;
	private ImageView largePicBackImage;
	private ImageView largePicHomeImage;
	private Button refreshButton;
	private FrameLayout sortFrameLayout;
	private Button sortButton;
	private TextView sortTextView;
	private TextView latestTextView;
	private TextView hottestTextView;
	private LinearLayout detailLayout;
	private ImageView detailImage;
	private Button searchButton;

	/**
	 * Reads the cached field of the given bar, which is null until that bar's initViews has run;
	 * the two accessors below work the same way.
	 */
	public static ImageView getLargePicBackImage(final TitleBar titleBar) {
		return titleBar.largePicBackImage;
	}

	public static ImageView getLargePicHomeImage(final TitleBar titleBar) {
		return titleBar.largePicHomeImage;
	}

	public static ImageView getDetailImage(final TitleBar titleBar) {
		return titleBar.detailImage;
	}

	public TitleBar(Context context) {
		super(context);
	}

	public TitleBar(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected final void initViews() {
		LayoutInflater layoutinflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutinflater.inflate(LayoutIds.titlebar, this, true);
		// Each lookup relies on an id inside the titlebar layout inflated just above; findViewById
		// returns null for an id the layout lacks.
		titleText = (TextView) this.findViewById(ViewIds.txtTitleBarTitle);
		editButton = (Button) findViewById(ViewIds.btnTitleBarEdit);
		cancelButton = (Button) findViewById(ViewIds.btnTitleBarCancle);
		confirmButton = (Button) findViewById(ViewIds.btnTitleBarConfirm);
		largePicBackImage = (ImageView) findViewById(ViewIds.btnTitleBarLargePicBack);
		largePicHomeImage = (ImageView) findViewById(ViewIds.btnTitleBarLargePicToHome);
		searchButton = (Button) findViewById(ViewIds.btnTitleBarSearch);
		deleteButton = (Button) findViewById(ViewIds.btnTitleBarDelete);
		refreshButton = (Button) findViewById(ViewIds.btnTitleBarRefresh);
		sortFrameLayout = (FrameLayout) findViewById(ViewIds.frameLayoutSort);
		sortButton = (Button) findViewById(ViewIds.btnTitleBarsort);
		sortTextView = (TextView) findViewById(ViewIds.TextViewSort);
		latestTextView = (TextView) findViewById(ViewIds.lastest);
		hottestTextView = (TextView) findViewById(ViewIds.hotest);
		detailLayout = (LinearLayout) findViewById(ViewIds.linearLayoutDetail);
		// The two layouts are where click and touch listeners attach, while the visibility setters
		// toggle each one together with its image.
		iconButtonLayout = (LinearLayout) findViewById(ViewIds.linearLayoutLargePicBack);
		iconHomeButtonLayout = (LinearLayout) findViewById(ViewIds.linearLayoutLargePicBackToHome);
		detailImage = (ImageView) findViewById(ViewIds.btnTitleBarDetail);
	}

	/**
	 * A title longer than 30 characters keeps its first 29 and gains "...", so a 40-character
	 * title shows as 32 characters. A title of exactly 30 is kept whole, and null is passed to
	 * setText unchanged.
	 */
	public void setTitle(String title) {
		String text = null;
		if (title != null && title.length() > ellipsis) {
			text = title.substring(0, ellipsis - 1) + "...";
		} else {
			text = title;
		}
		titleText.setText(text);
	}

	public String getTitle() {
		return (String) titleText.getText();
	}

	/**
	 * The confirm, edit, cancel, search and delete buttons are hidden with INVISIBLE, so they keep
	 * their space in the row. Refresh, sort, detail and the large-picture controls use GONE and
	 * give their space up.
	 */
	public final void setConfirmButtonVisible(boolean isVisible) {
		if (isVisible) {
			confirmButton.setVisibility(View.VISIBLE);
		} else {
			confirmButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setEditButtonVisible(boolean isVisible) {
		if (isVisible) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setCancelButtonVisible(boolean isVisible) {
		if (isVisible) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setSearchButtonVisible(boolean isVisible) {
		if (isVisible) {
			searchButton.setVisibility(View.VISIBLE);
		} else {
			searchButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setDeleteButtonVisible(boolean isVisible) {
		if (isVisible) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.INVISIBLE);
		}
	}

	public final void setRefreshButtonVisible(boolean isVisible) {
		if (isVisible) {
			refreshButton.setVisibility(View.VISIBLE);
		} else {
			refreshButton.setVisibility(View.GONE);
		}
	}

	public final void setSortFrameVisible(boolean isVisible) {
		if (isVisible) {
			sortFrameLayout.setVisibility(View.VISIBLE);
		} else {
			sortFrameLayout.setVisibility(View.GONE);
		}
	}

	public final void setDetailVisible(boolean isVisible) {
		if (isVisible) {
			detailImage.setVisibility(View.VISIBLE);
		} else {
			detailImage.setVisibility(View.GONE);
		}
	}

	/**
	 * The image and its layout change as a pair, so hiding the control removes both the image and
	 * the area that takes clicks.
	 */
	public final void setLargePicBackVisible(boolean isVisible) {
		if (isVisible) {
			largePicBackImage.setVisibility(View.VISIBLE);
			iconButtonLayout.setVisibility(View.VISIBLE);
		} else {
			largePicBackImage.setVisibility(View.GONE);
			iconButtonLayout.setVisibility(View.GONE);
		}
	}

	public final void setLargePicHomeVisible(boolean isVisible) {
		if (isVisible) {
			largePicHomeImage.setVisibility(View.VISIBLE);
			iconHomeButtonLayout.setVisibility(View.VISIBLE);
		} else {
			largePicHomeImage.setVisibility(View.GONE);
			iconHomeButtonLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A null listener is ignored and the current one stays. The other listener setters pass null
	 * on to the view.
	 */
	public final void setDeleteButtonOnClicker(View.OnClickListener onClicker) {
		if (onClicker != null) {
			deleteButton.setOnClickListener(onClicker);
		}
	}

	/**
	 * A new touch listener bound to this bar is created on every call and replaces any earlier one
	 * on the layout.
	 */
	public void setIconButtonOnClicker(View.OnClickListener iconbtnOnClicker) {
		iconButtonLayout.setOnClickListener(iconbtnOnClicker);
		iconButtonLayout.setOnTouchListener(new TitleBarTouchListenerA(this));
	}

	public void setIconHomeButtonOnClicker(
			View.OnClickListener iconHomeBtnOnClicker) {
		iconHomeButtonLayout.setOnClickListener(iconHomeBtnOnClicker);
		iconHomeButtonLayout
				.setOnTouchListener(new TitleBarTouchListenerB(this));
	}

	/**
	 * Listeners attach to detailLayout, while setDetailVisible changes only detailImage and leaves
	 * this layout as it is.
	 */
	public void setDetailBtnOnClicker(View.OnClickListener detailBtnOnClicker) {
		detailLayout.setOnClickListener(detailBtnOnClicker);
		detailLayout.setOnTouchListener(new TitleBarTouchListenerC(this));
	}

	/**
	 * Also makes the button visible, so one call both shows and sets up the confirm button.
	 */
	public final void setConfirmButton(String text, View.OnClickListener onClicker ) {
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText(text);
		confirmButton.setOnClickListener(onClicker);
	}

	public final void setEditButtonOnClicker(View.OnClickListener onClicker) {
		editButton.setOnClickListener(onClicker);
	}

	public final void setCancleButtonOnClicker(View.OnClickListener onClicker) {
		cancelButton.setOnClickListener(onClicker);
	}

	/**
	 * Changes only the enabled state. setButtonEnabledState also switches the text color.
	 */
	public void setConfirmButtonEnale(boolean enabled) {
		confirmButton.setEnabled(enabled);
	}

	/**
	 * The getters return the cached views themselves, so callers change the live bar, and each
	 * returns null before initViews has run.
	 */
	public Button getSearchButton() {
		return searchButton;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public LinearLayout getIconButton() {
		return iconButtonLayout;
	}

	public LinearLayout getIconHomeButton() {
		return iconHomeButtonLayout;
	}

	public Button getConfimButton() {
		return confirmButton;
	}

	public Button getDeleteButton() {
		return deleteButton;
	}

	public Button getRefreshButton() {
		return refreshButton;
	}

	public FrameLayout getSortFrameLayout() {
		return sortFrameLayout;
	}

	public Button getSortButton() {
		return sortButton;
	}

	public TextView getTextViewSort() {
		return sortTextView;
	}

	public TextView getTextViewLastest() {
		return latestTextView;
	}

	public TextView getTextViewHotest() {
		return hottestTextView;
	}

	public LinearLayout getDetailButton() {
		return detailLayout;
	}

	public Button getEditButton() {
		return editButton;
	}

	/**
	 * The text color follows the state: the titlebar normal color when enabled and the disable
	 * color otherwise. Any Button may be passed, not only one of this bar's.
	 */
	public final void setButtonEnabledState(Button button, boolean enabled) {
		button.setEnabled(enabled);
		if (enabled) {
			button.setTextColor(getResources().getColor(
					DrawableResourceIds.color_titlebar_button_text_normal));
		} else {
			button.setTextColor(getResources().getColor(
					DrawableResourceIds.color_titlebar_button_text_disable));
		}
	}
}
