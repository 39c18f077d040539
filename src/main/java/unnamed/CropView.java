/*
 * Draws a crop overlay: it dims everything outside a crop rectangle or circle, can tint the
 * inside, strokes a border and draws edge handles or a corner indicator, and lets the user resize
 * the crop by dragging its edges. setup must run before the view is drawn or touched, because it
 * creates the matrix, image bounds, paints and drawables that the other methods read. A touch-down
 * sorts the touch into bit flags in dragMode. Each move turns the view-pixel motion into crop
 * units and passes it to resizeCrop, which clamps it, writes it into cropBounds, recomputes
 * cropRect and notifies the change listener. A touch-up resets the mode and notifies the finish
 * listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

final class CropView extends View {
    /**
     * When true, draw paints nothing at all, handles included.
     */
    boolean hidden;
    /**
     * Reported by hasFocus in place of the framework's own focus state.
     */
    boolean focused;
    /**
     * Integer view-space form of cropBounds. invalidate recomputes it from cropBounds through
     * imageMatrix, so it follows each redraw request.
     */
    Rect cropRect;
    /**
     * Crop in image coordinates. This is the same object the caller passed to setup, and
     * resizeCrop changes it in place.
     */
    RectF cropBounds;
    /**
     * Maps cropBounds into view coordinates. setup creates it from no source matrix, and this
     * class never changes it afterwards.
     */
    Matrix imageMatrix;
    private CropMode mode;
    /**
     * When true, resizeCrop derives one delta from the other through aspectRatio.
     */
    private boolean keepAspect;
    private boolean circleMode;
    private RectF imageRect;
    /**
     * Width divided by height of cropBounds, taken in setup; a 200 by 100 crop gives 2.
     */
    private float aspectRatio;
    private final Paint focusPaint;
    private final Paint borderPaint;
    /**
     * Smallest crop width and height allowed. A resize that would shrink the crop below either one
     * is undone on that axis.
     */
    private float minWidth;
    private float minHeight;
    private Drawable widthHandle;
    private Drawable heightHandle;
    private Drawable indicator;
    /**
     * Pointer position at the previous event. Each move delta is measured from it, and it is
     * updated after every move.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Bit flags from the last touch-down: 1 means no hit, 2 left edge, 4 right edge, 8 top edge,
     * 16 bottom edge, 32 inside the crop.
     */
    private int dragMode;
    /**
     * Receives cropBounds after each resize step; finishListener receives it on touch-up.
     */
    private CropChangeListener changeListener;
    private CropChangeListener finishListener;
    /**
     * When true, draw also tints the inside of the crop with focusPaint.
     */
    private boolean highlightInside;
    /**
     * Dims the area outside the crop; setup gives it its colour.
     */
    private final Paint outsidePaint = new Paint();

    public CropView(Context context) {
        super(context);

        mode = CropMode.None;
        keepAspect = false;
        circleMode = false;
        focusPaint = new Paint();
        borderPaint = new Paint();
        minWidth = 25f;
        minHeight = 25f;
        changeListener = null;
        finishListener = null;
        highlightInside = false;
    }

    @Override
    public final boolean hasFocus() {
        return focused;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (hidden) {
            return;
        }

        // Saved so the DIFFERENCE clip can be dropped again before the border is stroked.
        canvas.save();
        Path clipping_path = new Path();
        Rect outside_r = new Rect();

        // The drawing rect covers the whole view, so the fill below darkens everything the clip
        // leaves open.
        getDrawingRect(outside_r);
        if (circleMode) {
            // The circle is centred on cropRect and its radius is half the width, so the crop's
            // height plays no part in circle mode.
            final float crop_x_a = cropRect.left + cropRect.width() / 2f;
            final float crop_y_a = cropRect.top + cropRect.height() / 2f;
            float crop_r = cropRect.width() / 2f;

            clipping_path.addCircle(crop_x_a, crop_y_a, crop_r, Path.Direction.CW);
            borderPaint.setColor(0xFFEF04D6);
        } else {
            clipping_path.addRect(new RectF(cropRect), Path.Direction.CW);
            borderPaint.setColor(0xFFFF8A00);
        }

        // DIFFERENCE removes the crop shape from the clip, so the fill that follows reaches only
        // the outside.
        canvas.clipPath(clipping_path, Region.Op.DIFFERENCE);
        canvas.drawRect(outside_r, outsidePaint);
        if (highlightInside) {
            // Replacing the DIFFERENCE clip above with the crop shape as the clip, so focusPaint
            // tints the inside.
            canvas.restore();
            // This second save pairs with the restore below, so exactly one restore follows each
            // save whether or not the inside is tinted.
            canvas.save();
            canvas.clipPath(clipping_path);
            canvas.drawRect(outside_r, focusPaint);
        }
        // showing inside focused area

        canvas.restore();
        // Stroked after the restore, so no crop clip cuts away part of the border.
        canvas.drawPath(clipping_path, borderPaint);
        // drawing a border

        if (circleMode) {
            int indicator_w = indicator.getIntrinsicWidth();
            int indicator_h = indicator.getIntrinsicHeight();

            // Offset at 45 degrees on the circle. A crop 200 wide gives radius 100 and 100·cos45 ≈
            // 71, so the indicator is centred 71 px right of and 71 px above the centre.
            int indicator_r = (int) Math.round(cropRect.width() / 2.0 * Math.cos(Math.PI / 4.0));

            int indicator_dx = cropRect.left + cropRect.width() / 2 + indicator_r - indicator_w / 2;
            int indicator_dy = cropRect.top + cropRect.height() / 2 - indicator_r - indicator_h / 2;

            indicator.setBounds(indicator_dx, indicator_dy, indicator_dx + indicator.getIntrinsicWidth(), indicator_dy + indicator.getIntrinsicHeight());
            indicator.draw(canvas);
        } else {
            // cx and cy hold the x positions of the left and right edges, and cdx and cby the y
            // positions of the top and bottom edges, each shifted by a few pixels.
            int cx = cropRect.left + 1;
            int cy = cropRect.right + 1;
            int cdx = cropRect.top + 4;
            int cby = cropRect.bottom + 3;

            int w_x = widthHandle.getIntrinsicWidth() / 2;
            int w_y = widthHandle.getIntrinsicHeight() / 2;
            int h_x = heightHandle.getIntrinsicWidth() / 2;
            int h_y = heightHandle.getIntrinsicHeight() / 2;

            // Midpoints of the rectangle. The width handles are centred on them vertically and the
            // height handles horizontally.
            int x = cropRect.left + (cropRect.right - cropRect.left) / 2;
            int y = cropRect.top + (cropRect.bottom - cropRect.top) / 2;

            // The same drawable is drawn twice, with new bounds set each time, once on each side
            // edge; heightHandle is used the same way on the top and bottom edges.
            widthHandle.setBounds(cx - w_x, y - w_y, cx + w_x, y + w_y);
            widthHandle.draw(canvas);

            widthHandle.setBounds(cy - w_x, y - w_y, cy + w_x, y + w_y);
            widthHandle.draw(canvas);

            heightHandle.setBounds(x - h_x, cdx - h_y, x + h_x, cdx + h_y);
            heightHandle.draw(canvas);

            heightHandle.setBounds(x - h_x, cby - h_y, x + h_x, cby + h_y);
            heightHandle.draw(canvas);
        }
    }

    private void setMode(CropMode new_mode) {
        // Redraws only when the mode really changes.
        if (new_mode != mode) {
            mode = new_mode;
            invalidate();
        }
    }

    /**
     * dx and dy are outward growth, in image units, of the edge selected by resize_top_left: the
     * left or top edge when it is true, the right or bottom edge when it is false. Negative values
     * shrink the crop.
     */
    private void resizeCrop(float dx, float dy, boolean resize_top_left) {
        if (keepAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }

        RectF tmp_r = new RectF(cropBounds);
        // Growth is capped at half the remaining image width. With an image 400 wide, a crop 300
        // wide and dx 80, 300 + 160 > 400, so dx becomes 50.
        if ((dx > 0.0f) && (tmp_r.width() + dx * 2 > imageRect.width())) {
            dx = (imageRect.width() - tmp_r.width()) / 2;
            if (keepAspect) {
                dy = dx / aspectRatio;
            }
        }
        if ((dy > 0.0f) && (tmp_r.height() + dy * 2 > imageRect.height())) {
            dy = (imageRect.height() - tmp_r.height()) / 2;
            if (keepAspect) {
                dx = dy * aspectRatio;
            }
        }
        if (resize_top_left) {
            tmp_r.set(tmp_r.left - dx, tmp_r.top - dy, tmp_r.right, tmp_r.bottom);
        } else {
            tmp_r.set(tmp_r.left, tmp_r.top, tmp_r.right + dx, tmp_r.bottom + dy);
        }

        // If the crop would become too narrow, both horizontal edges go back to their previous
        // values. With a minimum of 25, a width of 30 and dx -10, the new width would be 20, so
        // the step is dropped on that axis; the vertical check works the same way.
        if (tmp_r.width() < minWidth) {
            tmp_r.left = cropBounds.left;
            tmp_r.right = cropBounds.right;
        }
        if (tmp_r.height() < minHeight) {
            tmp_r.top = cropBounds.top;
            tmp_r.bottom = cropBounds.bottom;
        }

        // Each edge is clamped to the image bounds. Because of the else, at most one edge per axis
        // is corrected in each call.
        if (tmp_r.left < imageRect.left) {
            tmp_r.left = imageRect.left;
        } else if (tmp_r.right > imageRect.right) {
            tmp_r.right = imageRect.right;
        }

        if (tmp_r.top < imageRect.top) {
            tmp_r.top = imageRect.top;
        } else if (tmp_r.bottom > imageRect.bottom) {
            tmp_r.bottom = imageRect.bottom;
        }

        // Writes the result into the shared cropBounds object, so the caller's rectangle sees the
        // change at once.
        cropBounds.set(tmp_r);
        cropRect = mapToViewRect();
        invalidate();

        // The listener gets the live cropBounds instance, which later steps will change again.
        RectF result = cropBounds;
        CropChangeListener controller = changeListener;
        if (controller != null) {
            controller.onCropChanged(result);
        }
    }

    private Rect mapToViewRect() {
        // A copy is mapped so that mapRect leaves cropBounds untouched; the edges are then rounded
        // to the nearest pixel.
        RectF view_r = new RectF(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
        imageMatrix.mapRect(view_r);
        return new Rect(
                Math.round(view_r.left),
                Math.round(view_r.top),
                Math.round(view_r.right),
                Math.round(view_r.bottom));
    }

    @Override
    public final void invalidate() {
        cropRect = mapToViewRect();
        super.invalidate();
    }

    public final void setup(Rect imageRect, RectF cropBounds, float minWidth, float minHeight) {
        // The crop object is kept by reference, while the image rect is copied. A crop of zero
        // height makes aspectRatio infinite or NaN.
        imageMatrix = new Matrix(null);

        this.cropBounds = cropBounds;
        this.imageRect = new RectF(imageRect);

        keepAspect = false;
        circleMode = false;
        aspectRatio = this.cropBounds.width() / this.cropBounds.height();
        cropRect = mapToViewRect();

        // Both paints use alpha 125 of 255, so they tint what lies under them without hiding it.
        focusPaint.setARGB(125, 255, 50, 50);
        outsidePaint.setARGB(125, 50, 50, 50);

        borderPaint.setStrokeWidth(3.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        mode = CropMode.None;

        this.minWidth = minWidth;
        this.minHeight = minHeight;

        Resources res = getResources();
        widthHandle = res.getDrawable(DrawableIds.camera_crop_width);
        heightHandle = res.getDrawable(DrawableIds.camera_crop_height);
        indicator = res.getDrawable(DrawableIds.indicator_autocrop);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touch slop, in view pixels, for hitting an edge.
        final int TOUCH_TOLERANCE = 20;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();

                Rect r = mapToViewRect();
                // Starts as 1, meaning no hit; each edge test below can add its bit.
                int mode = 1;
                if (circleMode) {
                    // Distance from the centre decides the case. Within 20 px of the radius counts
                    // as the edge, and the larger of |dx| and |dy| picks the side. With radius
                    // 100, a touch 5 px right and 98 px above the centre gives dr 98; |98 − 100| ≤
                    // 20, |dy| > |dx| and dy < 0, so the mode is 8 (top).
                    float dx = x - r.centerX();
                    float dy = y - r.centerY();

                    int dr = (int) Math.sqrt((dx * dx) + (dy * dy));
                    int crop_r = cropRect.width() / 2;

                    if (Math.abs(dr - crop_r) <= TOUCH_TOLERANCE) {
                        if (Math.abs(dy) > Math.abs(dx)) {
                            if (dy < 0) {
                                mode = 8;
                            } else {
                                mode = 16;
                            }
                        } else {
                            if (dx < 0) {
                                mode = 2;
                            } else {
                                mode = 4;
                            }
                        }
                    } else if (dr < crop_r) {
                        mode = 32;
                    }
                } else {
                    // The edge bands reach 20 px past the corners, so a touch near two edges sets
                    // both bits. Near the left and top edges the mode is 1|2|8 = 11.
                    boolean y_in_r = ((y >= r.top - TOUCH_TOLERANCE)
                            && (y < r.bottom + TOUCH_TOLERANCE));
                    boolean x_in_r = ((x >= r.left - TOUCH_TOLERANCE)
                            && (x < r.right + TOUCH_TOLERANCE));

                    // The left edge sets 1|2, and the later tests OR further bits onto that, so
                    // bit 1 stays set whenever any edge is hit. Mode 1 therefore still means no
                    // edge was hit.
                    if ((Math.abs(r.left - x) < TOUCH_TOLERANCE) && y_in_r) {
                        mode = 1 | 2;
                    }
                    if ((Math.abs(r.right - x) < TOUCH_TOLERANCE) && y_in_r) {
                        mode |= 4;
                    }
                    if ((Math.abs(r.top - y) < TOUCH_TOLERANCE) && x_in_r) {
                        mode |= 8;
                    }
                    if ((Math.abs(r.bottom - y) < TOUCH_TOLERANCE) && x_in_r) {
                        mode |= 16;
                    }
                    if ((mode == 1) && r.contains((int) x, (int) y)) {
                        mode = 32; // move
                    }
                }
                dragMode = mode;

                // A touch that misses the crop stores no position and leaves the mode unchanged.
                if (dragMode != 1) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // 32 starts Move, and any edge flag starts Grow.
                    setMode((mode == 32) ? CropMode.Move : CropMode.Grow);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                setMode(CropMode.None);
                // setMode has already redrawn if the mode changed. The extra invalidate runs only
                // when a finish listener is set.
                if (finishListener != null) {
                    finishListener.onCropChanged(cropBounds);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final int touchMode = this.dragMode;
                final float motionX = event.getX() - lastTouchX;
                final float motionY = event.getY() - lastTouchY;
                final Rect viewRect = mapToViewRect();

                // A miss (1) and a touch inside the crop (32) do not resize anything.
                if ((touchMode != 1) && (touchMode != 32)) {
                    // 24 is 8|16, the vertical edges, and 6 is 2|4, the horizontal edges. The
                    // motion on an axis with no hit edge is set to zero.
                    float dy = (touchMode & 24) == 0 ? 0 : motionY;
                    float dx = (touchMode & 6) == 0 ? 0 : motionX;

                    // Converts view pixels to crop units using the ratio of crop size to on-screen
                    // size. A crop 100 units wide shown 200 px wide turns a 10 px drag into 5.
                    float sDx = dx * (cropBounds.width() / viewRect.width());
                    float sDy = dy * (cropBounds.height() / viewRect.height());

                    // The else-if chain resizes one edge per move, in the order left, right, top,
                    // bottom. A corner drag of mode 11 therefore moves only the left edge.
                    // Dragging left gives a negative motion, which is negated into outward growth.
                    if ((touchMode & 2) == 2) {
                        resizeCrop(-1 * sDx, 0, true);
                    } else if ((touchMode & 4) == 4) {
                        resizeCrop(+1 * sDx, 0, false);
                    } else if ((touchMode & 8) == 8) {
                        resizeCrop(0, -1 * sDy, true);
                    } else if ((touchMode & 16) == 16) {
                        resizeCrop(0, +1 * sDy, false);
                    }
                }
                // Updated even when nothing was resized, so the next delta is measured only from
                // this event.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
        }
        // Every event is consumed, so touches never reach the views behind this one.
        return true;
    }

    public final void setShowInner(boolean show_inside) {
        // Applied at the next draw; this method does not request a redraw itself.
        this.highlightInside = show_inside;
    }

    public final void setOnFinishListener(CropChangeListener l) {
        this.finishListener = l;
    }

    public final void setOnChangeListener(CropChangeListener l) {
        this.changeListener = l;
    }
}
