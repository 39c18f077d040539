package unnamed;

import android.content.Intent;
import android.widget.TextView;

/**
 * One row of an open live folder: its id, the intent it starts (or, as a folder entry, the id
 * that the folder's base intent opens), and its view.
 */
public final class ViewHolder {
    public TextView name;
    public long id;
    public Intent intent;
    public boolean isFolderEntry;
}
