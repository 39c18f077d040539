/*
 * Lets the user pick installed launcher apps to place on one desktop screen. onCreate reads the
 * target screen and cell from the starting intent and lists every launcher activity sorted by
 * label, minus one BaiduLauncher entry. It hands the first twenty rows to an AppSelectAdapter,
 * along with the screen's free-cell count and the shared selection list, then starts a load task.
 * Static accessors expose private state to helper classes. addSelectedApps puts the chosen apps on
 * the launcher and closes the list.
 */
package com.baidu.launcherex.app;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AllAppListAddClickListener;
import unnamed.AllAppListHandler;
import unnamed.AllAppListLoadTask;
import unnamed.AppSelectAdapter;
import unnamed.CellPosition;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.StringResourceIds;
import unnamed.WallpaperExApp;

public class AllAppListActivity extends ListActivity{
	
	public static AppSelectAdapter getAdapter(AllAppListActivity activity) {
	    return activity.adapter;
    }

	public static Handler getHandler(AllAppListActivity activity) {
	    return activity.handler;
    }

    public static List getResolveInfos(AllAppListActivity activity) {
	    return activity.resolveInfos;
    }
    
    private AppSelectAdapter adapter;
    private List resolveInfos;
    /**
     * Holds indices into resolveInfos for the chosen apps. The same list object is passed to the
     * adapter, and addSelectedApps reads it back.
     */
    private List selectedPositions = new LinkedList();
    private Button footerButton;
    private PackageManager packageManager;
    private Handler handler;
    private AllAppListActivity self;
    /**
     * Holds the target cell as {cellX, cellY} from the intent. Both default to 0, and
     * addSelectedApps treats (0,0) as meaning no cell was requested.
     */
    private int[] cellPosition = new int[2];
    private int screen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds2.all_applications_list);
		
		self = this;
		packageManager = getPackageManager();
		
		Intent intent = getIntent();
		cellPosition[0] = intent.getIntExtra("cellX",0);
		cellPosition[1] = intent.getIntExtra("cellY",0);
		screen = intent.getIntExtra("screen",0);
		
		footerButton = (Button)findViewById(ResourceIds2.all_applications_footer_button);
		// The button stays disabled until setFooterEnabled(true) is called. That method only
		// touches the button when its state would actually change.
		footerButton.setEnabled(false);
		footerButton.setOnClickListener(new AllAppListAddClickListener(this));
		
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        
		//不展示主程序图标
        int positionMarker = -1;
        // The loop keeps the index of the last matching entry, so at most one entry is removed.
        // Removing after the loop keeps the indices stable while the list is scanned.
        for (int i = 0; i < apps.size(); i++) {
            if (BaiduLauncher.class.getName().equals(apps.get(i).activityInfo.name)) {
                positionMarker = i;
            }
        }
        if (positionMarker != -1) {
            apps.remove(positionMarker);
        }
        
        resolveInfos = apps;

        // Only the first 20 apps become rows now. With 50 apps, buildItems(0, 20) yields entries 0
        // to 19; with 8 apps it yields all 8.
        adapter = new AppSelectAdapter(self, buildItems(0, 20), LayoutIds2.all_applications_list_item,
                        new String[] {imageKey, nameKey},new int[] {ResourceIds2.all_application_icon, ResourceIds2.all_application_text},
                        countEmptyCells(), selectedPositions);
        self.setListAdapter(adapter);
        
        handler = new AllAppListHandler(this);

        new AllAppListLoadTask(this, (byte) 0).execute();
    }
	
	/**
	 * Counts the cells of the target screen whose occupied flag is false. For example, a 4x4 grid
	 * with 5 cells taken gives 11. The screen is reached through the launcher stored in
	 * WallpaperExApp, so that launcher must already be set.
	 */
	private int countEmptyCells() {
        int free = 0;
        boolean[][] cells = WallpaperExApp.getInstance3().getLauncher().getCellLayout(screen).getOccupied();
        for (boolean[] row : cells) {
            for (boolean free2 : row) {
                if (!free2) {
                    free++;
                }
            }
        }
        return free;
    }
    private final String imageKey = "img";
    private final String nameKey = "name";
    
    /**
     * Builds rows for the half-open range [start, end), clipped to the list size. For example,
     * start 20 and end 40 over 30 apps gives indices 20 to 29, and a start at or past the size
     * gives an empty list.
     */
    private List buildItems(int start, int end) {
        List<Map<String, Object>> items = new ArrayList();
        for (int i = start; i < end && i < resolveInfos.size(); i++) {
            Map<String, Object> item = new HashMap();
            item.put(imageKey, ((ResolveInfo) resolveInfos.get(i)).loadIcon(packageManager));
            item.put(nameKey, ((ResolveInfo) resolveInfos.get(i)).loadLabel(packageManager).toString());
            items.add(item);
        }
        return items;
    }
	
	public static List loadItemRange(AllAppListActivity context, int start, int end) {
        return context.buildItems(start, end);
    }
	
	public static void addSelectedApps(AllAppListActivity activity) {
        final BaiduLauncher launcher = WallpaperExApp.getInstance3().getLauncher();

        final Intent intent = new Intent();
        CellPosition pos = new CellPosition();
        pos.screen = activity.screen;
        pos.cellX = 0;
        pos.cellY = 0;
        // A single selected app with a non-zero requested cell is placed exactly there through
        // addApplicationAtCell. A request for cell (0,0) takes the loop below instead.
        if (activity.selectedPositions.size() == 1 && ( (activity.cellPosition[0] != 0) || (activity.cellPosition[1] != 0) )) {
            pos.cellX = activity.cellPosition[0];
            pos.cellY = activity.cellPosition[1];
            final ResolveInfo resolveInfo = (ResolveInfo) activity.resolveInfos.get((Integer) activity.selectedPositions.get(0));
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            launcher.addApplicationAtCell(launcher, intent, pos, !launcher.isLocked());
        } else {
            // In every other case, each app is added through addApplication with the same position
            // (target screen, cell 0,0). The same Intent object is reused, and only its component
            // changes for each app.
            for (final Integer i : (List<Integer>) activity.selectedPositions) {
                final ResolveInfo resolveInfo = (ResolveInfo) activity.resolveInfos.get(i);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                launcher.addApplication(launcher, intent, pos, !launcher.isLocked());
            }
        }

        if (activity.selectedPositions.size() > 0) {
            Toast.makeText(activity, activity.getText(StringResourceIds.all_applications_list_toast), Toast.LENGTH_SHORT)
                            .show();
        }

        activity.finish();
    }
	
	public final void setFooterEnabled(final boolean enabled) {
        if (footerButton.isEnabled() != enabled) {
            footerButton.setEnabled(enabled);
        }
    }
}
