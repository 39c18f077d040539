/*
 * Shows the widget's current percent as text and as clip level, toasts how much memory was
 * released, and then calls resetRunning.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.launcherex.widget.ClearMemoryWidgetLocal;
import com.baidu.launcherex.widget.ClearMemoryWidgetProvider;

public final class ClearMemoryToastTask implements Runnable {
    final ClearMemoryWidgetLocal widget;

    public ClearMemoryToastTask(ClearMemoryWidgetLocal widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        ClearMemoryWidgetLocal.getProgressText(widget).setText(new StringBuilder().append(ClearMemoryWidgetLocal
                .getCurrentPercent(widget)).append("%").toString());
        // The clip level is the percent times the widget's max level, the reverse of the division
        // in ClearMemoryUpdateTask.
        ClearMemoryWidgetLocal.getClipDrawable(widget).setLevel(
                ClearMemoryWidgetLocal.getCurrentPercent(widget) * ClearMemoryWidgetLocal.getMaxLevel(widget));
        String content = null;
        // Zero released memory uses clear_0; any other amount is formatted into clear_size.
        if (ClearMemoryWidgetLocal.getReleasedMemory(widget) == 0)
            content = ClearMemoryWidgetLocal.getAppContext(widget).getResources()
                    .getString(StringResourceIds.clear_0);
        else
            content = ClearMemoryWidgetLocal.getAppContext(widget).getResources()
                    .getString(StringResourceIds.clear_size, ClearMemoryWidgetLocal.getReleasedMemory(widget));
        // One static toast in ClearMemoryWidgetProvider is created on first use; after that only
        // its text is replaced before show.
        if (ClearMemoryWidgetProvider.toast == null) {
            ClearMemoryWidgetProvider.toast = Toast
                    .makeText(ClearMemoryWidgetLocal.getAppContext(widget), content, Toast.LENGTH_SHORT);
        } else {
            ClearMemoryWidgetProvider.toast.setText(content);
        }
        ClearMemoryWidgetProvider.toast.show();
        ClearMemoryWidgetLocal.resetRunning(widget);
    }
}
