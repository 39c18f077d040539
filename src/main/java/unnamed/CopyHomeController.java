/*
 * Lists other home-screen apps whose favorites content provider can be read, shows them in a popup
 * menu, and runs a copy of the chosen one on a dedicated worker thread. showCopyMenu calls
 * loadHomeApps to fill entries, and each menu item's listener later calls startCopy with that
 * entry's index. startCopy queues a progress dialog request and a HomeCopyTask on the worker
 * handler, so both run on the same thread. The launcher, workspace, entries and occupied fields
 * are public or package-visible for the helper classes that receive this controller.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.launcher.Workspace;
import com.baidu.launcherex.app.BaiduLauncher;

import java.util.ArrayList;
import java.util.List;

public final class CopyHomeController {
    /**
     * Set to the launcher; listeners use it for strings, analytics and dialogs.
     */
    Context context;
    private View anchorView;
    public BaiduLauncher launcher;
    public Workspace workspace;
    /**
     * Raw list of AppItem, rebuilt by each loadHomeApps call; menu positions index into it.
     */
    public List entries;
    /**
     * Read by tryPlaceItem as [0][row][column]; it must be filled before that call, or the null
     * array access throws.
     */
    boolean[][][] occupied;
    /**
     * Overwritten by the constructor; true suppresses the empty-list toast and the confirmation
     * dialog.
     */
    boolean firstStart = true;
    ProgressDialog progressDialog = null;
    UiThreadPoster uiPoster = new UiThreadPoster();
    /**
     * Single background thread on which the progress request and copy task run in the order they
     * are posted.
     */
    private final HandlerThread workerThread = new HandlerThread("launcher-copy");
    int index;
    /**
     * Reset to -1 by every startCopy call.
     */
    int lastIndex = -1;
    final Handler handler;
    public CopyHomeController(BaiduLauncher launcher,
                                      View anchorView, boolean firstStart) {
        this.context = launcher;
        this.workspace = launcher.workspace;
        this.anchorView = anchorView;
        this.firstStart = firstStart;

        // The thread must be running before getLooper, which returns null for a thread that has
        // not started, so the handler line depends on this order.
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        this.launcher = launcher;
        this.index = 0;
    }

    /**
     * Entries load synchronously on the calling thread, so all package and provider queries finish
     * before the popup appears.
     */
    public final void showCopyMenu() {
        loadHomeApps(false);
        // With an empty list no popup is built; a toast with the no_copy_home string appears only
        // when this is not the first start.
        if (entries != null && entries.size() > 0) {
            // Any exception while building or showing the popup is swallowed, leaving no menu on
            // screen.
            try {
                OptionMenuView menu = new OptionMenuView(
                        context, LayoutIds2.custom_context_menu_for_list,
                        LayoutIds2.custom_context_menu_for_list_item);
                menu.addParentRule(RelativeLayout.CENTER_HORIZONTAL);
                menu.addParentRule(RelativeLayout.CENTER_VERTICAL);

                menu.setHeader(context.getText(StringResourceIds.select_copy_home).toString());
                menu.attachView();

                // Item i gets a listener holding i, so a tap maps back to entries.get(i).
                for (int i = 0; i < entries.size(); i++)
                    menu.addItemWithDrawable(((AppItem) entries.get(i)).title,
                            ((AppItem) entries.get(i)).icon
                            , new CopyHomeClickListener(this, i));

                menu.bindAdapter();

                final MenuPopupWindow popup = new MenuPopupWindow(menu);
                popup.setFocusable(true);
                popup.setOutsideTouchable(false);
                popup.installDismissListeners();
                popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                popup.setAnimationStyle(android.R.style.Animation_Toast);
                popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
            }

        } else {
            if (!firstStart) {
                Toast.makeText(context,
                        context.getString(StringResourceIds.no_copy_home),
                        Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * With systemOnly true, only apps carrying FLAG_SYSTEM are listed; false lists every home app
     * with readable data. The calling app's own package is always skipped.
     */
    public final void loadHomeApps(boolean systemOnly) {

        PackageManager manager = null;

        Intent intent;
        Cursor cr = null;
        Cursor cr_old = null;
        Uri cptUri = null;


        // A new list each call, so repeated calls replace rather than append.
        entries = new ArrayList();
        boolean hasData = false;
        intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.HOME");
        manager = context.getPackageManager();

        List activities = manager.queryIntentActivities(intent, 0);

        for (int i = 0; i < activities.size(); i++) {
            // Sent for every home activity found, including this app's own, since it comes before
            // the skip.
            Analytics.trackEvent(context, "33", ((ResolveInfo) activities.get(i)).loadLabel(manager).toString());
            // Reset per iteration so the finally block closes only this iteration's cursors and no
            // earlier URI is stored.
            hasData = false;
            cptUri = null;
            cr = null;
            cr_old = null;
            if (((ResolveInfo) activities.get(i)).activityInfo.packageName
                    .equals(context.getPackageName()))
                continue;
            try {
                cptUri = Uri.parse("content://"
                        + ((ResolveInfo) activities.get(i)).activityInfo.packageName
                        + ".settings/favorites");
                ContentResolver cResolver = context.getContentResolver();
                cr = cResolver.query(cptUri, null, null, null, null);
                // A cursor with at least one column counts as readable data; the row count is not
                // checked.
                if (cr != null && cr.getColumnCount() > 0) {
                    hasData = true;
                } else {
                    if (((ResolveInfo) activities.get(i)).activityInfo.packageName
                            .equals("com.android.launcher")) {
                        cptUri = Uri.parse("content://"
                                + ((ResolveInfo) activities.get(i)).activityInfo.packageName
                                + "2.settings/favorites");
                        cr_old = cResolver.query(cptUri, null, null, null, null);
                        if (cr_old != null && cr_old.getColumnCount() > 0) {
                            hasData = true;
                        }
                    }
                }


                // Reads as: data found and (not systemOnly, or the app is a system app).
                if (hasData && ((systemOnly && (((ResolveInfo) activities.get(i)).activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                        || (!systemOnly))
                        ) {
                    AppItem item = new AppItem(this);
                    item.title = ((ResolveInfo) activities.get(i)).activityInfo.applicationInfo
                            .loadLabel(manager).toString();
                    // An app whose label equals the launcher_name string is shown with the
                    // launcher_system string instead.
                    if(item.title.equals(context.getString(StringResourceIds.launcher_name)))
                        item.title = context.getString(StringResourceIds.launcher_system);
                    item.icon = ((ResolveInfo) activities.get(i)).loadIcon(manager);
                    // Stores the URI that produced data, which is the fallback URI when the first
                    // query returned nothing usable.
                    item.uri = cptUri;
                    entries.add(item);

                }
            } catch (Exception ex) {
                // A failure for one package is logged and skipped; the loop continues with the
                // next.
                Analytics.trackEvent(
                        context,
                        "26",
                        ex.toString());
                ex.printStackTrace();

            } finally {
                // Both cursors are closed here whether the queries succeeded, returned nothing or
                // threw.
                if (cr != null) {
                    cr.close();
                }
                if (cr_old != null) {
                    cr_old.close();
                }

            }
        }
    }

    /**
     * index selects a position in entries; hasCleaned true skips the progress dialog request.
     */
    public final void startCopy(int index, boolean hasCleaned) {
        lastIndex = -1;
        if(!hasCleaned) {
            handler.post(new CopyHomePostRunnable(this));
        }
        HomeCopyTask copyTask = new HomeCopyTask(this,index, hasCleaned);
        // Called on the worker thread itself, the task runs inline, before the progress request
        // just posted; from any other thread it is queued behind that request.
        if (workerThread.getThreadId() == Process.myTid()) {
            copyTask.run();
        } else {
            handler.post(copyTask);
        }
    }


    /**
     * Checks the first four cells of row 0 in occupied[0]; if none is set it adds itemInfo on
     * screen autoPageScreen with a 4x1 span and returns true, otherwise it returns false and adds
     * nothing.
     */
    public final boolean tryPlaceItem(int autoPageScreen,LauncherItemInfo itemInfo) {
        CellPosition position = new CellPosition();
        position.screen = autoPageScreen;
        position.spanX = 4;
        position.spanY = 1;
        int xCount = position.spanX;
        int count = position.spanY;
        boolean available =true;
        // With spanY 1 the outer loop runs once, so the inner break ends the whole check.
        for (int yPos=0; yPos < count; yPos++)
            for (int xPos=0; xPos < xCount; xPos++) {
                if (occupied[0][yPos][xPos]) {
                    available = false;
                    break;
                }
            }
        if (available) {
            launcher.addItemAt(itemInfo, position);
            return true;
        } else {
            return false;
        }
    }

}
