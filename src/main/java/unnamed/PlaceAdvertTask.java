/*
 * Places fetched adverts on free 1x1 workspace cells, then appends their ids to the shared "using"
 * preference so later fetches skip them. It follows the loop in loadLocalAdverts with two
 * differences: the search starts on the default screen itself, and it places at most
 * manager.pendingCount adverts, the limit sortAndFilter set.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

final class PlaceAdvertTask implements Runnable {
    final PostAdvertTask parent;
    private final ArrayList adverts;

    PlaceAdvertTask(PostAdvertTask parent, ArrayList adverts) {
        this.parent = parent;
        this.adverts = adverts;
    }

    @Override
    public final void run() {
        // Any exception ends the task, and ids of adverts already placed are then not added to
        // "using".
        try {
            if (adverts != null && adverts.size() > 0) {
                // Starting on the default screen with screenSkipped false lets that screen fill
                // first. With three screens and default 1, the search tries 1, 2 and 0 and stops
                // on coming back to 1.
                int screen = parent.parent.manager.launcher.workspace.getDefaultScreen();
                int index = 0;
                String placedIds = "";
                boolean screenSkipped = false;
                boolean done = false;
                while (!done && parent.parent.manager.pendingCount > 0) {
                    while (true) {
                        // As sortAndFilter sets it, pendingCount never exceeds that list's size,
                        // so index stays in range. A pendingCount of 0 skips placement but still
                        // writes "using" back unchanged.
                        if (index >= parent.parent.manager.pendingCount) {
                            done = true;
                            break;
                        }
                        // Stop once the search has come back to the default screen
                        if (screenSkipped
                                && screen == parent.parent.manager.launcher.workspace
                                        .getDefaultScreen()) {
                            done = true;
                            break;
                        }
                        CellPosition pos = new CellPosition();
                        pos.screen = screen;
                        pos.spanX = 1;
                        pos.spanY = 1;
                        if (!parent.parent.manager.findFreeCell(pos)) {
                            screen += 1;
                            if (screen >= parent.parent.manager.launcher.workspace
                                    .getChildCount()) {
                                screenSkipped = true;
                                screen = 0;
                                continue;
                            }
                            screenSkipped = true;
                            continue;
                        }
                        parent.parent.manager.launcher.addItemAt((AdvertItem) adverts.get(index), pos);
                        // Ids accumulate with trailing commas, for example "12,15,". Adverts left
                        // when the screens run out are not recorded.
                        placedIds = placedIds + ((AdvertItem) adverts.get(index)).id + ",";
                        index++;
                    }
                }
                String using = AdvertManager.prefs.getString("using", "") + placedIds;
                SharedPreferences.Editor editor = AdvertManager.prefs.edit();
                editor.putString("using", using);
                editor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
