/*
 * Keeps the launcher in step with package installs, updates, removals and external-storage
 * availability. For ordinary packages, an install first deletes any matching downloaded advert
 * apk. The package is then synced, removed, added or updated in the static Launcher.model and in
 * the visible items. Packages whose names contain either of two fixed substrings skip all of that;
 * for them, an install only deletes the matching downloaded theme apk. The external-application
 * actions add or remove every listed package in turn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.android.launcher.ActionButton;

import java.io.File;

final class PackageChangeReceiver extends BroadcastReceiver {
	final Launcher launcher;

	private PackageChangeReceiver(Launcher launcher) {
		this.launcher = launcher;
	}

	PackageChangeReceiver(Launcher launcher, byte ignored) {
		this(launcher);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// One counter serves both external-application loops; only one branch runs per broadcast,
		// so it always starts at 0.
		int i = 0;
		String action = intent.getAction();
		if (("android.intent.action.PACKAGE_CHANGED".equals(action))
				|| ("android.intent.action.PACKAGE_REMOVED".equals(action))
				|| ("android.intent.action.PACKAGE_ADDED".equals(action))) {
			String packageName = intent.getData().getSchemeSpecificPart();
			if ((!packageName.contains("com.baidu.launcherex"))
					&& (!packageName.contains("org.xlauncher.xtheme"))) {
				if (intent.getAction().equals(
						"android.intent.action.PACKAGE_ADDED")) {
					// Delete the downloaded advert apk of a package that is now installed
					XmlResourceParser parser = null;
					// Any failure while reading the XML or deleting a file ends the scan quietly.
					// The package handling below still runs, and the parser is closed in finally.
					try {
						parser = launcher
								.getResources().getXml(XmlIds.local_advert_widget);
						AttributeSet attributes = Xml
								.asAttributeSet(parser);
						XmlUtils.beginDocument(parser, "adverts");
						int depth = parser.getDepth();
						// Event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG. The loop
						// therefore stops at the document end or at a closing tag at or above the
						// root's depth, and it reads attributes only from start tags.
						while (true) {
							int eventType = parser.next();
							if (((eventType == 3) && (parser
									.getDepth() <= depth))
									|| (eventType == 1))
								break;
							if (eventType != 2)
								continue;
							TypedArray advert = launcher.obtainStyledAttributes(
									attributes, StyleableIds.advert);
							if (!packageName.equals(advert.getString(StyleableIds.advert_packagename))) {
								advert.recycle();
								continue;
							}
							// A match whose advert id is, say, "12" maps to 12.apk in the advert
							// directory. That file is deleted only when it exists as a regular
							// file.
							File apkFile = new File(StoragePaths.advertDir,
									advert.getString(StyleableIds.advert_id) + ".apk");
							advert.recycle();
							if ((!apkFile.exists()) || (!apkFile.isFile()))
								continue;
							apkFile.delete();
						}
					} catch (Exception e) {
					} finally {
						if (parser != null)
							parser.close();
					}
				}
				// REPLACING is true when the broadcast is part of an update. A replaced package
				// keeps its items on removal and takes the update path on addition.
				boolean replacing = intent.getBooleanExtra(
						"android.intent.extra.REPLACING", false);

				Log.d("HomeLoaders", "application intent received: " + action
						+ ", replacing=" + replacing);
				Log.d("HomeLoaders", "  --> " + intent.getData());
				if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
					Log.d("HomeLoaders", "  --> sync package " + packageName);
					Launcher.model.syncPackage(launcher, packageName);
				} else {
					if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
						if (!replacing) {
							Launcher.removePackageItems(launcher, packageName);
							Log.d("HomeLoaders", "  --> remove package");
							ActionButton actionButton = WallpaperExApp.getInstance3()
									.getLauncher().findButtonByPackage(packageName);
							if (actionButton != null) {
								LauncherModel.deleteItem(WallpaperExApp.getInstance3()
										.getLauncher(), actionButton.getCurrentInfo());
								actionButton.setCurrentInfo(null);
							}
							Launcher.model.removePackage(launcher, packageName);
						}
					} else {
						launcher.bindPackages(packageName, false);
						if (!replacing) {
							Log.d("HomeLoaders", "  --> add package");
							Launcher.model.addPackage(launcher, packageName);
						} else {
							Log.d("HomeLoaders", "  --> update package " + packageName);
							Launcher.model.updatePackage(launcher, packageName);
							Launcher.refreshPackage(launcher, packageName);
						}
					}
					// Dialog id 1 is removed after any add or remove broadcast, but not after
					// PACKAGE_CHANGED.
					launcher.removeDialog(1);
				}
			} else if (intent.getAction().equals(
					"android.intent.action.PACKAGE_ADDED")) {
				// A theme got installed: delete its downloaded apk
				ThemeManager themeManager = ThemeManager.getInstance();
				String apkName = themeManager.getApkFileName(packageName);
				if (apkName != null) {
					try {
						File themeFile = new File(StoragePaths.themeDir,
								apkName);
						if ((themeFile.exists()) && (themeFile.isFile())) {
							themeFile.delete();
						}
					} catch (Exception e) {
					}
				}
			}
		} else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE"
				.equals(action)) {
			String[] packages = intent
					.getStringArrayExtra("android.intent.extra.changed_package_list");
			if ((packages != null) && (packages.length != 0)) {
				while (i < packages.length) {
					Launcher.model.addPackage(launcher, packages[i]);
					Launcher.refreshPackage(launcher, packages[i]);

					i++;
				}
			}
		} else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE"
				.equals(action)) {
			String[] packages = intent
					.getStringArrayExtra("android.intent.extra.changed_package_list");
			if ((packages != null) && (packages.length != 0))
				while (i < packages.length) {
					Launcher.model.removePackage(launcher, packages[i]);
					Launcher.refreshPackage(launcher, packages[i]);
					i++;
				}
		}
	}
}
