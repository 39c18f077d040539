/*
 * Timer task that calls updateProgress on its widget each time the timer fires.
 */
package unnamed;

import com.baidu.launcherex.widget.ClearMemoryWidgetLocal;

import java.util.TimerTask;

public final class ClearMemoryTimerTask extends TimerTask {
    final ClearMemoryWidgetLocal widget;

    public ClearMemoryTimerTask(ClearMemoryWidgetLocal widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        widget.updateProgress();
    }
}
