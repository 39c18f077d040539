package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * An open folder over the desktop: its items in a grid and a button that closes it.
 */
public abstract class FolderBase extends LinearLayout implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    protected AbsListView contents;
    protected Launcher launcher;
    protected LabeledItemInfo info;

    public FolderBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contents = (AbsListView) findViewById(ResourceIds2.folder_content);
        contents.setOnItemClickListener(this);
        contents.setOnItemLongClickListener(this);
        findViewById(ResourceIds2.folder_close).setOnClickListener(this);
    }

    public final void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    public final LabeledItemInfo getInfo() {
        return info;
    }

    public void bind(LabeledItemInfo folderInfo) {
        info = folderInfo;
    }

    public void focusContents() {
        contents.requestFocus();
    }

    /** The folder closes: the focus goes back to the desktop; a subclass releases its items. */
    public void clearItems() {
        if (launcher != null) {
            launcher.workspace.requestFocus();
        }
    }

    /** The close button. */
    @Override
    public void onClick(View v) {
        Launcher.closeFolder(this);
    }
}
