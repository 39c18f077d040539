/*
 * Turns a content uri into a table and selection. One path segment names the table and keeps the
 * caller's where and args; two segments with an empty where select the row whose _id is the last
 * segment.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Splits a provider uri into its table and, for ".../table/id", a selection on that id.
 */
public final class UriQuery {
    public final String table;
    public final String selection;
    public final String[] selectionArgs;

    public UriQuery(Uri uri, String where, String[] args) {
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            selection = where;
            selectionArgs = args;
        } else if (uri.getPathSegments().size() == 2 && TextUtils.isEmpty(where)) {
            table = uri.getPathSegments().get(0);
            selection = "_id=?";
            selectionArgs = new String[] { String.valueOf(android.content.ContentUris.parseId(uri)) };
        } else {
            // Any other shape, including an id uri with a where clause, is refused.
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }

    /**
     * Takes only a bare table uri, leaving selection and args null.
     */
    public UriQuery(Uri uri) {
        if (uri.getPathSegments().size() != 1) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        table = uri.getPathSegments().get(0);
        selection = null;
        selectionArgs = null;
    }
}
