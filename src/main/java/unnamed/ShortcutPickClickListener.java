/*
 * Turns a picked list entry into a shortcut result carrying the standard name, intent and
 * icon-resource extras, then hands it to the owner activity as a returned result.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;

final class ShortcutPickClickListener implements DialogInterface.OnClickListener {
	private final ListAdapter adapter;
	final ShortcutPicker owner;

	ShortcutPickClickListener(ShortcutPicker owner,
			ListAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppShortcutItem item = (AppShortcutItem) adapter
				.getItem(which);
		Intent data = new Intent();
		CharSequence title = item.getTitle();
		data.putExtra("android.intent.extra.shortcut.NAME",
				title);
		Intent shortcutIntent = ShortcutIntentFactory.getInstance().create(item);
		data.putExtra("android.intent.extra.shortcut.INTENT",
				shortcutIntent);
		Intent.ShortcutIconResource iconResource = new Intent.ShortcutIconResource();

		// The icon is named in the owner activity's own package by looking up the item's icon
		// resource id; getResourceName throws if that id is not found.
		iconResource.packageName = owner.activity.getPackageName();
		iconResource.resourceName = owner.activity.getResources()
				.getResourceName(item.getIconResId());
		data.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
				iconResource);
		// Passes request code 1 with result -1, which is Activity.RESULT_OK, by calling the
		// activity directly.
		owner.activity.onActivityResult(1, -1, data);
	}
}
