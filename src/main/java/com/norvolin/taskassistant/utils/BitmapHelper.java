package com.norvolin.taskassistant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;

public class BitmapHelper {

    /**
     * Returns the decode divisor for BitmapFactory. With powerOf2 the source is halved while both
     * halves stay at or above the request, e.g. 4000x3000 to 1000x750 gives 4. Otherwise the
     * smaller rounded ratio is used, e.g. 4000/1000=4 and 3000/500=6 gives 4.
     */
    public static int computeInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean powerOf2) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (powerOf2) {
            // Width and height are halved before the compare, so a halving that would drop either
            // side below the request is never counted.
            while ((width /= 2) >= reqWidth && (height /= 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        } else {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // A zero reqWidth or reqHeight makes the float ratio infinite, and Math.round then
            // clamps it to Integer.MAX_VALUE.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Decodes a file sampled down, scales it so it covers destWidth x destHeight, and center-crops
     * to that size. Returns null on any failure, including an unreadable file or a failed decode.
     */
    public static Bitmap decodeFile(final String pathName, final int destWidth,
                                    final int destHeight, final boolean fast) {

        try {
            // Decode image size
            final BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the image bounds into o, so no pixel memory is allocated yet.
            o.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(pathName)) {
                BitmapFactory.decodeStream(boundsStream, null, o);
            }

            boolean needsRecycling = false;

            // Decode with inSampleSize
            final BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inTempStorage = new byte[16 * 1024];
            // Ratios come from the bounds pass, so the sampled bitmap stays at least as large as
            // the target on its smaller-ratio side.
            o2.inSampleSize = computeInSampleSize(o, destWidth, destHeight, false);
            o2.inPurgeable = true;
            // Dithering is a technique used to reduce the number of colours in
            // the image without having a dramatic effect on the actual image
            // appearance
            o2.inDither = !fast;
            // Graphics options
            // When decoding a normal “colored” image, it is automatically kept
            // encoded as ARGB_8888 (4 bytes per pixel). An image encoded in
            // RGB_565 requires only 2 bytes per pixel
            o2.inPreferredConfig = fast ? Bitmap.Config.RGB_565
                    : Bitmap.Config.ARGB_8888;
            // A second stream is opened because the first one was consumed by the bounds pass.
            Bitmap decodedBitMap;
            try (FileInputStream stream = new FileInputStream(pathName)) {
                decodedBitMap = BitmapFactory.decodeStream(stream, null, o2);
            }
            int sampleWidth = o2.outWidth;
            int sampleHeight = o2.outHeight;
            float deltaX = 0;
            float deltaY = 0;
            Bitmap cleanBitmap;

            float destRatio = destWidth / (float) destHeight;
            float sourceRatio = sampleWidth / (float) sampleHeight;
            // A source narrower than the target is scaled to the target width, leaving surplus
            // height to crop. A wider source is scaled to the target height, leaving surplus
            // width.
            if (sourceRatio < destRatio) {
                float scale = destWidth / (float) sampleWidth;
                cleanBitmap = getScaledBitmap(decodedBitMap, destWidth, (int)((scale * sampleHeight)));
                needsRecycling = true;
            } else if (sourceRatio > destRatio) {
                float scale = destHeight / (float) sampleHeight;
                cleanBitmap = getScaledBitmap(decodedBitMap, (int)((scale * sampleWidth)), destHeight);
                needsRecycling = true;
            } else if (sampleWidth != destWidth) {
                // An equal aspect ratio at another size is scaled to the target as a whole.
                cleanBitmap = getScaledBitmap(decodedBitMap, destWidth, destHeight);
                needsRecycling = true;
            } else {
                // Equal aspect ratio and size keep the decoded bitmap as is, so it must not be
                // recycled later.
                cleanBitmap = decodedBitMap;
            }

            int centerWidth = cleanBitmap.getWidth();
            int centerHeight = cleanBitmap.getHeight();
            if (centerWidth > destWidth) {
                // Crops evenly from both sides, e.g. 1200 wide into 1000 gives an x offset of 100.
                deltaX = (centerWidth - destWidth) / (float) 2;
                Bitmap centerCrop = Bitmap.createBitmap(cleanBitmap,
                        ((int)deltaX),
                        0, destWidth, destHeight);
                // createBitmap can return its source unchanged, and recycling it would then
                // destroy the result.
                if(cleanBitmap != centerCrop) {
                    cleanBitmap.recycle();
                    cleanBitmap = centerCrop;
                }
            } else if (centerHeight > destHeight) {
                deltaY = (centerHeight - destHeight) / (float) 2;
                Bitmap centerCrop = Bitmap.createBitmap(cleanBitmap, 0,
                        ((int)deltaY),
                        destWidth, destHeight);
                if(cleanBitmap != centerCrop) {
                    cleanBitmap.recycle();
                    cleanBitmap = centerCrop;
                }
            }

            // Freed only after cropping, because cleanBitmap was built from decodedBitMap.
            if (needsRecycling) {
                decodedBitMap.recycle();
            }
            return cleanBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A BitmapDrawable returns its own backing bitmap, not a copy. Any other drawable is rendered
     * at its intrinsic size, which must be positive for createBitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(),
                canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Scales non-uniformly so the result is exactly destWidth x destHeight, without filtering.
     */
    public static Bitmap getScaledBitmap(Bitmap dummy, int destWidth, int destHeight) {
        int start_x = 0;
        int start_y = 0;

        int source_x = dummy.getWidth();
        int source_y = dummy.getHeight();

        float ratioX = destWidth / (float) source_x;
        float ratioY = destHeight / (float) source_y;

        float scale_x = ratioX;
        float scale_y = ratioY;
        Matrix sizer = new Matrix();
        sizer.postScale(scale_x, scale_y);
        return Bitmap.createBitmap(dummy, start_x, start_y,
                source_x, source_y, sizer, false);
    }

}
