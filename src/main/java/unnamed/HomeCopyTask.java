/*
 * Copies launcher favorites from the content URI of the selected AppItem into FavoritesTable, off
 * the UI thread. It queries source rows ordered by screen and filters out unusable ones. It remaps
 * folder ids, collapses gaps between source screens and shifts them to start at the first free
 * target screen. Cell occupancy is tracked in workspace.occupied. The outcome goes to the
 * controller's index and lastIndex fields, and the number of screens to add is passed via
 * PostCompleteRunnable. Finishing work on the UI thread reads those fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;

import com.android.launcher.CellLayout;
import com.android.launcher.Launcher2Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class HomeCopyTask implements Runnable {
	final CopyHomeController workspace;

	private final boolean replace;

	/**
	 * Indexes workspace.entries to pick the source AppItem.
	 */
	private final int position;

	HomeCopyTask(CopyHomeController workspace, int position, boolean replace) {
		this.workspace = workspace;
		this.position = position;
		this.replace = replace;
	}

	public final void run() {
		final String columns[];
		final List<ContentValues> addList;
		int added;
        Cursor cursor;
        PackageManager packageManager;
        int prevScreen;
        int gridRows;
        int gridColumns;
        int baseScreen;
        int gapCount;
        int index;
        final ContentResolver cr;
        String extraSql;
        int abs_screen;
        HashMap<Integer, Long> extras;
        addList = new ArrayList<ContentValues>();
        cr = this.workspace.context.getContentResolver();
        added = 0;
        // baseScreen -1000 and prevScreen -1 mean no desktop row has been placed yet. The first
        // placed row sets both to its source screen.
        baseScreen = -1000;
        prevScreen = -1;
        gapCount = 0;
        // Maps a source folder _id to the new id generated for it. The folder row and its children
        // then share one new id, whichever is read first.
        extras = new HashMap<Integer, Long>();
        boolean hasExtra;
		{
	        boolean isEnable;
	        String content;
	    	isEnable = false;
	    	hasExtra = false;
	    	content = null;
	        {
				// Only this one source URI is probed for the extra workspace_id column; all others
				// use the 15-column projection.
				if(((AppItem) this.workspace.entries.get(this.position)).uri.toString().equals("content://com.htc.launcher.settings/favorites")){
		        	isEnable = true;
		        }
	            if (isEnable) {
		            cursor = null;
		            try {
		            	cursor = cr.query(((AppItem) workspace.entries.get(this.position)).uri, new String[] {
		            					 "workspace_id"}, null, null, null);
		            	if(cursor != null && cursor.getCount() > 0){
		            		content = "workspace_id";
		            	}
		            	// hasExtra is true only if the probe returned rows. Any exception falls
		            	// back to the plain projection.
		            	hasExtra = content!=null;
		                if (cursor != null) {
		                    cursor.close();
		                }
		            } catch (Exception e) {
		            	if(cursor != null){
		            		cursor.close();
		            	}
		            	content = null;
		            	hasExtra = false;
		            }
	        	}
		    }		    
		    if (hasExtra) {
		        columns = (new String[] { "_id", "title",
		            		"intent", "container", "screen",
		            		"cellX", "cellY", "spanX", "spanY",
		            		"itemType", "appWidgetId", "iconType",
		            		"iconPackage", "iconResource",	"icon",
		            		content });
		    }else{
		        columns = (new String[] { "_id", "title",
	            		"intent", "container", "screen",
	            		"cellX", "cellY", "spanX", "spanY",
	            		"itemType", "appWidgetId", "iconType",
	            		"iconPackage", "iconResource",	"icon" });
		    }
		}
        // A null cursor throws at moveToNext inside the try below, which clears addList.
        cursor = cr.query(((AppItem) workspace.entries.get(this.position)).uri, columns, null, null, "screen ASC");
        try {
        	
            packageManager = workspace.context.getPackageManager();
            gridRows = GridSettings.getRowCount(workspace.context);
            gridColumns = GridSettings.getColumnCount(workspace.context);
            // Room for at most 9 target screens, indexed [screen][cellY][cellX].
            workspace.occupied = new boolean[9][gridRows][gridColumns];
            int desktopCount = workspace.workspace.getChildCount();
            Launcher2Provider.resetDatabase(this.workspace.context);
            if (!replace) {
                // Walks back over trailing empty screens. Example: 5 screens with 3 and 4 empty
                // give lastIndex 3, so copying starts at screen 3. CopyCompleteRunnable later
                // removes screens from 3 up.
                for (int i  = desktopCount - 1; i >= 0; i--) {
                	if (((CellLayout)workspace.workspace.getChildAt(i)).isEmpty()) {
                		workspace.lastIndex = i;
	                } else {
	                    break;
	                }
	            }
                if (workspace.lastIndex == -1) {
                	index = workspace.workspace.getChildCount();
                } else {
                	index = workspace.lastIndex;
                }
                desktopCount = index;
            } else {
            	workspace.lastIndex = -1;
                index = 0;
            }
            // Start screen already past the limit: index 2 makes the loop exit before reading any
            // row.
            if (index >= 9) {
                workspace.index = 2;
            }
            while (cursor.moveToNext()) {
                if (workspace.index == 2) {
                    break;
                }
                
                String name;
                try {
                	name = cursor.getString(2);
                } catch (Exception e) {
                	continue;
                }
                if (name != null) {
                	try {
                		// skip shortcuts whose target app is no longer installed
                		if (name.length() > 0 && packageManager.resolveActivity(Intent.parseUri(name, 0), 0) == null) {
                			Log.d("delete uninstall app", name);
                			continue;
                		}
                	} catch (Exception e) {
                		continue;
                	}
                }
                if (hasExtra) {
                	try {
                		// Column 15 exists only with the probed workspace_id column. Rows with a
                		// positive value there are skipped.
                		if (cursor.getInt(15) > 0)
                			continue;
                	} catch (Exception e) {}
                }
                ContentValues cv;
	            try {
					cv = new ContentValues();
					
					if (cursor.getString(1) == null || cursor.getString(1).equals(""))
					{
						cv.put("title", workspace.context.getString(StringResourceIds.folder));
					}
					else
					{
						cv.put("title", cursor.getString(1));
					}
					cv.put("intent", cursor.getString(2));
					cv.put("container", cursor.getInt(3));
					cv.put("cellX", cursor.getInt(5));
					cv.put("cellY", cursor.getInt(6));
					cv.put("spanX", cursor.getInt(7));
					cv.put("spanY", cursor.getInt(8));
					int itemType = cursor.getInt(9);
					// Type 3 is stored as 2, so it goes through the folder branch below.
					if(itemType == 3){
						itemType = 2;
					}
					cv.put("itemType", itemType);
					cv.put("appWidgetId", cursor.getInt(10));
					cv.put("iconType", cursor.getInt(11));
					cv.put("iconPackage", cursor.getString(12));
					cv.put("iconResource", cursor.getString(13));
					cv.put("icon", cursor.getBlob(14));
					// Rows are dropped for negative cells, container -101, types other than 0, 1
					// or 2, or cells outside the current grid size.
					if (cursor.getInt(5) < 0 || cursor.getInt(6) < 0 || cursor.getInt(3) == -101 || 
							(itemType != 0 && itemType != 1 && itemType != 2)) {
						continue;
					}
					if (cursor.getInt(5) >= gridColumns || cursor.getInt(6) >= gridRows) {
						continue;
		        	}
					// A positive container means the row sits inside a folder, so its container is
					// replaced by the folder's new id.
					if(cursor.getInt(3) > 0){
						if(extras.containsKey(cursor.getInt(3))){
							cv.put("container", (long)extras.get(cursor.getInt(3)));
						}else{
							long container = Launcher2Provider.getNextId(workspace.context);
							extras.put(cursor.getInt(3), container);
							cv.put("container", container);
						}
						
					}
					if(itemType!=2){
						cv.put("_id", Launcher2Provider.getNextId(workspace.context));
					}else{
						// only copy folders that still have items in them
						Cursor cursor2 = cr.query(((AppItem) workspace.entries.get(this.position)).uri, columns, "container=" + cursor.getInt(0), null, "screen ASC");
						if(cursor2 == null || cursor2.getCount() <= 0){
							if (cursor2 != null) {
								cursor2.close();
							}
							continue;
						}
						cursor2.close();
						if(extras.containsKey(cursor.getInt(0))){
							cv.put("_id", (long)extras.get(cursor.getInt(0)));
						}else{
							long container = Launcher2Provider.getNextId(workspace.context);
							extras.put(cursor.getInt(0), container);
							cv.put("_id", container);
						}
					}
					// Folder children go on screen 0 and skip the screen mapping, the occupancy
					// check and screen counting.
					if(cursor.getInt(3) > 0){
						cv.put("screen", 0);
				        addList.add(cv);
				        continue;
					}
					
					abs_screen = cursor.getInt(4);
	            } catch (Exception exception) {
	            	continue;
	            }
				if (prevScreen == -1) {
					prevScreen = abs_screen;
				}
				int relative_screen;
				// Empty source screens between rows are subtracted so the targets stay contiguous.
				// Example: source screens 2 then 5 with index 3 put screen 2 on 3. Screen 5 gets
				// relative 2, so its target is 5+3-2-2 = 4.
				if (abs_screen - prevScreen > 1) {
					relative_screen = gapCount + (abs_screen - prevScreen - 1);
				} else {
					relative_screen = gapCount;
				}
				if (baseScreen == -1000) {
					baseScreen = abs_screen;
				}
				int targetScreen = (abs_screen + index - baseScreen) - relative_screen;
				// In replace mode every target after 0 moves up one, so target screen 1 receives
				// no copied rows.
				if (replace && targetScreen > 0) {
					targetScreen ++;
				}
				// Hitting screen 9 stops the copy with index 1; rows already collected are still
				// inserted.
				if (targetScreen >= 9) {
	                workspace.index = 1;
	                break;
	            }
				cv.put("screen", targetScreen);
				// Counts screens beyond the current desktop count. Example: desktopCount 3 and
				// target 4 add 2 screens, leaving desktopCount 5; zero or negative adds none.
				int newScreens = (targetScreen - desktopCount) + 1;
	            for (int screen = 0; screen < newScreens; screen ++) {
	            	added ++;
	            	desktopCount ++;
	            }
	            prevScreen = abs_screen;
	            gapCount = relative_screen;
	            try {
		            // The first row to claim a top-left cell wins; spans are not marked. An
		            // out-of-range cell throws and the row is silently dropped.
		            if (workspace.occupied[targetScreen][cursor.getInt(6)][cursor.getInt(5)] == false) {
		            	addList.add(cv);
		            	workspace.occupied[targetScreen][cursor.getInt(6)][cursor.getInt(5)] = true;
		            }
	            } catch (Exception exception) {}
            }
            	// Without replace, existing rows from the start screen onward are deleted before
            	// inserting, except those with container -101.
            	if(cursor != null && cursor.getCount() > 0){
        			if (!replace) {
        				extraSql = "screen>=" + index + " and container<>-101";
        				cr.delete(FavoritesTable.CONTENT_URI, extraSql, null);            		
            		}
            	}
        } catch (Exception localException) {
        	Log.e("HomeCopyTask", "copy failed", localException);
        	addList.clear();
        	added = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        if(addList.size()>0){
        	for (int i = 0; i<addList.size(); i++){
            try {
            	// Each insert fails on its own without stopping the rest.
            	cr.insert(FavoritesTable.CONTENT_URI, addList.get(i));
            } catch (Exception localException2) {}
        	}
        	
        }else{

            // index 3 tells CopyCompleteRunnable that nothing was copied.
            this.workspace.index = 3;
        }
        this.workspace.handler.post(new PostCompleteRunnable(this, added, replace));

	}
}
