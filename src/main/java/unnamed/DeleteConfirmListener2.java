/*
 * Confirm handler of the delete dialog that removes the current picture and then asks the system
 * to rescan the external Pictures folder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final DeleteClickListener2 owner;

	DeleteConfirmListener2(DeleteClickListener2 owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		// The current picture is deleted before the media library is asked to rescan.
		owner.activity.deleteCurrent();
		// 通知媒体库重新扫描图片目录
		Uri data = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().toString()
				+ "/Pictures");
		// A SecurityException from the broadcast is logged and swallowed, so the deletion still
		// stands when the rescan cannot be sent.
		try {
			owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
					data));
		} catch (SecurityException e) {
			DebugLog.info("devlog", "media rescan broadcast not permitted");
		}
	}
}
