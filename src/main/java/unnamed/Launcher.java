package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher.Launcher2Provider;
import com.android.launcher.ActionButton;
import com.android.launcher.AllAppsSlidingView;
import com.android.launcher.CellLayout;
import com.android.launcher.DesktopIndicator;
import com.android.launcher.DragGrid;
import com.android.launcher.FolderIcon;
import com.android.launcher.LiveFolder;
import com.android.launcher.LiveFolderIcon;
import com.android.launcher.UserFolder;
import com.android.launcher.Workspace;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The home screen: the desktop screens with their shortcuts and widgets, the dock, and the app
 * drawer. Items come from the LauncherModel, which reads them from Launcher2Provider; the
 * launcher shows them, starts them on a click and adds or removes them as the user or the package
 * manager asks.
 */
public class Launcher extends Activity implements View.OnClickListener, View.OnLongClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    static final int REQUEST_PICK_SHORTCUT = 1;
    static final int REQUEST_CREATE_SHORTCUT = 2;
    static final int REQUEST_PICK_APPWIDGET = 3;
    static final int REQUEST_CREATE_APPWIDGET = 4;
    /** Items bound to the desktop in one pass of the binding handler. */
    private static final int ITEMS_CHUNK = 6;

    public static LauncherModel model;

    public Workspace workspace;
    /** The desktop's widgets are looked up through this container. */
    public Workspace widgetContainer;
    public AllAppsSlidingView appsView;
    public View dockView;
    public DesktopIndicator pageIndicator;
    public ActionButton firstActionButton;
    public ActionButton secondActionButton;
    public ActionButton thirdActionButton;
    public ActionButton fourthActionButton;
    private View allAppsButton;

    public boolean dialogOpen;
    public boolean isFolderOpen;
    public boolean contextMenuShowing;
    public boolean menuLocked;
    public boolean themeChanged;
    public boolean popupShowing;
    public boolean dataLoaded;
    public ProgressDialog progressDialog;
    /** Drags items between the drawer, the desktop, folders and the delete zone. */
    public DragController dragController;
    /** The bars hidden while an item is dragged, shown again after: the page indicator and the dock. */
    public View topBarView;
    public View bottomBarView;
    public boolean barsEnabled = true;
    public int displayMode = 1;
    private boolean dragging;
    /** The screen manager's entries while it is open. */
    public DragAdapter screenAdapter;
    private PopupWindow screenPopup;
    private boolean touchDown;
    private float touchX;
    private float touchY;

    /** State of an advert update download. */
    public JSONObject updateResult;
    public String downloadUrl;
    public boolean updateFailed;
    public android.app.NotificationManager notificationManager;

    /** The folder being renamed, while the rename dialog is open. */
    public LabeledItemInfo renameItem;
    public boolean isRenaming;
    /** Set when a renamed folder had no icon to update, so the folders are bound again. */
    public boolean pendingFolderUpdate;
    private RenameDialogHelper renameHelper;
    /** The new-folder dialog's state while it is open. */
    ProgressDialogHelper progressHelper;
    private boolean settingsChanged;
    private FolderBase openFolder;
    private AppWidgetHost appWidgetHost;
    private final WidgetRoot widgetRoot = new WidgetRoot(this);
    private PackageChangeReceiver packageReceiver;
    private final WorkspaceObserver workspaceObserver = new WorkspaceObserver(this);
    private final ProviderObserver providerObserver = new ProviderObserver(this);
    /** Where a shortcut or widget being picked will go. */
    private CellPosition pendingPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null) {
            model = new LauncherModel();
        }
        appWidgetHost = new AppWidgetHost(this, 1024);
        appWidgetHost.startListening();
        setContentView(LayoutIds2.launcher);
        setupViews();

        packageReceiver = new PackageChangeReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        IntentFilter externalFilter = new IntentFilter(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        externalFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        registerReceiver(packageReceiver, externalFilter);
        // Writes of others (the home copy, other apps) notify on the favorites; the model's own don't.
        getContentResolver().registerContentObserver(FavoritesTable.CONTENT_URI, true, workspaceObserver);
        getContentResolver().registerContentObserver(Launcher2Provider.appWidgetResetUri, true, providerObserver);
        widgetRoot.register();

        model.startLoader(false, this, true, true);
    }

    private void setupViews() {
        workspace = (Workspace) findViewById(ResourceIds2.workspace);
        widgetContainer = workspace;
        workspace.setLauncher(this);
        int screens = GridSettings.getScreenCount(this);
        for (int i = 0; i < screens; i++) {
            workspace.addScreen(i);
            workspace.getScreen(i).setGridSize(GridSettings.getColumnCount(this), GridSettings.getRowCount(this));
        }
        workspace.setDefaultScreen(Math.min(GridSettings.getDefaultScreen(this), screens - 1));
        pageIndicator = (DesktopIndicator) findViewById(ResourceIds2.desktop_indicator);
        workspace.setIndicator(pageIndicator);
        workspace.setCurrentScreen(workspace.getDefaultScreen());

        appsView = (AllAppsSlidingView) findViewById(ResourceIds2.all_apps_view);
        appsView.setLauncher(this);
        DesktopIndicator drawerIndicator = (DesktopIndicator) findViewById(ResourceIds2.drawer_indicator);
        appsView.setDrawerIndicator(drawerIndicator);
        appsView.setPageMarker(drawerIndicator);

        dockView = findViewById(ResourceIds2.dockbar);
        firstActionButton = (ActionButton) findViewById(ResourceIds2.LAB);
        secondActionButton = (ActionButton) findViewById(ResourceIds2.RAB);
        thirdActionButton = (ActionButton) findViewById(ResourceIds2.LAB2);
        fourthActionButton = (ActionButton) findViewById(ResourceIds2.RAB2);
        ActionButton[] buttons = getActionButtons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setLauncher(this);
            buttons[i].setOnLongClickListener(this);
            // Portrait (1) reads upward swipes, landscape leftward ones.
            buttons[i].setOrientation(getResources().getConfiguration().orientation);
        }
        allAppsButton = findViewById(ResourceIds2.MAB);
        allAppsButton.setOnClickListener(this);

        topBarView = pageIndicator;
        bottomBarView = dockView;
        dragController = new DragController(this);
        dragController.addDropTarget(workspace);
        dragController.addDropTarget((DropTarget) findViewById(ResourceIds2.delete_zone));
        dragController.setVisibilityListener(new BarVisibilityController(this));
        appsView.setDragger(dragController);
        workspace.setOnLongClickListener(this);
        applyTheme();
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * Starts dragging the view's item when a finger is down on the launcher (a long press); the
     * popup or dialog the press opened closes once the finger moves.
     */
    public final boolean startDrag(View view, DragSource source, Object dragInfo, Object pending) {
        if (touchDown) {
            dragController.startDrag(view, source, dragInfo, pending, touchX, touchY);
            // The views under the finger let go of the press; the drag has the touch from now on.
            long now = android.os.SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, touchX, touchY, 0);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return touchDown;
    }

    /** While an item is dragged, the touch events go to the drag. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        touchDown = action == MotionEvent.ACTION_DOWN || (touchDown && action == MotionEvent.ACTION_MOVE);
        touchX = ev.getX();
        touchY = ev.getY();
        if (dragController != null && dragController.isDragging()) {
            return dragController.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The theme's dock bar, drawer background and all-apps button; the page dots draw from it too. */
    private void applyTheme() {
        LauncherTheme theme = LauncherTheme.getInstance(this);
        theme.scheduleBackground(dockView);
        theme.applyDrawerBackground(appsView);
        ((ImageView) allAppsButton).setImageDrawable(theme.getAllAppsButtonDrawable());
        pageIndicator.invalidate();
    }

    /** The dock buttons by their index in the favorites (cellX of container -101). */
    private ActionButton[] getActionButtons() {
        return new ActionButton[] { firstActionButton, thirdActionButton, secondActionButton, fourthActionButton };
    }

    public static LauncherModel getModel() {
        return model;
    }

    public final Workspace getWorkspace() {
        return workspace;
    }

    public final CellLayout getCellLayout(int screen) {
        return (CellLayout) workspace.getChildAt(screen);
    }

    public final AppWidgetHost getAppWidgetHost() {
        return appWidgetHost;
    }

    // ---- binding, driven by ItemBindingHandler

    /**
     * Binds up to ITEMS_CHUNK items from start, then asks for the next chunk, or for the widgets
     * once the items are done.
     */
    static void bindItems(Launcher launcher, ItemBindingHandler handler, ArrayList items, int start, int end) {
        if (start == 0) {
            for (int i = 0; i < launcher.workspace.getChildCount(); i++) {
                launcher.workspace.getScreen(i).removeAllViews();
            }
        }
        int last = Math.min(start + ITEMS_CHUNK, end);
        for (int i = start; i < last; i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            View view = launcher.createItemView(item);
            if (view != null) {
                launcher.workspace.addInScreen(view, item.screen, item.cellX, item.cellY, item.spanX, item.spanY);
            }
        }
        if (last < end) {
            handler.obtainMessage(1, last, end).sendToTarget();
        } else {
            handler.scheduleIdle();
        }
    }

    /**
     * Binds one widget a pass, those of the current screen first.
     */
    static void bindPending(Launcher launcher, ItemBindingHandler handler, LinkedList pending) {
        if (pending.isEmpty()) {
            handler.finishBinding();
            return;
        }
        AppWidgetInfo info = (AppWidgetInfo) pending.removeFirst();
        AppWidgetProviderInfo providerInfo = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(info.appWidgetId);
        if (providerInfo != null) {
            info.hostView = launcher.appWidgetHost.createView(launcher, info.appWidgetId, providerInfo);
            info.hostView.setTag(info);
            info.hostView.setOnLongClickListener(launcher);
            launcher.workspace.addInScreen(info.hostView, info.screen, info.cellX, info.cellY, info.spanX, info.spanY);
            launcher.widgetRoot.ready(info.hostView);
        }
        handler.scheduleIdle();
    }

    /**
     * The desktop is bound: the dock gets its items and the drawer its applications.
     */
    static void finishBinding(Launcher launcher, ItemBindingHandler handler, AppsAdapter apps) {
        ActionButton[] buttons = launcher.getActionButtons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setCurrentInfo(null);
        }
        ArrayList dockItems = model.getDockItems();
        for (int i = 0; i < dockItems.size(); i++) {
            ItemInfo item = (ItemInfo) dockItems.get(i);
            if (item.cellX >= 0 && item.cellX < buttons.length) {
                buttons[item.cellX].setCurrentInfo(item);
            }
        }
        launcher.appsView.setAdapter(apps);
        FolderUtils.assignGroup(launcher, SettingsPrefs.getInstance(launcher).getGroup());
        launcher.dataLoaded = true;
        launcher.onDesktopBound();
    }

    /**
     * Runs once the desktop is bound, for the start-up steps that need it: the home screen's
     * first-start copy, its adverts and its default-launcher prompt.
     */
    public void onDesktopBound() {
    }

    /**
     * The view of a desktop item: a shortcut or folder icon with its label, or the layout of a
     * widget of this app.
     */
    public final View createItemView(ItemInfo item) {
        ViewGroup parent = workspace.getScreen(Math.max(0, Math.min(item.screen, workspace.getChildCount() - 1)));
        View view;
        if (item instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) item;
            TextView tv = (TextView) LayoutInflater.from(this).inflate(LayoutIds2.desktop_application_item, parent, false);
            if (!info.filtered) {
                info.icon = IconUtilities.createIcon(info.icon, this);
                info.filtered = true;
            }
            tv.setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
            tv.setText(info.title);
            view = tv;
        } else if (item instanceof UserFolderInfo) {
            view = FolderIcon.create(LayoutIds2.folder_icon, this, parent, (UserFolderInfo) item);
        } else if (item instanceof LiveFolderInfo) {
            view = LiveFolderIcon.create(LayoutIds2.live_folder_icon, this, parent, (LiveFolderInfo) item);
        } else if (item instanceof LauncherItemInfo) {
            view = LayoutInflater.from(this).inflate(((LauncherItemInfo) item).layoutId, parent, false);
            if (item instanceof AdvertItem) {
                AdvertItem advert = (AdvertItem) item;
                ((TextView) view.findViewById(ResourceIds2.widget_advert_name)).setText(advert.name);
            }
        } else {
            return null;
        }
        view.setTag(item);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    // ---- adding items

    /**
     * Puts an application's shortcut in the first free cell from the position's screen on, trying
     * the following screens when that one is full. With bind false only the database row is
     * written, and the desktop shows it at the next load.
     */
    public final boolean addApplication(Context context, Intent intent, CellPosition pos, boolean bind) {
        int[] cell = new int[2];
        for (int i = 0; i < workspace.getChildCount(); i++) {
            int screen = (pos.screen + i) % workspace.getChildCount();
            if (getCellLayout(screen).findCellForSpan(cell, 1, 1)) {
                CellPosition target = new CellPosition();
                target.screen = screen;
                target.cellX = cell[0];
                target.cellY = cell[1];
                return addShortcut(context, intent, target, bind);
            }
        }
        Toast.makeText(context, StringResourceIds.out_of_space, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Puts the shortcut on the position's cell when it is free, else as addApplication does.
     */
    public final boolean addApplicationAtCell(Context context, Intent intent, CellPosition pos, boolean bind) {
        if (getCellLayout(pos.screen).isCellAvailable(pos.cellX, pos.cellY, 1, 1)) {
            return addShortcut(context, intent, pos, bind);
        }
        return addApplication(context, intent, pos, bind);
    }

    private boolean addShortcut(Context context, Intent intent, CellPosition pos, boolean bind) {
        ShortcutInfo info = LauncherModel.makeShortcut(context, intent);
        if (info == null) {
            return false;
        }
        placeItem(info, pos, bind);
        return true;
    }

    private void placeItem(ItemInfo item, CellPosition pos, boolean bind) {
        item.spanX = pos.spanX;
        item.spanY = pos.spanY;
        LauncherModel.addItemToDatabase(this, item, FavoritesTable.CONTAINER_DESKTOP, pos.screen, pos.cellX, pos.cellY);
        model.addDesktopItem(item);
        if (bind) {
            View view = createItemView(item);
            if (view != null) {
                workspace.addInScreen(view, pos.screen, pos.cellX, pos.cellY, pos.spanX, pos.spanY);
            }
        }
    }

    /**
     * Adds one of this app's widgets at the position, with the position's span.
     */
    public final void addItemAt(LauncherItemInfo item, CellPosition pos) {
        placeItem(item, pos, true);
    }

    /**
     * Adds the named widget of this app on the position's screen: on its cell when the widget
     * fits there, else on the first free area of the widget's span.
     */
    public final void addCustomWidget(CellPosition pos, String kind) {
        LauncherItemInfo info;
        if ("custom_widget_switcher".equals(kind)) {
            info = SwitchWidgetInfo.create();
        } else if ("custom_widget_clock".equals(kind)) {
            info = HomeWidgetInfo.create();
        } else if ("custom_widget_clear_memory".equals(kind)) {
            info = ClearMemoryWidgetInfo.create();
        } else if ("custom_widget_search".equals(kind)) {
            info = SearchWidgetInfo.create();
        } else {
            return;
        }
        CellLayout layout = getCellLayout(pos.screen);
        CellPosition target = new CellPosition();
        target.screen = pos.screen;
        target.spanX = info.spanX;
        target.spanY = info.spanY;
        int[] cell = new int[] { pos.cellX, pos.cellY };
        if (!layout.isCellAvailable(pos.cellX, pos.cellY, info.spanX, info.spanY)
                && !layout.findCellForSpan(cell, info.spanX, info.spanY)) {
            Toast.makeText(this, StringResourceIds.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        target.cellX = cell[0];
        target.cellY = cell[1];
        addItemAt(info, target);
    }

    /**
     * Whether the position's screen has a free cell; a toast tells when it has none.
     */
    public final boolean checkCellAvailable(CellPosition pos) {
        if (getCellLayout(pos.screen).findCellForSpan(new int[2], 1, 1)) {
            return true;
        }
        Toast.makeText(this, StringResourceIds.out_of_space, Toast.LENGTH_SHORT).show();
        return false;
    }

    public final boolean isLocked() {
        return getSharedPreferences("launcher.preferences.almostnexus", MODE_PRIVATE).getBoolean("desktopLocked", false);
    }

    public final void setSettingsChanged(boolean changed) {
        settingsChanged = changed;
    }

    /**
     * Lets the user pick a shortcut in the launcher's own picker; it goes to the position.
     */
    public final void openShortcutChooser(int titleResId, CellPosition pos) {
        pendingPosition = pos;
        new ShortcutPicker(this).show(titleResId);
    }

    public final void startWidgetPicker(Intent pickIntent, CellPosition pos) {
        pendingPosition = pos;
        startActivityForResultSafely(pickIntent, REQUEST_PICK_APPWIDGET);
    }

    /**
     * Opens the system's wallpaper choice.
     */
    public final void showWidgetDrawer() {
        startActivitySafely(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), getText(StringResourceIds.ccm_wallpaper)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || pendingPosition == null) {
            if (requestCode == REQUEST_PICK_APPWIDGET || requestCode == REQUEST_CREATE_APPWIDGET) {
                int appWidgetId = data == null ? -1 : data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                if (appWidgetId != -1) {
                    appWidgetHost.deleteAppWidgetId(appWidgetId);
                }
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_SHORTCUT:
                // The own picker's entry is a finished shortcut, or an activity that makes one.
                Intent picked = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                if (picked == null) {
                    startActivityForResultSafely(data, REQUEST_CREATE_SHORTCUT);
                } else if (Intent.ACTION_CREATE_SHORTCUT.equals(picked.getAction())) {
                    startActivityForResultSafely(picked, REQUEST_CREATE_SHORTCUT);
                } else {
                    completeAddShortcut(data);
                }
                break;
            case REQUEST_CREATE_SHORTCUT:
                completeAddShortcut(data);
                break;
            case REQUEST_PICK_APPWIDGET:
                int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
                if (info == null) {
                    // The picker's own entry of this app: the search widget.
                    appWidgetHost.deleteAppWidgetId(appWidgetId);
                    addCustomWidget(pendingPosition, "custom_widget_search");
                } else if (info.configure != null) {
                    Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                    configure.setComponent(info.configure);
                    configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    startActivityForResultSafely(configure, REQUEST_CREATE_APPWIDGET);
                } else {
                    completeAddAppWidget(appWidgetId);
                }
                break;
            case REQUEST_CREATE_APPWIDGET:
                completeAddAppWidget(data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
                break;
        }
    }

    private void completeAddShortcut(Intent data) {
        Intent intent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        if (intent == null) {
            return;
        }
        ShortcutInfo info = new ShortcutInfo();
        info.itemType = 1;
        info.intent = intent;
        info.setLabel(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Parcelable bitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (bitmap instanceof Bitmap) {
            info.icon = new BitmapDrawable(getResources(), (Bitmap) bitmap);
        } else {
            info.icon = getResources().getDrawable(DrawableIds.ic_launcher_application);
        }
        info.iconResource = (Intent.ShortcutIconResource) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        int[] cell = new int[] { pendingPosition.cellX, pendingPosition.cellY };
        CellLayout layout = getCellLayout(pendingPosition.screen);
        if (!layout.isCellAvailable(cell[0], cell[1], 1, 1) && !layout.findCellForSpan(cell, 1, 1)) {
            Toast.makeText(this, StringResourceIds.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        CellPosition pos = new CellPosition();
        pos.screen = pendingPosition.screen;
        pos.cellX = cell[0];
        pos.cellY = cell[1];
        placeItem(info, pos, true);
    }

    /**
     * A widget takes a cell area by its minimum size, about 74 dp a cell.
     */
    private void completeAddAppWidget(int appWidgetId) {
        AppWidgetProviderInfo providerInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        if (providerInfo == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        CellLayout layout = getCellLayout(pendingPosition.screen);
        int spanX = Math.min(layout.getCountX(), Math.max(1, (int) Math.ceil(providerInfo.minWidth / density / 74f)));
        int spanY = Math.min(layout.getCountY(), Math.max(1, (int) Math.ceil(providerInfo.minHeight / density / 74f)));
        int[] cell = new int[2];
        if (!layout.findCellForSpan(cell, spanX, spanY)) {
            appWidgetHost.deleteAppWidgetId(appWidgetId);
            Toast.makeText(this, StringResourceIds.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        AppWidgetInfo info = new AppWidgetInfo(appWidgetId);
        CellPosition pos = new CellPosition();
        pos.screen = pendingPosition.screen;
        pos.cellX = cell[0];
        pos.cellY = cell[1];
        pos.spanX = spanX;
        pos.spanY = spanY;
        placeItem(info, pos, false);
        info.hostView = appWidgetHost.createView(this, appWidgetId, providerInfo);
        info.hostView.setTag(info);
        info.hostView.setOnLongClickListener(this);
        workspace.addInScreen(info.hostView, pos.screen, pos.cellX, pos.cellY, spanX, spanY);
        widgetRoot.ready(info.hostView);
    }

    /**
     * Puts the shortcut given as an intent uri on the screen's cell of the index, row by row; when
     * that cell is taken, on a free one.
     */
    static void handleShortcut(Launcher launcher, String shortcut, int screen, int cell) {
        Intent intent;
        try {
            intent = Intent.parseUri(shortcut, 0);
        } catch (java.net.URISyntaxException e) {
            return;
        }
        CellLayout layout = launcher.getCellLayout(screen);
        CellPosition pos = new CellPosition();
        pos.screen = screen;
        pos.cellX = cell % layout.getCountX();
        pos.cellY = cell / layout.getCountX();
        launcher.addApplicationAtCell(launcher, intent, pos, true);
    }

    // ---- reloading

    /** Loads the desktop again from the database; with apps true the drawer's list too. */
    final void reload(boolean apps) {
        model.startLoader(false, this, apps, true);
    }

    final void reloadApps() {
        reload(true);
    }

    final void refreshWorkspace(boolean apps) {
        reload(apps);
    }

    static void reloadWorkspace(Launcher launcher) {
        launcher.reload(false);
    }

    /** Widget providers changed: the desktop binds its widgets again. */
    static void refreshProviders(Launcher launcher) {
        launcher.reload(false);
    }

    // ---- packages

    /**
     * Puts a shortcut of each launchable activity of a newly installed package on the desktop,
     * from the default screen on.
     */
    public final void bindPackages(String packageName, boolean locked) {
        List infos = LauncherModel.findActivitiesForPackage(this, packageName);
        CellPosition pos = new CellPosition();
        pos.screen = workspace.getDefaultScreen();
        for (int i = 0; i < infos.size(); i++) {
            ResolveInfo info = (ResolveInfo) infos.get(i);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            addApplication(this, intent, pos, !locked);
        }
    }

    /**
     * Removes the desktop shortcuts of a package, from the screens, the model and the database.
     */
    static void removePackageItems(Launcher launcher, String packageName) {
        ArrayList views = launcher.workspace.findViewsOfPackage(packageName);
        for (int i = 0; i < views.size(); i++) {
            View view = (View) views.get(i);
            LauncherModel.deleteItem(launcher, (ItemInfo) view.getTag());
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Renews the icon and label of the package's desktop shortcuts.
     */
    public static void refreshPackage(Launcher launcher, String packageName) {
        ArrayList views = launcher.workspace.findViewsOfPackage(packageName);
        for (int i = 0; i < views.size(); i++) {
            View view = (View) views.get(i);
            ShortcutInfo info = (ShortcutInfo) view.getTag();
            ShortcutInfo fresh = LauncherModel.makeShortcut(launcher, info.intent);
            if (fresh != null && view instanceof TextView) {
                info.icon = IconUtilities.createIcon(fresh.icon, launcher);
                info.filtered = true;
                info.setLabel(fresh.title);
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
                ((TextView) view).setText(info.title);
            }
        }
    }

    /**
     * Opens the system's details page of a package.
     */
    static void startPackage(Launcher launcher, String packageName) {
        launcher.startActivitySafely(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null)));
    }

    /**
     * Opens the details page of the package that is the preferred home now, so the user can clear
     * its default; the launcher's result code 425260 then asks again to make this app the default.
     */
    public static void setDefaultLauncher(Activity activity, String packageName) {
        try {
            activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null)), 425260);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- screens, drawer, dock

    public final boolean isWorkspaceVisible() {
        return appsView.getVisibility() != View.VISIBLE;
    }

    public final void showAllApps() {
        if (isWorkspaceVisible()) {
            appsView.show();
            workspace.setVisibility(View.GONE);
        }
    }

    public final void closeAllApps() {
        if (!isWorkspaceVisible()) {
            appsView.hide();
            workspace.onAllAppsClosed();
        }
    }

    public final void setDesktopEnabled(boolean enabled) {
        workspace.setEnabled(enabled);
        for (int i = 0; i < workspace.getChildCount(); i++) {
            CellLayout layout = workspace.getScreen(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                layout.getChildAt(j).setEnabled(enabled);
            }
        }
    }

    public final void setDockEnabled(boolean enabled) {
        dockView.setEnabled(enabled);
        allAppsButton.setEnabled(enabled);
        ActionButton[] buttons = getActionButtons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(enabled);
        }
    }

    /**
     * Shows the screens as small pictures in a popup grid: a click on one goes to that screen, the
     * last entry adds a screen, a drag moves a screen to another place, an empty one can be deleted.
     */
    public final void openScreenManage() {
        View content = LayoutInflater.from(this).inflate(LayoutIds2.screen_edit, null);
        DragGrid previews = (DragGrid) content.findViewById(ResourceIds2.gridview);
        ArrayList bitmaps = new ArrayList();
        int width = Math.max(1, workspace.getWidth() / 4);
        int height = Math.max(1, workspace.getHeight() / 4);
        for (int i = 0; i < workspace.getChildCount(); i++) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(0.25f, 0.25f);
            workspace.getScreen(i).draw(canvas);
            bitmaps.add(bitmap);
        }
        screenAdapter = new DragAdapter(this, bitmaps);
        previews.setAdapter(screenAdapter);
        previews.setOnItemClickListener(new WorkspaceItemClickListener(this, workspace));
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable());
        View anchor = findViewById(ResourceIds2.drag_layer);
        anchor.setTag(ResourceIds2.workspace, previews);
        anchor.setTag(ResourceIds2.icon, bitmaps);
        popup.setOnDismissListener(new PopupDismissListener(this, anchor, popup));
        screenPopup = popup;
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** Goes to the screen picked in the screen manager, which closes. */
    final void showScreen(int screen) {
        workspace.setCurrentScreen(screen);
        if (screenPopup != null) {
            screenPopup.dismiss();
            screenPopup = null;
        }
    }

    public final boolean startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(this, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void startActivityForResultSafely(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An advert on the desktop offers its app: installed at once when its APK was downloaded before,
     * downloaded otherwise.
     */
    private void showAdvertDialog(AdvertItem advert) {
        boolean downloaded = new java.io.File(StoragePaths.advertDir + advert.id + ".apk").exists();
        DialogBuilder2 builder = new DialogBuilder2(new CustomDialog(this), this, -1, DialogStrings.getInstance(this));
        builder.title = advert.name;
        builder.message = advert.note;
        builder.setPositiveButton(getString(downloaded ? StringResourceIds.install_now : StringResourceIds.download_now),
                new UpdateDialogClickListener(this, downloaded, advert));
        builder.setNegativeButton(getString(StringResourceIds.download_later), null);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (v == allAppsButton) {
            if (isWorkspaceVisible()) {
                showAllApps();
            } else {
                closeAllApps();
            }
        } else if (tag instanceof AdvertItem) {
            showAdvertDialog((AdvertItem) tag);
        } else if (tag instanceof ShortcutInfo) {
            startActivitySafely(new Intent(((ShortcutInfo) tag).intent));
        } else if (tag instanceof UserFolderInfo || tag instanceof LiveFolderInfo) {
            openFolder((LabeledItemInfo) tag);
        }
    }

    /**
     * A long press on a desktop item, a placed widget or a dock button offers to delete it; an
     * application its details, a shortcut or folder its rename, a shortcut or widget its uninstall.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        ItemInfo item = (ItemInfo) v.getTag();
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        long container = item.container;
        QuickAction quickAction = new QuickAction(this, v, rect, item.cellY, container);
        quickAction.addItem(getResources().getDrawable(DrawableIds.ic_delete), StringResourceIds.menu_delete,
                new DeleteItemListener(this, item, quickAction, v));
        if (item instanceof ShortcutInfo) {
            quickAction.addItem(getResources().getDrawable(DrawableIds.ic_launcher_application), StringResourceIds.menu_info,
                    new AppInfoClickListener(this, quickAction, item, v));
        }
        if (item instanceof UserFolderInfo || item instanceof ShortcutInfo) {
            quickAction.addItem(getResources().getDrawable(DrawableIds.ic_launcher_application), StringResourceIds.menu_rename,
                    new RenameItemListener(this, item, quickAction));
        }
        if (item instanceof ShortcutInfo || item instanceof AppWidgetInfo) {
            quickAction.addItem(getResources().getDrawable(DrawableIds.drawer_app_uninstall), StringResourceIds.menu_uninstall,
                    new UninstallItemListener(this, item, quickAction));
        }
        quickAction.show();
        if (item.container == FavoritesTable.CONTAINER_DESKTOP) {
            startDrag(v, workspace, item, quickAction);
        }
        return true;
    }

    /**
     * Opens the rename dialog for a folder, the edit dialog for a shortcut.
     */
    static void showRenameDialog(Launcher launcher, ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            new ShortcutDialog(launcher, item.id, 0).show();
            return;
        }
        if (!(item instanceof UserFolderInfo)) {
            return;
        }
        launcher.renameItem = (LabeledItemInfo) item;
        launcher.isRenaming = true;
        launcher.showDialog(2);
    }

    /**
     * Saves a shortcut's edit (ShortcutDialog): the item of the id in EXTRA_APPLICATIONINFO takes
     * the name, intent and icon given, in its row and on its desktop or dock view.
     */
    public final void updateShortcut(Intent data) {
        ItemInfo item = model.findItemById(data.getLongExtra("EXTRA_APPLICATIONINFO", -1));
        if (!(item instanceof ShortcutInfo)) {
            return;
        }
        ShortcutInfo info = (ShortcutInfo) item;
        info.setLabel(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        if (data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT) != null) {
            info.intent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        }
        info.iconResource = (Intent.ShortcutIconResource) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        Parcelable bitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (bitmap instanceof Bitmap) {
            info.icon = IconUtilities.createIcon(new BitmapDrawable(getResources(), (Bitmap) bitmap), this);
            info.filtered = true;
        }
        LauncherModel.updateItemInDatabase(this, info);
        View view = workspace.getViewForItem(info);
        if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
            ((TextView) view).setText(info.title);
        }
        ActionButton[] buttons = getActionButtons();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getCurrentInfo() == info) {
                buttons[i].setCurrentInfo(info);
            }
        }
    }

    /** A desktop or dock item's own action: what a click on its view does. */
    public final void handleItemAction(View v) {
        onClick(v);
    }

    /** A confirmed change of the launcher's settings: the desktop and the drawer load again. */
    public final void onConfirmed() {
        settingsChanged = false;
        refreshAll();
    }

    /** The launcher draws its labels in the system's font; it has no font of its own. */
    public final android.graphics.Typeface getCustomTypeface() {
        return null;
    }

    /** The view the desktop's content hangs in. */
    public final View getContentView() {
        return findViewById(ResourceIds2.drag_layer);
    }

    /**
     * Dialog 2 renames a folder: confirm saves the title, cancel closes, the neutral button puts
     * the old title back.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 3) {
            return new AppGroupDialogHelper(this).createDialog();
        }
        if (id == 4) {
            return createNewFolderDialog();
        }
        if (id != 2) {
            return super.onCreateDialog(id);
        }
        renameHelper = new RenameDialogHelper(this, (byte) 0);
        Dialog dialog = new Dialog(this, StyleIds.RenameDialog);
        View view = LayoutInflater.from(this).inflate(LayoutIds2.rename_dialog, null);
        renameHelper.editText = (EditText) view.findViewById(ResourceIds2.edit_name);
        renameHelper.iconView = (ImageView) view.findViewById(ResourceIds2.imageView);
        view.findViewById(ResourceIds2.positiveButton).setOnClickListener(new RenameConfirmListener(renameHelper, dialog));
        view.findViewById(ResourceIds2.negativeButton).setOnClickListener(new RenameDismissListener(renameHelper, dialog));
        view.findViewById(ResourceIds2.neutralButton).setOnClickListener(new ResetTextClickListener(renameHelper));
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogShowListener(renameHelper));
        dialog.setOnCancelListener(new DialogCancelListener2(renameHelper));
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 2 && renameItem != null) {
            renameHelper.editText.setText(renameItem.title);
            renameHelper.editText.setSelection(renameItem.title.length());
            renameHelper.iconView.setImageResource(DrawableIds.a002_folder_normal);
        }
    }

    /**
     * Dialog 4 asks the name of a new folder, which goes on the desktop (and is a group of the
     * drawer's applications).
     */
    private Dialog createNewFolderDialog() {
        dialogOpen = true;
        progressHelper = new ProgressDialogHelper(this, (byte) 0);
        progressHelper.input = new EditText(this);
        progressHelper.input.setSingleLine(true);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setTitle(StringResourceIds.folder_name)
                .setView(progressHelper.input)
                .setPositiveButton(android.R.string.ok, new NewFolderClickListener(progressHelper))
                .setNegativeButton(android.R.string.cancel, new ProgressOkListener(progressHelper))
                .create();
        dialog.setOnCancelListener(new ProgressCancelListener(progressHelper));
        dialog.setOnShowListener(new ShowKeyboardListener(progressHelper));
        return dialog;
    }

    /** The drawer's group entry "new" asks for a new folder. */
    final void showCreateGroup() {
        workspace.showOverlay();
        showDialog(4);
    }

    /** A new folder goes on the current screen's first free cell. */
    final CellPosition getFolderPosition() {
        CellPosition pos = new CellPosition();
        pos.screen = workspace.getCurrentScreen();
        return pos;
    }

    /** The dialog locked the orientation while it was open. */
    final void onNewFolderCreated() {
        workspace.unlockScreenOrientation();
    }

    /** Loads the desktop and the drawer again. */
    final void refreshAll() {
        reload(true);
    }

    /**
     * Opens the folder over the desktop, closing one that is open.
     */
    private void openFolder(LabeledItemInfo info) {
        if (openFolder != null) {
            closeFolder(openFolder);
        }
        FolderBase folder = info instanceof LiveFolderInfo ? LiveFolder.inflate(this, info) : UserFolder.inflate(this);
        folder.setLauncher(this);
        folder.bind(info);
        ((ViewGroup) findViewById(ResourceIds2.drag_layer)).addView(folder);
        folder.focusContents();
        openFolder = folder;
        isFolderOpen = true;
    }

    public static void closeFolder(FolderBase folder) {
        if (folder.getParent() != null) {
            ((ViewGroup) folder.getParent()).removeView(folder);
        }
        folder.clearItems();
        Launcher launcher = (Launcher) folder.getContext();
        if (launcher.openFolder == folder) {
            launcher.openFolder = null;
            launcher.isFolderOpen = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && openFolder != null) {
            closeFolder(openFolder);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !isWorkspaceVisible()) {
            closeAllApps();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Home key while the launcher is in front goes back to the default screen.
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            closeAllApps();
            workspace.setCurrentScreen(workspace.getDefaultScreen());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (themeChanged) {
            // A new theme: its parts now, its icons with the reload.
            themeChanged = false;
            settingsChanged = true;
            applyTheme();
        }
        if (settingsChanged) {
            settingsChanged = false;
            model.startLoader(false, this, true, true);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        settingsChanged = true;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        getContentResolver().unregisterContentObserver(workspaceObserver);
        getContentResolver().unregisterContentObserver(providerObserver);
        widgetRoot.unregister();
        try {
            appWidgetHost.stopListening();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
