/*
 * Screen that offers a home-screen shortcut for one-key wallpaper setting. onCreateView builds an
 * explicit launch intent for OneKeySetWallPaperActivity in this package and wires the layout's
 * click to ShortcutClickListener. That listener calls addShortcut with the context stored here, so
 * addShortcut needs onCreateView to have run first. onResume and onPause toggle the main
 * activity's menu flag, log open and close analytics events, and set up or release the title bar.
 * hasShortcut looks up the launcher's favorites provider by title.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.OneKeySetWallPaperActivity;
import com.baidu.wallpaperex.R;

public class OneKeySetFragment extends BaseFragment {

	private TitleBar titleBar;
	Context context;
	private RelativeLayout layout;
	private ComponentName componentName = null;
	private Intent launchIntent = null;
	private String className = null;

	/**
	 * Created together with the fragment, so it already exists when onResume hands it to the title
	 * bar.
	 */
	private View.OnClickListener titleClickListener = new TitleBarClickListener(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.onekey_set_wallpaper, container, false);
		layout = (RelativeLayout) v.findViewById(R.id.one_key_set);
		// Kept in a field so the shortcut listener can pass it to addShortcut after this method
		// has returned.
		context = getActivity();
		className = OneKeySetWallPaperActivity.class.getName();
		componentName = new ComponentName(context.getPackageName(), className);
		launchIntent = new Intent(Intent.ACTION_MAIN).setComponent(componentName);
		layout.setOnClickListener(new ShortcutClickListener(this));
		return v;
	}

	public final void addShortcut(Context context) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context, R.drawable.onekey_icon);

		// 不允许重复创建
		shortcut.putExtra("duplicate", false);

		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getResources().getString(R.string.app_titile_more_onekey_set_wallpaper_title));

		// Sets the flags on the shared launchIntent field, replacing any flags already there, so
		// every call sends the same intent object with only this flag.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		context.sendBroadcast(shortcut);
	}

	public static boolean hasShortcut(Context context, String name) {
		boolean isInstallShortcut = false;
		String AUTHORITY_2 = "com.android.launcher2.settings";
		final String AUTHORITY_1 = "com.android.launcher.settings";
		// Before FROYO the older launcher authority is queried, and from FROYO on the launcher2
		// authority; either way the path is /favorites?notify=true.
		final Uri CONTENT_URI = Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? Uri.parse("content://" + AUTHORITY_1
				+ "/favorites?notify=true") : Uri.parse("content://" + AUTHORITY_2 + "/favorites?notify=true");
		ContentResolver cr = context.getContentResolver();
		// Matches only rows whose title equals name exactly; a null cursor is treated as no
		// shortcut.
		Cursor c = cr.query(CONTENT_URI, null, "title=?", new String[] { name }, null);
		if (c != null) {
			// Any matching row is enough; a non-null cursor is closed before the method returns.
			if (c.moveToFirst()) {
				isInstallShortcut = true;
			}
			c.close();
		}
		return isInstallShortcut;
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Disables the main activity's menu while this screen is visible; onPause turns it back
		// on.
		MainActivity.menuEnabled = false;
		Analytics.onEvent(getMainActivity(), "SetWallPaperOpen", "open");

		titleBar = getMainActivity().getTitleBar();
		titleBar.setTitle(getResources().getString(R.string.app_titile_more_onekey_set_wallpaper));
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(titleClickListener);
	}

	@Override
	public final void onPause() {
		super.onPause();

		MainActivity.menuEnabled = true;
		// titleBar is assigned in onResume, which runs before every onPause.
		titleBar.setLargePicBackVisible(false);
		Analytics.onEvent(getMainActivity(), "SetWallPaperClosed", "closed");
	}
}
