/*
 * Grid adapter for saved wallpapers. It binds each ImageRow from the inherited items list to a row
 * view with three image slots, and keeps a flat list, items2, of per-image maps holding paths,
 * UIDs and a Boolean "state" used as the selection flag. Row i reads its flags from items2 at 3i,
 * 3i+1 and 3i+2. In edit mode, toggleSelection flips a flag and keeps selectedCount in step, and
 * deleteSelected removes flagged images from storage, the database and items2. Each slot picks a
 * thumbnail through a chain of loader calls and overlays a checked or unchecked marker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * Grid适配器，每行封装三个图片数据
 * 
 */
public final class WallpaperGridAdapter extends ContextListAdapter {

	public WallpaperGridAdapter(Context context, ArrayList list) {
		super(context, list);
		context2 = context;
		// The inherited selectedIndex field is reused here as the row layout resource that getView
		// inflates.
		selectedIndex = R.layout.griditems;
		items2 = new ArrayList();
		// Flatten the rows in order, one map per slot whose thumb UID is non-null; items2 holds
		// three entries per row only while every earlier slot was filled, and getView's 3i
		// indexing relies on that.
		for (int i = 0; i < items.size(); i++) {
			ImageRow pair = (ImageRow) items.get(i);
			if (pair.leftThumbUid != null) {
				HashMap itemPair = new HashMap();

				// Every image starts unselected, and "state" must stay a Boolean because every
				// reader unboxes it with a cast.
				itemPair.put("state", false);
				itemPair.put("largePath", pair.leftLargePath);
				itemPair.put("largeUid", pair.leftLargeUid);
				itemPair.put("thumPath", pair.leftThumbPath);
				itemPair.put("thumUid", pair.leftThumbUid);
				itemPair.put("sourcePath", pair.leftSourcePath);
				itemPair.put("sourceUid", pair.leftSourceUid);
				items2.add(itemPair);
			}

			if (pair.middleThumbUid != null) {
				HashMap itemPair1 = new HashMap();

				itemPair1.put("state", false);
				itemPair1.put("largePath", pair.middleLargePath);
				itemPair1.put("largeUid", pair.middleLargeUid);
				itemPair1.put("thumPath", pair.middleThumbPath);
				itemPair1.put("thumUid", pair.middleThumbUid);
				itemPair1.put("sourcePath", pair.middleSourcePath);
				itemPair1.put("sourceUid", pair.middleSourceUid);
				items2.add(itemPair1);

			}

			if (pair.rightThumbUid != null) {
				HashMap itemPair2 = new HashMap();

				itemPair2.put("state", false);
				itemPair2.put("largePath", pair.rightLargePath);
				itemPair2.put("largeUid", pair.rightLargeUid);
				itemPair2.put("thumPath", pair.rightThumbPath);
				itemPair2.put("thumUid", pair.rightThumbUid);
				itemPair2.put("sourcePath", pair.rightSourcePath);
				itemPair2.put("sourceUid", pair.rightSourceUid);
				items2.add(itemPair2);
			}

		}
		selectedCount = 0;
		// Both marker bitmaps are decoded once and scaled to the grid item size, so every row
		// reuses them without scaling again.
		checkedOverlay = WallpaperImageLoader.decodeBitmapResource(context2.getResources(),
				R.drawable.image_delete_image_overlay);
		checkedOverlay = Bitmap.createScaledBitmap(checkedOverlay, WallpaperUtils
				.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()),
				WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()), false);
		
		uncheckedIcon = WallpaperImageLoader.decodeBitmapResource(context2.getResources(),
				R.drawable.image_uncheck);
		uncheckedIcon = Bitmap.createScaledBitmap(uncheckedIcon, WallpaperUtils
				.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()),
				WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()), false);
	}

	@Override
	public final View getView(int i, View view, ViewGroup view1) {
		
		// New row view: look up the six views, attach click listeners and size each image slot to
		// the grid item size; a recycled view takes its holder from the tag instead.
		if (view == null) {
			view = inflater.inflate(selectedIndex, null);
			holder = new GridViewHolder(this);
			holder.leftImage = (ImageView) view.findViewById(R.id.imgGridLeft);
			holder.middleImage = (ImageView) view.findViewById(R.id.imgGridMiddle);
			holder.rightImage = (ImageView) view.findViewById(R.id.imgGridRight);
			holder.leftUnchecked = (ImageView) view.findViewById(R.id.left_unchecked);
			holder.middleUnchecked = (ImageView) view.findViewById(R.id.middle_unchecked);
			holder.rightUnchecked = (ImageView) view.findViewById(R.id.right_unchecked);

			
			holder.leftImage.setVisibility(View.VISIBLE);
			holder.middleImage.setVisibility(View.VISIBLE);
			holder.rightImage.setVisibility(View.VISIBLE);
			holder.leftImage.setOnClickListener(itemClickListener);
			holder.middleImage.setOnClickListener(itemClickListener);
			holder.rightImage.setOnClickListener(itemClickListener);
			holder.leftImage.setOnLongClickListener(longClickListener);
			holder.middleImage.setOnLongClickListener(longClickListener);
			holder.rightImage.setOnLongClickListener(longClickListener);
			LayoutParams layoutparams = holder.leftImage.getLayoutParams();

			
			layoutparams.height = WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext());
			layoutparams.width = WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext());
			LayoutParams layoutparams2 = holder.middleImage.getLayoutParams();

			
			layoutparams2.height = WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext());
			layoutparams2.width = WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext());
			LayoutParams layoutparams1 = holder.rightImage.getLayoutParams();

			
			layoutparams1.height = WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext());
			layoutparams1.width = WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext());
			view.setTag(holder);

		}
		else {
			holder = (GridViewHolder) view.getTag();

		}
		if (holder != null) {
			holder.position = i;

			// Each image carries the row position in its tag, so a click listener can tell which
			// row was touched.
			holder.leftImage.setTag(Integer.valueOf(i));
			holder.middleImage.setTag(Integer.valueOf(i));
			holder.rightImage.setTag(Integer.valueOf(i));
			holder.leftImage.setAdjustViewBounds(true);
			holder.middleImage.setAdjustViewBounds(true);
			holder.rightImage.setAdjustViewBounds(true);
			// Markers are hidden first because a recycled view may still show a previous row's
			// markers.
			holder.leftUnchecked.setVisibility(View.GONE);
			holder.middleUnchecked.setVisibility(View.GONE);
			holder.rightUnchecked.setVisibility(View.GONE);

			ImageRow aimage = (ImageRow) items.get(i);
			ImageLoader3 loader = ImageLoader3.getInstance();

		
			if (aimage.leftThumbUid != null) {
				holder.leftImage.setScaleType(ScaleType.CENTER);
				// The left slot's flag is at items2 index 3i; for row 2 that is entry 6, with
				// middle at 7 and right at 8.
				HashMap itemPair = (HashMap) items2.get(i * 3);

				// Fallback chain: the thumb UID at CENTER scale, then the large UID, then the
				// source UID with third argument 4 and then 3, switching to FIT_CENTER once the
				// first lookup fails; the final result decides between the bitmap and the grid
				// background.
				Bitmap bitmap = loader.loadThumbnail(context2, aimage.leftThumbUid, 1);
				
				if (bitmap == null) {
					holder.leftImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.leftLargeUid, 2);
				}
				
				if (bitmap == null) {
					holder.leftImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.leftSourceUid, 4);
				}
				
				if (bitmap == null) {
					holder.leftImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.leftSourceUid, 3);
				}
				
				if (bitmap != null) {
					holder.leftImage.setImageBitmap(bitmap);
				} else {
					holder.leftImage.setImageBitmap(WallpaperUtils.getGridBackground(context2));
				}
				
				// A selected slot shows the checked overlay only when an image was found; an
				// unselected slot shows the unchecked icon only in edit mode.
				if (((Boolean) itemPair.get("state")).booleanValue()) {
					if (bitmap != null) {
						holder.leftUnchecked.setVisibility(View.VISIBLE);
						holder.leftUnchecked.setImageBitmap(checkedOverlay);
					}
				} else if (editMode) {
					holder.leftUnchecked.setVisibility(View.VISIBLE);
					
					holder.leftUnchecked.setImageBitmap(uncheckedIcon);
				}
			}
			else {
				// Empty slot: clear any image left over from a recycled view.
				holder.leftImage.setImageBitmap(null);

			}
			// The middle and right slots repeat the left-slot logic with flags at 3i+1 and 3i+2;
			// their fallback background uses the application context instead of context2.
			if (aimage.middleThumbUid != null) {
				holder.middleImage.setScaleType(ScaleType.CENTER);
				
				Bitmap bitmap = loader.loadThumbnail(context2, aimage.middleThumbUid, 1);
				
				if (bitmap == null) {
					holder.middleImage.setScaleType(ScaleType.FIT_CENTER);
					
					bitmap = loader.loadThumbnail(context2, aimage.middleLargeUid, 2);
				}
					
				if (bitmap == null) {
					holder.middleImage.setScaleType(ScaleType.FIT_CENTER);
					
					bitmap = loader.loadThumbnail(context2, aimage.middleSourceUid, 4);

				}
					
				if (bitmap == null) {
					holder.middleImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.middleSourceUid, 3);
				}
					
				if (bitmap != null) {
					holder.middleImage.setImageBitmap(bitmap);
				}
				else {
					holder.middleImage.setImageBitmap(WallpaperUtils.getGridBackground(WallpaperApp
							.getInstance().getBaseContext()));

				}
				
				if (((Boolean) ((HashMap) items2.get(i * 3 + 1)).get("state")).booleanValue()) {

					if (bitmap != null) {
						holder.middleUnchecked.setVisibility(View.VISIBLE);
						holder.middleUnchecked.setImageBitmap(checkedOverlay);
					}
				}
				else if (editMode) {
					holder.middleUnchecked.setVisibility(View.VISIBLE);

					holder.middleUnchecked.setImageBitmap(uncheckedIcon);
										
				}
			} else {
				holder.middleImage.setImageBitmap(null);

			}
			if (aimage.rightThumbUid != null) {

				holder.rightImage.setScaleType(ScaleType.CENTER);

				Bitmap bitmap = loader.loadThumbnail(context2, aimage.rightThumbUid, 1);
				
				if (bitmap == null) {
					holder.rightImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.rightLargeUid, 2);
				}
				
				if (bitmap == null) {
					holder.rightImage.setScaleType(ScaleType.FIT_CENTER);
					
					bitmap = loader.loadThumbnail(context2, aimage.rightSourceUid, 4);
				}
				
				if (bitmap == null) {
					holder.rightImage.setScaleType(ScaleType.FIT_CENTER);

					bitmap = loader.loadThumbnail(context2, aimage.rightSourceUid, 3);
				}
				
				if (bitmap != null) {
					holder.rightImage.setImageBitmap(bitmap);
				} else {
					holder.rightImage.setImageBitmap(WallpaperUtils.getGridBackground(WallpaperApp
							.getInstance().getBaseContext()));
				}
				
				if (((Boolean) ((HashMap) items2.get(i * 3 + 2)).get("state")).booleanValue()) {

					if (bitmap != null) {
						holder.rightUnchecked.setVisibility(View.VISIBLE);
						holder.rightUnchecked.setImageBitmap(checkedOverlay);
					}
				} else if (editMode) {
					holder.rightUnchecked.setVisibility(View.VISIBLE);
					
					holder.rightUnchecked.setImageBitmap(uncheckedIcon);
					
				}
			} else {
				holder.rightImage.setImageBitmap(null);
			}
		}
		return view;

	}

	/**
	 * Takes a flat items2 index, not a row position.
	 */
	public final boolean isSelected(int i) {
		return ((Boolean) ((HashMap) items2.get(i)).get("state")).booleanValue();
	}

	/**
	 * Outside edit mode nothing changes, but the grid is still refreshed. Example: with
	 * selectedCount 2, toggling an unselected entry sets it true and the count becomes 3.
	 */
	public final void toggleSelection(int i) {
		if (editMode) {
			HashMap map = (HashMap) items2.get(i);
			map.put("state", !((Boolean) map.get("state")).booleanValue());
			if (((Boolean) map.get("state")).booleanValue()) {
				selectedCount++;
			} else {
				selectedCount--;
			}
		}

		notifyDataSetChanged();

	}

	public final int getSelectedCount() {
		return selectedCount;
	}

	/**
	 * Keeps the unselected maps in a new list; for each selected map, deletes the saved image and
	 * the database record keyed by its sourceUid. No refresh is sent, so the caller decides when
	 * to redraw.
	 */
	public final void deleteSelected(WallpaperDatabaseManager db) {
		ArrayList newList = new ArrayList();
		for (int i = 0; i < items2.size(); i++) {

			if (((Boolean) ((HashMap) items2.get(i)).get("state")).booleanValue() == false) {
				newList.add((HashMap) items2.get(i));
			} else {
				WallpaperImageLoader.deleteSavedImage(context2, ((HashMap) items2.get(i))
						.get("sourceUid").toString());
				db.deleteRecord(((HashMap) items2.get(i)).get("sourceUid").toString());
			}
		}
		items2.clear();
		// items2 becomes a shallow copy of the kept list, so clearing newList afterwards leaves it
		// intact.
		items2 = (ArrayList) newList.clone();
		newList.clear();
		// Zero is exact here because every selected entry was removed.
		selectedCount = 0;
		
	}

	/**
	 * Returns the live list, so changes made through it affect the adapter's selection state.
	 */
	public final ArrayList getItems() {
		return items2;
	}

	/**
	 * Clears every flag and resets selectedCount without redrawing.
	 */
	public final void clearSelection() {
		for (int i = 0; i < items2.size(); i++) {

			if (((Boolean) ((HashMap) items2.get(i)).get("state")).booleanValue()) {
				((HashMap) items2.get(i)).put("state", false);

			}
		}
		selectedCount = 0;
	}

	/**
	 * Only stores the flag: markers change on the next getView, and toggleSelection ignores taps
	 * while the flag is false.
	 */
	public final void setEditMode(boolean enabled) {
		editMode = enabled;
	}
	private Context context2;
	private ArrayList items2;
	/**
	 * Read by getView to show unchecked icons and by toggleSelection to allow changes.
	 */
	boolean editMode;
	/**
	 * Number of items2 entries whose state is true, kept by toggleSelection, deleteSelected and
	 * clearSelection.
	 */
	private int selectedCount;
	private View.OnLongClickListener longClickListener;
	/**
	 * Holder of the row most recently bound; used only inside getView.
	 */
	private GridViewHolder holder;
	private Bitmap checkedOverlay;
	private Bitmap uncheckedIcon;

}
