package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.android.launcher.ActivityPickerActivity;

/**
 * The launcher's own shortcut picker: the activity picker, which makes a shortcut to any installed
 * activity. The entry picked goes
 * back to the launcher as the result of its shortcut request.
 */
public final class ShortcutPicker {
    final Launcher activity;

    public ShortcutPicker(Launcher activity) {
        this.activity = activity;
    }

    public final void show(int titleResId) {
        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.select_dialog_item);
        adapter.add(new AppShortcutItem(activity.getText(StringResourceIds.pref_label_activities), DrawableIds.ic_launcher_shortcut,
                new ComponentName(activity, ActivityPickerActivity.class), Intent.ACTION_CREATE_SHORTCUT));
        new AlertDialog.Builder(activity).setTitle(titleResId)
                .setAdapter(adapter, new ShortcutPickClickListener(this, adapter)).show();
    }
}
