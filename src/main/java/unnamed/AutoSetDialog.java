/*
 * Shows a list of auto-change intervals backed by a config string stored in a file under the app
 * data root. The string is underscore-separated: the first field is "1" or "0" for enabled, and
 * the second is the chosen interval label. loadConfig reads the string, while setEnabled and row
 * clicks change it. saveConfig writes it back, starts or stops the wallpaper service to match, and
 * passes the label to the TextListener. saveConfig depends on context and configPath, which
 * onCreate or loadConfig must set first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.wallpaperex.R;

import java.io.File;
import java.io.IOException;

public final class AutoSetDialog extends Dialog {
	private final String logTag = "ShowSelectDialog";
	/**
	 * Whole config string in memory; the default built in loadConfig is "0_30分钟_0_30".
	 */
	public String selection = "";
	public final String enabledValue = "1";
	public final String disabledValue = "0";
	public final String separator = "_";
	public final String defaultTime = "0";
	public final String time10 = "10";
	public final String time20 = "20";
	public final String time30 = "30";
	public final String time60 = "60";
	public final String customTime = "x";
	private String configPath;
	Context context;
	LayoutInflater inflater;
	/**
	 * Index into timeLabelIds of the current choice. onCreate sets it from the saved label, and it
	 * stays 0 when no label matches.
	 */
	int selectedIndex = 0;
	/**
	 * Set to this in onCreate and null before then. The close, dismiss and item listeners all
	 * dismiss through it.
	 */
	AutoSetDialog shownDialog = null;
	private TextListener listener = null;
	private LinearLayout bottomBar;
	/**
	 * Sixteen string resource ids, one per list row in display order. The text of the chosen id is
	 * stored as the second config field.
	 */
	int[] timeLabelIds = {
			R.string.app_wallpaperchosser_autoset2,
			R.string.app_wallpaperchosser_autoset3,
			R.string.app_wallpaperchosser_autoset4,
			R.string.app_wallpaperchosser_autoset5,
			R.string.app_wallpaperchosser_autoset6,
			R.string.app_wallpaperchosser_autoset7,
			R.string.app_wallpaperchosser_autoset8,
			R.string.app_wallpaperchosser_autoset9,
			R.string.app_wallpaperchosser_autoset10,
			R.string.app_wallpaperchosser_autoset11,
			R.string.app_wallpaperchosser_autoset12,
			R.string.app_wallpaperchosser_autoset13,
			R.string.app_wallpaperchosser_autoset14,
			R.string.app_wallpaperchosser_autoset15,
			R.string.app_wallpaperchosser_autoset16,
			R.string.app_wallpaperchosser_autoset17, };
	private ListView listView = null;
	private ListAdapter adapter = null;
	/**
	 * Read and then cleared by AutoSetDialogDismissListener after each dismiss.
	 */
	boolean pendingDismiss;
	DialogInterface.OnDismissListener dismissListener = new AutoSetDialogDismissListener(
			this);
	private static AutoSetDialog instance = null;
	private Context ownerContext;

	/**
	 * The Context of the caller is kept in the static instance. A caller passing a different
	 * Context gets a new instance built on that Context.
	 */
	public static AutoSetDialog getInstance(Context context) {
		// Compares Contexts by identity. A different Context object replaces the instance, and the
		// old dialog is dropped without being dismissed.
		if (instance == null || instance.ownerContext != context)
			instance = new AutoSetDialog(context);
		return instance;
	}

	private AutoSetDialog(Context context) {
		super(context, R.style.AutoSetDialog);
		this.ownerContext = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autoset_dialog);
		// Uses the dialog's own Context, which carries the R.style.AutoSetDialog theme, for
		// inflating the rows.
		context = this.getContext();
		inflater = LayoutInflater.from(context);
		this.listView = (ListView) this.findViewById(R.id.listViewAutoSet);
		this.adapter = new AutoSetAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.shownDialog = this;

		this.configPath = context.getResources()
				.getString(R.string.more_config_path);

		bottomBar = (LinearLayout) findViewById(R.id.linearLayoutBottom);
		bottomBar.setOnClickListener(new AutoSetDialogCloseListener(this));
		// Matching the saved label against the resource strings restores the checked row.
		// getSelectedTime rereads the file on every pass, once for each label compared.
		for (int i = 0; i < timeLabelIds.length; i++) {
			if (getSelectedTime().equals(
					context.getResources().getString(timeLabelIds[i]))) {
				selectedIndex = i;
				break;
			}
		}
	}

	public final void setListener(TextListener listener) {
		this.listener = listener;
	}

	public final void loadConfig() {
		// context is null until onCreate runs, so it falls back to the Dialog's Context.
		if (context == null) {
			context = super.getContext();
		}
		configPath = context.getResources().getString(
				R.string.more_config_path);
		// The path is the app data root and configPath joined as plain strings, with no separator
		// added.
		File configFile = new File(WallpaperFiles.getAppDataRoot(context)
				+ configPath);
		try {
			// A read failure is only logged, so selection keeps its previous value, which starts
			// as "".
			selection = WallpaperFiles.readFile(configFile, 0);
		} catch (IOException ex) {
			DebugLog.error(this.logTag, ex.toString());
		}

		// A missing or empty config falls back to a disabled default, and the wallpaper service is
		// started. The default is kept in memory only, not written to the file.
		if (selection == null || selection.length() == 0) {
			selection = "0_30分钟_0_30";
			WallpaperServiceHelper.startWallpaperService(this.context);
		}
	}

	public final void saveConfig() {
		String appDataRoot = WallpaperFiles.getAppDataRoot(this.context);
		File file = WallpaperFiles.createFileWithParents(appDataRoot + this.configPath);
		WallpaperFiles.writeString(this.selection, file);

		// isEnabled reads the first field of the selection that was just written.
		if (this.isEnabled()) {
			WallpaperServiceHelper.startWallpaperService(this.context);
		} else {
			WallpaperServiceHelper.stopWallpaperService(context);
		}
		// 更新标题
		if (listener != null) {
			listener.setLabel(getSelectedTime());
		}
	}

	public final void setEnabled(boolean value) {
		// Replaces only the first character, so "0_X" becomes "1_X". An empty selection becomes
		// just "1" or "0", with no label.
		String s = "";
		if (this.selection.length() > 0) {
			s = this.selection.substring(1);
		}

		if (value) {
			this.selection = "1" + s;
		} else {
			this.selection = "0" + s;
		}

		// Saving at once also starts or stops the service and updates the label.
		this.saveConfig();
	}

	public final boolean isEnabled() {
		// "1_10" splits to ["1","10"] and gives true, a lone "1" gives true, and "" splits to [""]
		// and gives false.
		String[] params = this.selection.split("_");
		if (params.length > 0) {
			if (params[0].equals("1")) {
				return true;
			}
		}

		return false;
	}

	public final String getSelectedTime() {
		// Rereads the file on every call, which overwrites any unsaved change to selection in
		// memory.
		loadConfig();
		String[] params = this.selection.split("_");
		if (params.length > 0) {
			// With no underscore, such as "1", there is no second field and "" is returned.
			if (params.length > 1) {
				return params[1];
			}
		}

		return "";
	}

}
