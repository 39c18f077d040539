/*
 * Shows one image placed only through its matrix, baseMatrix followed by suppMatrix, where
 * suppMatrix holds all zoom and pan. Setting a bitmap records its size, computes a fit scale from
 * MainActivity's screen size, posts a ZoomRunnable that steps toward that scale through zoomTo,
 * and fades the view in. zoomTo clamps the scale and re-aligns the image each time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.baidu.wallpaper.MainActivity;

public final class ZoomImageView extends ImageView {

    /**
     * Last bitmap given to a setter; zoomTo re-aligns the image only while this is non-null.
     */
    public Bitmap bitmap = null;

    public boolean centered = true;
    public static ZoomImageView instance = null;
    protected Matrix baseMatrix = new Matrix();
    /**
     * Lower bound for zoomTo, refreshed by every getScale call to half the screen width over the
     * image width: screen 1080 and image 1080 give 0.5.
     */
    float minScale;
    float scrollOffset = 0.0f;
    int lastTouchX = -1;
    int lastTouchY = -1;
    protected Handler handler = new Handler();
    float maxScale = 6.0f;
    /**
     * Several setters replace this with a new identity matrix so that a new image starts unzoomed.
     */
    protected Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    //图片在原始状态下的图片缩放比
    private float scaleRate;

    //用来记录图像的宽高
    private int imageWidth = 0;
    private int imageHeight = 0;

    public ZoomImageView(Context context) {
        super(context);
        imageHeight = 0;
        imageWidth = 0;
        setScaleType(ScaleType.MATRIX);
        clearAnimation();
        instance = this;
    }

    //在setImage的时候触发
    private void updateScaleRate() {
        // The smaller ratio fits the whole image: screen 1080x1920 and image 2160x1920 give
        // min(0.5, 1.0) = 0.5. A zero size yields Infinity rather than throwing.
        scaleRate = Math.min((float) MainActivity.screenWidth / (float) imageWidth, (float) MainActivity.screenHeight / (float) imageHeight);
    }

    public final float getScaleRate() {
        return scaleRate;
    }

    public final float getFullScreenScaleRate() {
        // Scale at which the image height fills the screen; the width may then overrun it.
        return (float) MainActivity.screenHeight / (float) imageHeight;
    }

    public final float getFullWithScreenScaleRate() {
        return (float) MainActivity.screenWidth / (float) imageWidth;
    }

    public final int getImageWidth() {
        return imageWidth;
    }

    public final void setImageWidth(int width) {
        this.imageWidth = width;
    }

    public final int getImageHeight() {
        return imageHeight;
    }

    public final void setImageHeight(int height) {
        this.imageHeight = height;
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean didUse = false;
        boolean didSuper = false;

        // A first back press starts tracking so that onKeyUp sees isTracking; repeats and other
        // keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            event.startTracking();
            didUse = true;
        } else
            didSuper = super.onKeyDown(keyCode, event);

        if ((!didSuper) && (!didUse)) {
            return false;
        }
        return true;
    }

    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean didUse = false;
        boolean didSuper = false;
        // Back is consumed only for a tracked, uncancelled press while zoomed past 1, which zooms
        // to 1 about the view centre; otherwise it passes on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.isTracking()) && (!event.isCanceled()) && (getScale() > 1.0F)) {
            zoomTo(1.0F, getWidth() / 2.0F, getHeight() / 2.0F);
            didUse = true;
        } else
            didSuper = super.onKeyUp(keyCode, event);

        if ((!didSuper) && (!didUse)) {
            return false;
        }
        return true;
    }

    public final void setImageBitmap(Bitmap bitmap) {
        // The bitmap must be non-null because its size is read before the try. suppMatrix is kept,
        // so the setImageOfDrawable overloads reset it first.
        this.imageHeight = bitmap.getHeight();
        this.imageWidth = bitmap.getWidth();
        super.setImageBitmap(bitmap);
        // Any failure in the scaling or animation is swallowed, leaving the bitmap shown with its
        // current matrix.
        try {
            this.bitmap = bitmap;
            updateScaleRate();
            animateZoomTo(scaleRate, MainActivity.screenWidth / 2.0F, MainActivity.screenHeight / 2.0F);
            // The zoom frames are only posted, so this centring uses the scale from before the
            // animation; each zoomTo frame then re-aligns the image.
            centerImage();

            AnimationSet animationSet = new AnimationSet(false);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300L);
            setAnimation(animationSet);

            setVisibility(VISIBLE);
        } catch (Exception e) {
        }
    }

    public final void setImageBitmapToWallpaper(Bitmap bitmap) {
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        // Unlike setImageBitmap, this starts from an identity matrix and zooms to full screen
        // height rather than to the fit scale.
        suppMatrix = new Matrix();
        super.setImageBitmap(bitmap);
        try {
            this.bitmap = bitmap;
            updateScaleRate();
            animateZoomTo(getFullScreenScaleRate(), MainActivity.screenWidth / 2.0F, MainActivity.screenHeight / 2.0F);
            centerImage();

            AnimationSet animationSet = new AnimationSet(false);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300L);

            setAnimation(animationSet);
            setVisibility(VISIBLE);
        } catch (Exception e) {
        }
    }

    //当图像尺寸小于屏幕时居中
    private void centerImage() {
        // The offsets are added to the current translation: screen width 1080 and scaled width 540
        // shift by 270, while an image wider than the screen is not moved.
        float width;
        width = imageWidth * getScale();
        float height;
        height = imageHeight * getScale();

        float maxXOffset = MainActivity.screenWidth - width;
        float maxYOffset = MainActivity.screenHeight - height;

        float centerXOffset = maxXOffset > 0 ? (maxXOffset) / 2 : 0;
        float centerYOffset = maxYOffset > 0 ? (maxYOffset) / 2 : 0;

        translateBy(centerXOffset, centerYOffset);

        setImageMatrix(getImageViewMatrix());
    }


    /**
     * Reads the x scale from suppMatrix, assuming no rotation or skew, and refreshes minScale as a
     * side effect.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        minScale = MainActivity.screenWidth / 2.0F / (float) imageWidth;

        return matrixValues[0];
    }

    protected final Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    protected final void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxScale) {
            scale = maxScale;
        } else if (scale < minScale) {
            scale = minScale;
        }

        float oldScale = getScale();
        // postScale multiplies, so the ratio lands exactly on the target: current 2 and target 3
        // give 1.5.
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());

        if (bitmap != null) {

            // 缩放后重新调整图片位置
            Matrix matrix = getImageViewMatrix();
            // Re-alignment tracks the middle third of the bitmap's columns over its full height,
            // mapped into view coordinates.
            RectF rect = new RectF(bitmap.getWidth() / 3, 0, 2 * bitmap.getWidth() / 3, bitmap.getHeight());
            matrix.mapRect(rect);

            float height = rect.height();

            int viewHeight = getHeight();
            float deltaX = 0, deltaY = 0;

            // Vertically, a strip shorter than the view is centred, and a taller one has any gap
            // at the top or bottom closed.
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = getHeight() - rect.bottom;
            }

            // Horizontally, the middle third's left edge always moves to x = 0: a 900-pixel-wide
            // bitmap at scale 1 with no pan shifts by -300.
            deltaX = -rect.left;
            translateBy(deltaX, deltaY);
            setImageMatrix(getImageViewMatrix());
        }
    }

    private void animateZoomTo(float targetScale, float zoomCenterX, float zoomCenterY) {
        float duration=10;
        // The difference is split into 10 steps: current 1 and target 0.5 give -0.05 per step.
        float deltaScale = (targetScale - getScale()) / duration;
        float startScale=getScale();
        long startTime = System.currentTimeMillis();
        handler.post(new ZoomRunnable(this, startTime, startScale, deltaScale, zoomCenterX, zoomCenterY));
    }

    public final void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    public final void setImageOfDrawable(Drawable drawable) {
        Bitmap bitmap = WallpaperUtils.drawableToBitmap(drawable);
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        suppMatrix = new Matrix();

        setImageBitmap(bitmap);
    }

    public final void setImageOfDrawable(Bitmap bitmap) {
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();

        suppMatrix = new Matrix();

        setImageBitmap(bitmap);
    }

    /**
     * Same as setImageOfDrawable apart from clearing centered; the scaling still goes through
     * setImageBitmap's fit scale.
     */
    public final void setImageOfDrawableToFull(Drawable drawable) {
        Bitmap bitmap = WallpaperUtils.drawableToBitmap(drawable);
        centered = false;
        suppMatrix = new Matrix();
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        setImageBitmap(bitmap);
    }

    public final void setImageOfDrawableToFull(Bitmap bitmap) {
        centered = false;
        suppMatrix = new Matrix();
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();


        setImageBitmap(bitmap);

    }


    public final void setImageDrawableToWallpaper(Drawable drawable) {
        setImageBitmapToWallpaper(WallpaperUtils.drawableToBitmap(drawable));
    }

    public final void setImageDrawableToWallpaper(Bitmap bitmap) {
        setImageBitmapToWallpaper(bitmap);
    }
}
