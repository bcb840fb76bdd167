/*
 * Prepares pictures for profile use: it picks a decode sample size from bounds already read,
 * rotates a bitmap, cuts a centred circle, converts between bitmaps and JPEG bytes, and resolves a
 * content URI to a file path. All methods are static and keep no state, so a caller chains them
 * itself, for example decoding with the sample size, rotating, then rounding for display.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers of the guest profile picture: sampled decoding, EXIF rotation, the round crop
 * shown on screen, and the JPEG bytes sent to the server.
 */
public class ImageUtils {

    /** The largest power-of-two sample size that keeps both sides at or above the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads only the bounds, so the options must come from a bounds-only decode first.
        // Example: 4000x3000 asked for 1000x1000 halves to 2000x1500; 1500/1 and 2000/1 pass,
        // giving 2, then 1500/2 = 750 fails, so 2 is returned.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The positive-size guard matters: with a zero request every quotient is at least
            // zero, so the loop would double without end; such a request returns 1.
            while (reqHeight > 0 && reqWidth > 0
                    && (halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Null and a zero angle give back the same instance, not a copy, so a caller must not
        // recycle the input when it may also be the result.
        if (bitmap == null || degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The matrix applies to the whole bitmap with filtering on; for 90 or 270 degrees the
        // result's width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A circle cut from the centre of the bitmap; null stays null. */
    public static Bitmap getRoundedBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        // The shorter side sets the square, so the crop never reads outside the source.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn first as a mask; SRC_IN then keeps bitmap pixels only where the mask
        // is opaque, so swapping these steps would paint the full square. ARGB_8888 keeps the
        // corners transparent.
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the square on the longer side: 400x300 gives size 300, left 50, top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // There is no null check, so a null bitmap throws here. Quality 100 is the highest JPEG
        // setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /** Null for empty or undecodable bytes. */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The file path of a gallery content URI (the DATA column), or the URI's own path. */
    public static String getPathFromUri(Uri uri, Context context) {
        // File URIs already carry the path; only other schemes go to the content resolver.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path; a null cursor falls through to the
        // fallback.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        // Reached when no row is found, so the caller gets the URI's own path rather than null.
        return uri.getPath();
    }
}
