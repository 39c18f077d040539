/*
 * Fits drawables and bitmaps to the system app icon size, and builds reflected and tinted icon
 * variants. The cached size is -1 until it is first read from resources; createReflectedIcon and
 * createTintedIcon reload it on every call. createIcon and scaleBitmap share one static Canvas,
 * Paint and pair of Rects, so calls to them that overlap would share that drawing state. When a
 * bitmap cannot be allocated, each builder falls back to a plainer result or to its input.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

public final class IconUtilities {
    /**
     * -1 means the size has not been read yet. When it is read, both fields get the same
     * app_icon_size value, giving a square target.
     */
    private static int iconWidth = -1;
    private static int iconHeight = -1;
    private static final Paint paint = new Paint();
    private static final Rect srcRect = new Rect();
    private static final Rect dstRect = new Rect();
    private static Canvas canvas = new Canvas();

    static {
        // Installs a draw filter on the shared canvas that changes paint flags on every draw
        // through it, in both methods that use it.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
    }

    public static Drawable createIcon(Drawable icon, Context context) {
        if (iconWidth == -1) {
            iconWidth = iconHeight = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        }

        int width = iconWidth;
        int height = iconHeight;
        Drawable result = icon;
        // PaintDrawables are given the target as their intrinsic size. BitmapDrawables whose
        // bitmap has density 0 are given the display's density. Both changes apply to the caller's
        // drawable.
        if (icon instanceof PaintDrawable) {
            PaintDrawable painter = (PaintDrawable) icon;
            painter.setIntrinsicWidth(width);
            painter.setIntrinsicHeight(height);
        } else if (icon instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
            if (bitmapDrawable.getBitmap().getDensity() == 0) {
                bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
            }
        }

        // These locals hide the static fields of the same names, so the static target size is
        // written IconUtilities.iconWidth below.
        int iconWidth = icon.getIntrinsicWidth();
        int iconHeight = icon.getIntrinsicHeight();

        if (width > 0 && height > 0) {
            // An icon larger than the target on either axis is shrunk with its aspect kept. With a
            // target of 48 and a 96 by 64 icon, the ratio is 1.5 and the height becomes 32, so the
            // icon is drawn 48 by 32 at y = 8 on a 48 by 48 bitmap.
            if (width < iconWidth || height < iconHeight) {
                float ratio = (float) iconWidth / iconHeight;
                if (iconWidth > iconHeight) {
                    height = (int) (width / ratio);
                } else if (iconHeight > iconWidth) {
                    width = (int) (height * ratio);
                }

                // Opaque icons get the cheaper format without alpha.
                Bitmap.Config c = icon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                Bitmap thumb = Bitmap.createBitmap(IconUtilities.iconWidth, IconUtilities.iconHeight, c);
                Canvas canvas = IconUtilities.canvas;
                canvas.setBitmap(thumb);
                // Copy the old bounds to restore them later
                // If we were to do oldBounds = icon.getBounds(),
                // the call to setBounds() that follows would
                // change the same instance and we would lose the
                // old bounds
                dstRect.set(icon.getBounds());
                int x = (IconUtilities.iconWidth - width) / 2;
                int y2 = (IconUtilities.iconHeight - height) / 2;
                icon.setBounds(x, y2, x + width, y2 + height);
                icon.draw(canvas);
                icon.setBounds(dstRect);
                result = new BitmapIconDrawable(thumb);
            } else if (iconWidth < width && iconHeight < height) {
                Bitmap.Config c = Bitmap.Config.ARGB_8888;
                Bitmap thumb = Bitmap.createBitmap(IconUtilities.iconWidth, IconUtilities.iconHeight, c);
                Canvas canvas = IconUtilities.canvas;
                canvas.setBitmap(thumb);
                // Copy the old bounds to restore them later
                // If we were to do oldBounds = icon.getBounds(),
                // the call to setBounds() that follows would
                // change the same instance and we would lose the
                // old bounds
                dstRect.set(icon.getBounds());
                int x = (width - iconWidth) / 2;
                int y2 = (height - iconHeight) / 2;
                icon.setBounds(x, y2, x + iconWidth, y2 + iconHeight);
                icon.draw(canvas);
                icon.setBounds(dstRect);
                result = new BitmapIconDrawable(thumb);
            }
        }

        // This may be the input drawable itself, possibly with its intrinsic size or density
        // changed above.
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap icon, Context context) {
        if (iconWidth == -1) {
            iconWidth = iconHeight = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        }

        int width = iconWidth;
        int height = iconHeight;
        int iw = icon.getWidth();
        int ih = icon.getHeight();

        if (width > 0 && height > 0) {
            // Same rule as createIcon: a source larger on either axis is shrunk with its aspect
            // kept and centred.
            if (width < iw || height < ih) {
                float ratio = (float) iw / ih;
                if (iw > ih) {
                    height = (int) (width / ratio);
                } else if (ih > iw) {
                    width = (int) (height * ratio);
                }

                // The source's config is kept only when the drawn area fills the whole target, as
                // a square source does, and the source reports a config.
                Bitmap.Config c = width == iconWidth && height == iconHeight && icon.getConfig() != null
                        ? icon.getConfig()
                        : Bitmap.Config.ARGB_8888;
                Bitmap thumb = Bitmap.createBitmap(iconWidth, iconHeight, c);
                Canvas canvas = IconUtilities.canvas;
                Paint paint = IconUtilities.paint;
                canvas.setBitmap(thumb);
                paint.setDither(false);
                paint.setFilterBitmap(true);
                int x = (iconWidth - width) / 2;
                int y = (iconHeight - height) / 2;
                // dstRect holds the whole source bitmap and srcRect the centred target area, and
                // drawBitmap takes them in that order.
                srcRect.set(x, y, x + width, y + height);
                dstRect.set(0, 0, iw, ih);
                canvas.drawBitmap(icon, dstRect, srcRect, paint);
                return thumb;
            } else if (iw < width || ih < height) {
                Bitmap.Config c = Bitmap.Config.ARGB_8888;
                Bitmap thumb = Bitmap.createBitmap(iconWidth, iconHeight, c);
                Canvas canvas = IconUtilities.canvas;
                Paint paint = IconUtilities.paint;
                canvas.setBitmap(thumb);
                paint.setDither(false);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(icon, (iconWidth - iw) / 2, (iconHeight - ih) / 2, paint);
                return thumb;
            }
        }

        return icon;
    }

    /**
     * Draws the icon at full icon size and mirrors its lower half beneath it on a canvas 1.3 times
     * as tall. The result is then scaled back down to icon height. With a size of 48 the canvas is
     * 48 by 62, scaled to round(48 · 48/62.4) = 37 wide by 48 tall, which keeps the shape.
     */
    public static Drawable createReflectedIcon(Drawable drawable, Context context) {
        final int resultWidth = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        iconHeight = resultWidth;
        iconWidth = resultWidth;
        final int sourceHeight = iconHeight;
        final float iconWidthFloat = iconHeight;
        final float reflectionHeightFloat = iconHeight * 1.3f;
        final float resultHeightFloat = iconWidthFloat / reflectionHeightFloat;
        final Bitmap source;
        try {
            source = Bitmap.createBitmap(resultWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // Each allocation failure falls back to something simpler: the original drawable, or
            // the unreflected square bitmap.
            return drawable;
        }
        
        final Canvas canvas = new Canvas();
        canvas.setBitmap(source);
        drawable.setBounds(0, 0, resultWidth, sourceHeight);
        drawable.draw(canvas);

        final Bitmap reflection;
        final Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        try {
            reflection = Bitmap.createBitmap(source, 0, sourceHeight / 2, resultWidth, sourceHeight / 2, matrix, false);
        } catch(OutOfMemoryError e) {
            return new BitmapIconDrawable(source);
        }
        
        final Bitmap result;
        try {
            result = Bitmap.createBitmap(resultWidth, (int) (sourceHeight * 1.3f), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return new BitmapIconDrawable(source);
        }

        Canvas canvasResult = new Canvas(result);
        // The reflection starts 6 px above the bottom of the source. The source, drawn last,
        // covers that overlap.
        canvasResult.drawBitmap(reflection, 0, sourceHeight - 6, null);

        Paint paint = new Paint();
        // DST_IN keeps the reflection's pixels but scales their alpha from 0x70 down to 0. CLAMP
        // gives the 6 overlapping rows the starting alpha.
        LinearGradient shader = new LinearGradient(0, source.getHeight(), 0, result.getHeight(), 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvasResult.drawRect(0, sourceHeight - 6, resultWidth, result.getHeight(), paint);

        canvasResult.drawBitmap(source, 0, 0, null);
        
        // Both intermediate bitmaps are freed once they have been composited into the result.
        source.recycle();
        reflection.recycle();

        Drawable resultDrawable;
        try {
            int scaleWidth = Math.round(iconWidth * resultHeightFloat);
            int scaleHeight = sourceHeight;
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(result, scaleWidth, scaleHeight, true);
            resultDrawable = new BitmapIconDrawable(scaleBitmap);
        } catch (OutOfMemoryError e) {
            resultDrawable = drawable;
        }

        return resultDrawable;
    }

    /**
     * Draws the icon at full icon size. If useGradient is set, SRC_IN keeps the icon's shape but
     * replaces its colours with the tint, fading from alpha 220 at the top to 50 at the bottom.
     * The bitmap is then scaled by scale and given a reflection. With a size of 48 and a scale of
     * 0.8 this gives 38 by 38, and 38 by 47 with the reflection.
     */
    static Drawable createTintedIcon(Drawable drawable, Context context, boolean useGradient, float scale, int tintColor) {
        final int resultWidth = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        iconHeight = resultWidth;
        iconWidth = resultWidth;
        final int sourceHeight = iconHeight;
        final Bitmap source;
        try {
            source = Bitmap.createBitmap(resultWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return drawable;
        }
        final Canvas canvas = new Canvas(source);
        canvas.setBitmap(source);
        drawable.setBounds(0, 0, resultWidth, sourceHeight);
        drawable.draw(canvas);

        if (useGradient) {
            Paint paint = new Paint();
            LinearGradient shader = new LinearGradient(resultWidth / 2, 0, resultWidth / 2, sourceHeight, Color.argb(220, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)), Color.argb(50, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)), Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, resultWidth, sourceHeight, paint);
        }

        Drawable result;
        try {
            int scaleWidth = (int)(resultWidth * scale);
            int scaleHeight = (int)(sourceHeight * scale);
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(source, scaleWidth, scaleHeight, true);
            // createReflection recycles the scaled bitmap it is given. The unscaled source is
            // recycled here.
            Bitmap retval = createReflection(scaleBitmap);
            source.recycle();
            result = new BitmapIconDrawable(retval);
        } catch (OutOfMemoryError e) {
            // Only OutOfMemoryError is caught; in that case the untinted input drawable is
            // returned.
            result = drawable;
        }

        return result;
    }

    /**
     * Appends the bottom quarter of source, flipped, below it, and fades it with a mirrored
     * gradient. A bitmap 40 high gives a 10-row reflection taken from y = 30 and a result 50 high.
     * The argument is recycled, so callers must not use it afterwards.
     */
    private static Bitmap createReflection(Bitmap source) {
        try {
            final int resultWidth = source.getWidth();
            final int sourceHeight = source.getHeight();
            // This is the amount of pixels we're going to overlap the reflection
            // with the original drawable
            final int overlap = 0;
            // The reflection is a quarter of the drawable's height
            final int reflectionHeight = sourceHeight / 4;
            final int reflectionY = sourceHeight * 3 / 4;
            final int resultHeight = sourceHeight + reflectionHeight - overlap;
            final Matrix matrix = new Matrix();
            matrix.preScale(1, -1);
            final Bitmap reflection = Bitmap.createBitmap(source, 0, reflectionY, resultWidth, reflectionHeight, matrix, false);
            final Bitmap result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(result);
            canvas.drawBitmap(source, 0, 0, null);
            Paint paint = new Paint();
            // With overlap 0 this rectangle has zero height.
            canvas.drawRect(0, sourceHeight, resultWidth, sourceHeight + overlap, paint);
            canvas.drawBitmap(reflection, 0, sourceHeight + overlap, null);
            LinearGradient shader = new LinearGradient(0, source.getHeight(), 0, result.getHeight(), 0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
            paint.setShader(shader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawRect(0, sourceHeight, resultWidth, result.getHeight(), paint);
            source.recycle();
            return result;
        } catch(Exception e) {
            return null;
        }
    }
}
