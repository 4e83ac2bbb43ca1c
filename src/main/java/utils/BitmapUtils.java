/*
 * Both ViewSetBitmap overloads decode a resource into a BitmapDrawable set as the view's
 * background; the sized one first reads only the bounds to choose a sample size. RecycleBitmap
 * undoes this.
 */
package utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets a picture as a view's background, decoded no larger than needed, and frees it again.
 */
public class BitmapUtils {

    public static void ViewSetBitmap(View view, Resources resources, int resId) {
        view.setBackground(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resId)));
    }

    /**
     * Decodes the picture at the largest power-of-two reduction that still covers width x height.
     */
    public static void ViewSetBitmap(View view, Resources resources, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        // Doubles while the halved size still meets both targets: 1000 x 800 for 300 x 300 gives 2
        // (500 x 400), not 4, since 250 < 300.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        view.setBackground(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resId, options)));
    }

    public static void RecycleBitmap(View view) {
        Drawable background = view.getBackground();
        if (background instanceof BitmapDrawable) {
            // The view drops the drawable before recycle, so it is never drawn with a freed
            // bitmap.
            view.setBackground(null);
            Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
