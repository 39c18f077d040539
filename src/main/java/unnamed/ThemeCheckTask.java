/*
 * Runs a theme or package lookup on ThemeManager's executor and tells the handler whether it found
 * anything: code 6 for at least one result, 7 otherwise.
 */
package unnamed;

import android.os.Handler;

final class ThemeCheckTask implements Runnable {
    final ThemeManager manager;
    private final String themeOrPackage;
    private final Handler handler;

    ThemeCheckTask(ThemeManager manager2, String themeOrPackage2, Handler handler2) {
        this.manager = manager2;
        this.themeOrPackage = themeOrPackage2;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        // fetchSearchResults returns false both for a failed request and for an empty result, so
        // both send 7.
        if (!manager.fetchSearchResults(this.themeOrPackage)) {
            this.handler.sendEmptyMessage(7);
        } else {
            this.handler.sendEmptyMessage(6);
        }
    }
}
