/*
 * A FrameLayout that clips its drawing to rounded corners with a fixed 24 dp radius. Each draw
 * renders the children into an offscreen ARGB bitmap and erases the corners by drawing a cached
 * alpha mask in CLEAR mode. It then copies the result to the real canvas, and the mask is rebuilt
 * whenever the canvas size changes.
 */
package com.alralor.trivaa.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    private float cornerRadius;
    private Paint layerPaint;
    private Paint clearPaint;
    private Bitmap mask;

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Converts 24 dp to pixels, giving 72 px at a density of 3.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());

        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        clearPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Without this, a ViewGroup may skip draw() and call dispatchDraw directly, and the
        // corners would not be clipped.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new full-size bitmap is made on every draw so the children can be masked before
        // reaching the screen.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        if (mask == null || mask.getWidth() != canvas.getWidth() || mask.getHeight() != canvas.getHeight()) {
            // The mask is built for the canvas size, and again whenever that size changes (a
            // resize or rotation), so the corners stay where the layout's corners are.
            if (mask != null) {
                mask.recycle();
            }
            mask = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // CLEAR erases wherever the mask has coverage, which is only the four corner regions.
        offscreenCanvas.drawBitmap(mask, 0f, 0f, clearPaint);
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, layerPaint);
    }

    private Bitmap createMask(int width, int height) {
        // ALPHA_8 stores only coverage, which is all the CLEAR mode needs.
        Bitmap newMask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);

        Canvas canvas = new Canvas(newMask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        canvas.drawRect(0f, 0f, width, height, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Cutting the rounded rectangle out of the full white fill leaves only the corners opaque.
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), cornerRadius, cornerRadius, paint);

        return newMask;
    }
}
