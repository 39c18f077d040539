package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Edits a desktop item's label: the name field (an edit past MAX_LENGTH is refused with a toast),
 * the item's icon, and confirm, cancel and reset-to-the-original-label buttons. Type 0 is a
 * shortcut, saved through the launcher's updateShortcut; another type a folder's title.
 */
public final class ShortcutDialog extends Dialog {
    static final int MAX_LENGTH = 12;
    final ShortcutRenameParams params;

    public ShortcutDialog(Context context, long id, int type) {
        super(context, StyleIds.RenameDialog);
        params = new ShortcutRenameParams(this, context, id, context.getPackageManager(), type);
        params.dialog = this;
        params.positiveListener = params.confirmListener;
        params.negativeListener = params.cancelListener;
        View view = LayoutInflater.from(context).inflate(LayoutIds2.rename_dialog, null);
        params.nameEdit = (EditText) view.findViewById(ResourceIds2.edit_name);
        params.iconView = (ImageView) view.findViewById(ResourceIds2.imageView);
        params.nameEdit.setText(params.label);
        params.nameEdit.setFilters(new InputFilter[] { new MaxLengthInputFilter(params, MAX_LENGTH) });
        params.nameEdit.setSelection(params.nameEdit.length());
        if (params.icon != null) {
            params.iconView.setImageBitmap(params.icon);
        }
        view.findViewById(ResourceIds2.positiveButton).setOnClickListener(new RenamePositiveClickListener(params));
        view.findViewById(ResourceIds2.negativeButton).setOnClickListener(new RenameNegativeClickListener(params));
        view.findViewById(ResourceIds2.neutralButton).setOnClickListener(new ResetNameClickListener(params));
        setContentView(view);
    }

    /**
     * The icon drawn at its own size (at least one pixel a side) into a bitmap, as a shortcut's
     * EXTRA_SHORTCUT_ICON carries it.
     */
    public static Bitmap createIconBitmap(Drawable icon) {
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
