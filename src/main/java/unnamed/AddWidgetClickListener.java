/*
 * Click handler that starts the system widget picker for the launcher's pending cell. It allocates
 * a widget id from the launcher's widget host and builds an ACTION_APPWIDGET_PICK intent carrying
 * that id plus one custom AppWidgetProviderInfo entry. It hands the intent and the pending
 * position to startWidgetPicker, then reports the click.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.ArrayList;

public final class AddWidgetClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public AddWidgetClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		// checkCellAvailable runs only when the pending cell is (0, 0). Any other pending column
		// or row skips it, because || short-circuits.
		if ((BaiduLauncher.getPendingInfo(launcher).cellX != 0) || (BaiduLauncher.getPendingInfo(launcher).cellY != 0) || launcher
            .checkCellAvailable(BaiduLauncher.getPendingInfo(launcher))) {
			// ACTION_APPWIDGET_PICK expects an already allocated id in EXTRA_APPWIDGET_ID, so
			// allocation comes before building the intent.
			final int appWidgetId = launcher.getAppWidgetHost().allocateAppWidgetId();

			final Parcelable widgetInfo;
			final Intent pickIntent = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK);
			pickIntent.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

			// EXTRA_CUSTOM_INFO adds entries that the picker lists beside installed providers:
			// here one entry with the group_search label and the search widget icon.
			final ArrayList customInfo = new ArrayList();
			widgetInfo = new AppWidgetProviderInfo();
			((AppWidgetProviderInfo) widgetInfo).provider = new ComponentName(launcher.getPackageName(), "XXX.YYY");
			((AppWidgetProviderInfo) widgetInfo).label = launcher.getString(StringResourceIds.group_search);
			((AppWidgetProviderInfo) widgetInfo).icon = DrawableResourceIds.ic_search_widget;
			customInfo.add(widgetInfo);
			pickIntent.putParcelableArrayListExtra(android.appwidget.AppWidgetManager.EXTRA_CUSTOM_INFO, customInfo);
            launcher.startWidgetPicker(pickIntent, BaiduLauncher.getPendingInfo(launcher));
            Analytics.trace(launcher, "15", "TRACE_LABEL_ADD_WIDGET_FROM_DESKTOP");
		}
	}
}
