package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ViewWrapper extends FrameLayout {
	
	/**
	 * target must not already have a parent, because addView throws for a view that is still
	 * attached.
	 */
	static ViewGroup wrap(View target) {
		final ViewGroup holder = new ViewWrapper(target.getContext());
		final ViewGroup.LayoutParams params = target.getLayoutParams();
		if (params != null)  {
			holder.setLayoutParams(params);
		}
		FrameLayout.LayoutParams newContentParams =
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Runs after the old params have been copied to the holder, so the holder takes the
		// target's place in the layout.
		target.setLayoutParams(newContentParams);
		holder.addView(target);
		return holder;
	}

	private ViewWrapper(Context context) {
		super(context);
	}
	
	/**
	 * Save only this view's own state, not that of its children.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray container) {
		// The children's state is neither saved nor restored through this wrapper.
		dispatchFreezeSelfOnly(container);
	}
	
	/**
	 * Restore only this view's own state, not that of its children.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray container) {
		dispatchThawSelfOnly(container);
	}

}
