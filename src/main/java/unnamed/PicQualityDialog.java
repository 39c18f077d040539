/*
 * Dialog that lets the user pick a picture quality. onCreate loads the value stored under
 * MoreView.picQualityKey, default 2, into quality. The adapter reads that field to draw the check
 * mark, and the item listener overwrites it on each tap. context, inflater, quality, prefsEditor
 * and dialog are package-visible for PicQualityAdapter and PicQualityConfirmListener, which only
 * work after onCreate has set them; nothing is written until the bottom bar is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.wallpaper.ui.more.MoreView;
import com.baidu.wallpaperex.R;

public final class PicQualityDialog extends Dialog {
    Context context;
    LayoutInflater inflater;
    int quality;
    private ListView listView = null;
    private LinearLayout bottomLayout;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private AutoSetBaseAdapter adapter = null;
    /**
     * Points at this dialog itself once onCreate has run; the confirm listener checks it before
     * saving.
     */
    PicQualityDialog dialog;

    public PicQualityDialog(Context context) {
        super(context, R.style.AutoSetDialog);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picqualitity_dialog);
        context = getContext();
        bottomLayout = (LinearLayout) findViewById(R.id.linearLayoutPicQualityBottom);
        prefs = context.getSharedPreferences(MoreView.picQualityPrefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        quality = prefs.getInt(MoreView.picQualityKey, 2);
        inflater = LayoutInflater.from(context);
        listView = (ListView) findViewById(R.id.listViewPicQuality);
        adapter = new PicQualityAdapter(this);
        listView.setAdapter(adapter);
        dialog = this;
        bottomLayout.setOnClickListener(new PicQualityConfirmListener(this));
    }
}
