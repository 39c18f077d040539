/*
 * Precomputes the values a BoundRemoteViews' binding actions need for each row of a cursor. The
 * constructor stores one shared value per action from the Context, then walks the cursor from its
 * first row, storing one map per row keyed by action; other action types are skipped. getValue
 * reads a row's value and falls back to the shared one. releaseMap recycles any Bitmap values in a
 * map and empties it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import mobi.intuitit.android.widget.BoundRemoteViews;
import mobi.intuitit.android.widget.SimpleRemoteViews;

public final class RemoteViewsRowCache
{
  /**
   * Shared per-action values; SetBoundOnClickIntent actions map to null here, so only their
   * per-row value counts.
   */
  public final HashMap bindingValues;
  /**
   * One HashMap per cursor row, in cursor order, indexed by row position.
   */
  public final ArrayList rows;
  final BoundRemoteViews views;
  
  public RemoteViewsRowCache(BoundRemoteViews boundViews, Cursor cursor, Context context) {
    int i;
    views = boundViews;
    if (cursor != null) {
      i = cursor.getCount();
    } else {
      i = 0;
    } 
    // The count is only a capacity hint; a null cursor leaves the list empty.
    rows = new ArrayList(i);
    bindingValues = new HashMap();
    ArrayList actions = boundViews.a;
    for (i = 0; i < actions.size(); ++i) {
      SimpleRemoteViews.Action action = (SimpleRemoteViews.Action)actions.get(i);
      if (action instanceof BoundRemoteViews.BindingAction) {
        bindingValues.put(action, ((BoundRemoteViews.BindingAction)action).a(context));
      } else if (action instanceof BoundRemoteViews.SetBoundOnClickIntent) {
        bindingValues.put(action, null);
      } 
    } 
    if (cursor == null) {
      return;
    } 
    // The cursor's prior position is lost; an empty cursor is already after last, so no rows are
    // added.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
      for (i = 0; i < actions.size(); ++i) {
        SimpleRemoteViews.Action action = (SimpleRemoteViews.Action)actions.get(i);
        if (action instanceof BoundRemoteViews.BindingAction) {
          hashMap.put(action, ((BoundRemoteViews.BindingAction)action).a(cursor));
        } else if (action instanceof BoundRemoteViews.SetBoundOnClickIntent) {
          hashMap.put(action, (Object)((BoundRemoteViews.SetBoundOnClickIntent)action).a(cursor));
        } 
      } 
      rows.add(hashMap);
      cursor.moveToNext();
    } 
  }
  
  // Falls back to the shared value when the row has none for this action
  public final Object getValue(int position, SimpleRemoteViews.Action action) {
    // position must lie within rows or get throws; a null row value, stored or absent, yields the
    // shared value.
    HashMap hashMap = (HashMap)rows.get(position);
    Object object;
    if (hashMap.containsKey(action)) {
      object = hashMap.get(action);
    } else {
      object = null;
    } 
    return object == null ? bindingValues.get(action) : object;
  }
  
  /**
   * Recycled bitmaps can no longer be drawn, so call this only once no view uses them; the map
   * ends empty.
   */
  public static void releaseMap(HashMap map) {
    SimpleRemoteViews.Action action;
    for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ) {
      Object object = map.get(action = (SimpleRemoteViews.Action)iterator.next());
      if (object instanceof Bitmap)
        ((Bitmap)object).recycle(); 
    } 
    map.clear();
  }
}
