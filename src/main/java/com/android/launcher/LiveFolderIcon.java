/*
 * Builds and configures the workspace icon for a live folder, as a text view with the folder's
 * drawable above an optional title. Its tag holds the LiveFolderInfo and its click listener is the
 * launcher, so a click hands the folder info to the launcher. Drag-and-drop callbacks are
 * overridden to refuse drops and do nothing.
 */
package com.android.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.DragSource;
import unnamed.FolderUtils;
import unnamed.Launcher;
import unnamed.LiveFolderInfo;
import unnamed.IconUtilities;
import unnamed.LauncherTheme;

public class LiveFolderIcon extends FolderIcon {

	public LiveFolderIcon(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public LiveFolderIcon(Context context) {
        super(context);
    }

    /**
     * Inflates without attaching to the group so the caller decides where the icon is added.
     */
    public static LiveFolderIcon create(int resId, Launcher launcher, ViewGroup group,
            LiveFolderInfo folderInfo) {
    	LiveFolderIcon folderIcon = (LiveFolderIcon)
                LayoutInflater.from(launcher).inflate(resId, group, false);

        Drawable d = folderInfo.iconDrawable;
        // A folder without its own icon gets the theme's fallback drawable, and hasDefaultIcon
        // records that the info now shows the default.
        if (d == null) {
            d = IconUtilities.createIcon(LauncherTheme.getInstance(launcher).getFallbackDrawable(), launcher);
            folderInfo.hasDefaultIcon = true;
        }
        folderIcon.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

        // The title is set only when labels are not hidden; otherwise the icon keeps whatever text
        // the layout defines.
        if (!FolderUtils.shouldHideLabel(launcher)) {
        	folderIcon.setText(folderInfo.title);
        }
        folderIcon.setTag(folderInfo);
        folderIcon.setOnClickListener(launcher);

        return folderIcon;
    }

	/**
	 * Live folders never accept dropped items, so the drop callbacks below are left empty.
	 */
	@Override
	public final boolean acceptDrop(Object dragInfo) {
		return false;
	}

	@Override
	public final void onDrop(DragSource source, int x, int y,
			int xOffset, int yOffset, Object dragInfo) {
		
	}

	@Override
	public final void onDragEnter(Object dragInfo) {
		
	}

	@Override
	public final void onDragEnd() {
		
	}
	
}
