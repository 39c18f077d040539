/*
 * Mutable holder for one icon in a folder preview: its position, scale and alpha. The drawable is
 * left null until it is assigned.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.android.launcher.FolderIcon;

public final class PreviewItem {
    final FolderIcon folderIcon;
    public float posX;
    public float posY;
    public float scale;
    public int alpha;
    public Drawable previewIcon;

    public PreviewItem(FolderIcon folderIcon, float x, float y, float s, int a) {
        this.folderIcon = folderIcon;
        posX = x;
        posY = y;
        scale = s;
        alpha = a;
    }
}
