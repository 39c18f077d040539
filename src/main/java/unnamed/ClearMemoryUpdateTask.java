/*
 * Moves the widget's clip-drawable progress one step per run and mirrors it as a percent. The
 * level changes by 5 times getState, and the percent is that level divided by getMaxLevel in
 * integer arithmetic. At the exact percents 61, 91 and 6 the image is swapped to another clip
 * bitmap, each swap only once as guarded by its widget flag, and the old level is copied onto the
 * new drawable.
 */
package unnamed;

import android.graphics.drawable.ClipDrawable;

import com.baidu.launcherex.widget.ClearMemoryWidgetLocal;

public final class ClearMemoryUpdateTask implements Runnable {
    final ClearMemoryWidgetLocal widget;

    public ClearMemoryUpdateTask(ClearMemoryWidgetLocal widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        if (ClearMemoryWidgetLocal.getProgressImage(widget) != null && ClearMemoryWidgetLocal.getClipDrawable(widget) != null) {
            // If getMaxLevel returned 100 and getState 1, a level of 6095 steps to 6100, giving a
            // target of 61.
            ClearMemoryWidgetLocal.getClipDrawable(widget).setLevel(ClearMemoryWidgetLocal.getClipDrawable(widget).getLevel()
                    + 5 * ClearMemoryWidgetLocal.getState(widget));
            ClearMemoryWidgetLocal.setTargetPercent(widget, ClearMemoryWidgetLocal.getClipDrawable(widget).getLevel()
                    / ClearMemoryWidgetLocal.getMaxLevel(widget));
            // The text follows the target only while the target does not exceed the current
            // percent.
            if (ClearMemoryWidgetLocal.getTargetPercent(widget) <= ClearMemoryWidgetLocal.getCurrentPercent(widget)) {
                ClearMemoryWidgetLocal.getProgressText(widget).setText(new StringBuilder()
                        .append(ClearMemoryWidgetLocal.getTargetPercent(widget)).append("%").toString());
            }
            // These are exact-equality checks, so a threshold is caught only when some step lands
            // its percent exactly on it.
            if (ClearMemoryWidgetLocal.getTargetPercent(widget) == 61) {
                if (!ClearMemoryWidgetLocal.isFinished(widget)) {
                    ClearMemoryWidgetLocal.markFinished(widget);
                    int level = ClearMemoryWidgetLocal.getClipDrawable(widget).getLevel();
                    // State 1 picks mid here and full at 91; other states pick min here and mid at
                    // 91.
                    if (ClearMemoryWidgetLocal.getState(widget) == 1)
                        ClearMemoryWidgetLocal.getProgressImage(widget).setImageResource(DrawableIds.clear_clip_bitmap_mid);
                    else
                        ClearMemoryWidgetLocal.getProgressImage(widget).setImageResource(DrawableIds.clear_clip_bitmap_min);
                    // Setting a new image replaces the ClipDrawable, so the widget's reference is
                    // refreshed and the saved level is applied. The new drawable continues from
                    // where the old one stood.
                    ClearMemoryWidgetLocal.setClipDrawable(widget, (ClipDrawable) ClearMemoryWidgetLocal
                            .getProgressImage(widget).getDrawable());
                    ClearMemoryWidgetLocal.getClipDrawable(widget).setLevel(level);
                }
            } else if (ClearMemoryWidgetLocal.getTargetPercent(widget) == 91) {
                if (!ClearMemoryWidgetLocal.isReady(widget)) {
                    ClearMemoryWidgetLocal.markReady(widget);
                    int level = ClearMemoryWidgetLocal.getClipDrawable(widget).getLevel();
                    if (ClearMemoryWidgetLocal.getState(widget) == 1) {
                        ClearMemoryWidgetLocal.getProgressImage(widget).
                                setImageResource(DrawableIds.clear_clip_bitmap_full);
                    } else {
                        ClearMemoryWidgetLocal.getProgressImage(widget).
                                setImageResource(DrawableIds.clear_clip_bitmap_mid);
                    }
                    ClearMemoryWidgetLocal.setClipDrawable(widget, (ClipDrawable) ClearMemoryWidgetLocal
                            .getProgressImage(widget).getDrawable());
                    ClearMemoryWidgetLocal.getClipDrawable(widget).setLevel(level);
                }
            } else if (ClearMemoryWidgetLocal.getTargetPercent(widget) == 6) {
                if (!ClearMemoryWidgetLocal.isDone(widget)) {
                    ClearMemoryWidgetLocal.markDone(widget);
                    int level = ClearMemoryWidgetLocal.getClipDrawable(widget).getLevel();
                    ClearMemoryWidgetLocal.getProgressImage(widget).
                            setImageResource(DrawableIds.clear_clip_bitmap_min);
                    ClearMemoryWidgetLocal.setClipDrawable(widget,
                            (ClipDrawable) ClearMemoryWidgetLocal.getProgressImage(widget).getDrawable());
                    ClearMemoryWidgetLocal.getClipDrawable(widget).setLevel(level);
                }
            }
        }
    }
}
