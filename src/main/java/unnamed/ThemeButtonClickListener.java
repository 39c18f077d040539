/*
 * Handles the action button on one online theme cell, switching on the button's current state
 * rather than on the theme's stored status. Each instance captures the cell position and
 * ThemeInfo2 at bind time, because ThemeListAdapter builds a new listener on every getView. State
 * 0 starts a download, 1 applies the installed theme, 4 resets the entry to 0 and 5 opens the
 * package installer; any other state does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.theme.ThemeButton;
import com.baidu.theme.ThemeMainActivity;

import java.io.File;

final class ThemeButtonClickListener implements View.OnClickListener {

    /**
     * Indexes owner.themes, the themeList the adapter captured when it was built, which is also
     * what ThemeManager.getInstance().themeList is read for below.
     */
    private final int position;
    final ThemeListAdapter owner;

    private final ThemeInfo2 theme;
    private final ThemeButton button;

    ThemeButtonClickListener(ThemeListAdapter owner, ThemeButton button, int position, ThemeInfo2 theme) {
        this.owner = owner;
        this.button = button;
        this.position = position;
        this.theme = theme;
    }

    @Override
    public final void onClick(View v) {
        switch (button.getButtonState()) {
            // Not installed: start the download
            case 0:
                // Both the button and the list entry become 4, so a later getView rebinds the cell
                // in the downloading state.
                button.setButtonState(4);
                ThemeManager.getInstance().themeList.getTheme(position).setStatus(4);

                ThemeDownloadTask task = new ThemeDownloadTask();
                task.setContext(owner.context);
                task.setThemeList(ThemeManager.getInstance().themeList);

                // Passes the grid instead of a handler, the reverse of
                // WallpaperButtonClickListener. The file name is the theme id plus ".apk", e.g. id
                // 42 gives "42.apk", the same name case 5 opens.
                ThemeDownloadRequest request = new ThemeDownloadRequest(null,
                        owner.gridView,
                        position,
                        theme.getPackageName(),
                        theme.getThemeId() + ".apk",
                        theme.getThemeId(),
                        theme.getSize());

                task.execute(new ThemeDownloadRequest[]{request});
                ThemeDownloadTask.registerTask(task);
                break;
            // Installed: apply the theme
            case 1:
                // The change-theme broadcast carries the chosen package name under
                // "theme_package_name".
                Intent it = new Intent("com.baidu.launcherex.changetheme");
                it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Bundle b = new Bundle();
                b.putString("theme_package_name", owner.themes.getTheme(position).getPackageName());
                it.putExtras(b);
                owner.activity.sendBroadcast(it);

                // Stored so a later getThemes reads it back as the current theme package.
                SettingsPrefs.getInstance(owner.activity).setThemeUniqueName(owner.themes.getTheme(position).getPackageName());

                ThemeMainActivity.useLauncher = true;

                try {
                    // The apply flag is only set when hosted outside ThemeMainActivity; a failure
                    // here is ignored so the rest of the apply still runs.
                    if (!(owner.activity instanceof ThemeMainActivity)) {
                        SettingsPrefs.getInstance(owner.activity).setThemeApply(true);
                    }
                } catch (Exception ex) {
                }

                ThemeManager.getInstance().setCurrentPackage(owner.themes.getTheme(position).getPackageName());
                // Rebinds every row because the previously applied theme's cell changes too.
                owner.notifyDataSetChanged();

                // Toast text is the confirmation string followed directly by the theme name.
                Toast.makeText(owner.context, owner.context.getString(StringResourceIds.change_theme_ok) + owner.themes.getTheme(position).getThemeName(),
                        Toast.LENGTH_SHORT).show();
                break;
            // Downloading: cancel
            case 4:
                // Returns both the button and the list entry to state 0 (not installed).
                button.setButtonState(0);
                ThemeManager.getInstance().themeList.getTheme(position).setStatus(0);
                break;
            // Downloaded: install the package
            case 5:
                // Same path the download named, e.g. themeDir + "42.apk" for id 42; ACTION_VIEW
                // with the package-archive MIME type hands the file to the system installer.
                String path = StoragePaths.themeDir + theme.getThemeId() + ".apk";
                Uri u = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(u, "application/vnd.android.package-archive");
                owner.activity.startActivity(intent);
                break;
        }
    }
}
