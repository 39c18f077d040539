/*
 * Runnable whose run only calls showCopyMenu on the CopyHomeController given at construction, so
 * the menu opens whenever the runnable executes.
 */
package unnamed;

import com.baidu.launcherex.app.BaiduLauncher;

public final class RunnableTask implements Runnable {
    private final CopyHomeController controller;
    final BaiduLauncher launcher;
	
    public RunnableTask(final BaiduLauncher launcher, final CopyHomeController controller) {
        this.launcher = launcher;
        this.controller = controller;
    }

	@Override
	public final void run() {
        controller.showCopyMenu();
	}
}
