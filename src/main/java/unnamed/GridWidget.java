/*
 * Interface for a grid view that is given its adapter, launcher, drag controller and indicator, is
 * laid out by columns, rows, padding and page margin, and controls showing, hiding, focus,
 * animation speed and text filtering.
 */
package unnamed;

import com.android.launcher.DesktopIndicator;

public interface GridWidget {
    void show();
    void setShown(boolean visible);

    void hide();
    void setHidden(boolean visible);

    void clearTextFilter();

    boolean hasFocus();

    boolean requestFocus();

    void setAdapter(AppsAdapter adapter);

    void setAnimationSpeed(int duration);

    void setDragger(DragController drag);

    void setDrawerIndicator(DesktopIndicator indicator);

    void setLauncher(Launcher launcher);

    void setNumColumns(int columnCount);

    void setNumRows(int rowCount);

    void setPadding(int left, int top, int right, int bottom);

    void setPageHorizontalMargin(int pageMargin);

    void setTextFilterEnabled(boolean enableFilter);
}
