/*
 * Share button handler: it finds the best local file for the selected picture, trying source, then
 * large, then thumbnail paths, copies it to a .jpg beside that path under the storage root, and
 * offers it through a chooser with ACTION_SEND. Paths come from the item's contsign on the
 * recommend and push tabs and from the download record on other tabs. Any exception ends in a
 * short not-exist toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

	final LargePiclActivity activity;
	
	public ShareClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		Analytics.logEvent(v.getContext(), "LargePicShare", "Share");
		if ((LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand || LargePiclActivity
				.getTabType(activity) == LargePicTabType.push)
				&& activity.adapter != null) {
			// On the recommend and push tabs with an adapter, the shared loader's disabled flag is
			// set before the file lookup begins.
			ImageLoader3.disabled = true;
		}

		File sourceFile = null;
		try {
			int pos = activity.gallery.getSelectedItemPosition();

			String thumbDir = activity
					.getString(R.string.download_thum_save_path);
			String largeDir = activity
					.getString(R.string.download_large_save_path);
			String sourceDir = activity
					.getString(R.string.download_source_save_path);
			
			String thumbPath = null;
			String largePath = null;
			String sourcePath = null;
			String sourceName = null;

			// Each path is a resource directory string plus the contsign; e.g. a contsign abc
			// gives the large path largeDir followed by abc.
			if (LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand
					|| LargePiclActivity.getTabType(activity) == LargePicTabType.push) {
				ImageData data = (ImageData) activity.items.get(pos);
				sourceName = data.contsign;
				thumbPath = thumbDir + data.contsign;
				largePath = largeDir + data.contsign;
				sourcePath = sourceDir + data.contsign;
				sourceName += ".jpg";
				
			} else {
				// On other tabs the record supplies separate directories and file names for each
				// size.
				DownloadRecord record = (DownloadRecord) LargePiclActivity.getManagerItems(activity).get(pos);
				sourceName = record.sourceUid;
				thumbPath = record.thumbSavePath + record.thumbUid;
				largePath = record.largeSavePath + record.largeUid;
				sourcePath = record.sourcePath + record.sourceUid;

				sourceName = record.sourceUid + ".jpg";
			}
			
			// Fallback order is source, large, thumbnail; the thumbnail path is taken without an
			// existence check, and the shareFile.exists check below decides what happens.
			sourceFile = WallpaperFiles.getStorageFile(activity, sourcePath);
			if (!sourceFile.exists()) {
				sourceFile = WallpaperFiles.getStorageFile(activity, largePath);
				if (sourceFile.exists()) {
					sourcePath = largePath;
				} else {
					sourceFile = WallpaperFiles.getStorageFile(activity, thumbPath);
					sourcePath = thumbPath;
				}
			}

			// The share copy keeps the chosen path's folder and name and adds .jpg; e.g. dir/abc
			// gives the storage root plus dir/ and abc.jpg, and a path without a slash puts the
			// whole path in the name.
			String wallpaperName = sourcePath.substring(sourcePath.lastIndexOf('/') + 1) + ".jpg";
			String wallpaperDir = WallpaperFiles.getStorageRoot(activity.getBaseContext()) +
					sourcePath.substring(0, sourcePath.lastIndexOf('/') + 1);
			File shareFile = new File(wallpaperDir, wallpaperName);
			WallpaperFiles.copyFile(sourceFile, shareFile);

			// The chooser is offered only when the copy exists on disk.
			if (shareFile.exists()) {
				Intent picture = new Intent(Intent.ACTION_SEND);
				picture.setType("image/jpg");
				picture.putExtra(Intent.EXTRA_SUBJECT,
						activity.getText(R.string.app_title_share));
				picture.putExtra(Intent.EXTRA_TEXT,
						activity.getText(R.string.sharewallpaper));
				picture.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(shareFile));

				activity.startActivity(Intent.createChooser(picture,
						activity.getTitle()));
			} else {
				// Without manager items or without network the user sees the not-exist toast;
				// otherwise the saved file for the record's source uid is shared directly.
				if ((LargePiclActivity.getManagerItems(activity) == null)
						|| (!NetUtil.isNetworkAvailable(v.getContext()))) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.picsnotexist), Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The found file is attached as is, without the copy or the exists check used
					// above.
					File largeFile = WallpaperImageLoader.findSavedFile(
							((DownloadRecord) LargePiclActivity.getManagerItems(activity).get(
									pos)).sourceUid);
					Intent picture = new Intent(Intent.ACTION_SEND);
					picture.setType("image/jpg");
					picture.putExtra(Intent.EXTRA_SUBJECT,
							activity.getText(R.string.app_title_share));
					picture.putExtra(Intent.EXTRA_TEXT,
							activity.getText(R.string.sharewallpaper));
					picture.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(largeFile));
					activity.startActivity(Intent.createChooser(picture,
							activity.getTitle()));
				}

				return;
			}
		} catch (Exception e) {
			Toast.makeText(activity, activity.getString(R.string.picsnotexist),
					Toast.LENGTH_SHORT).show();
		}
	}
	
}
