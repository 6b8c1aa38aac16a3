/*
 * Decodes image files at reduced resolution to limit memory use, and logs the decoded size and
 * native heap figures. It can also turn a media content Uri into a file path by querying its data
 * column. decodeSampled reads the image bounds first, picks a sample size from them, and then
 * decodes the pixels.
 */
package com.selsadex.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Debug;
import android.provider.MediaStore;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SampledBitmapLoader {
    private static float getBitmapSizeMb(Bitmap bitmap) {
        final int bytesPerRow = bitmap.getRowBytes();
        // Memory is row bytes times height. Example: 4000 bytes per row and 1000 rows give
        // 4,000,000 bytes, about 3.81 MB after dividing by 1024 twice.
        int bytesPerBitmap = bytesPerRow * bitmap.getHeight();
        final int kb = 1024;
        return (float) bytesPerBitmap / kb / kb;
    }

    private static int calculateInSampleSize(
        BitmapFactory.Options options, int reqSize) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images that fit within reqSize on both sides keep a sample size of 1, which means full
        // resolution.
        if (height > reqSize || width > reqSize) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / reqSize);
            final int widthRatio = Math.round((float) width / reqSize);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampled(String pathName, int reqSize) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixels are
        // allocated.
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // This second decode produces the bitmap, which may be null if the file cannot be decoded.
        // Its size is only logged when it is not null.
        Bitmap result = BitmapFactory.decodeFile(pathName, options);
        if (result != null) logInfo("Decoded image size: " + getBitmapSizeMb(result) + " MB");

        logInfo(getHeapInfo());
        return result;
    }

    private static String getHeapInfo() {
        StringBuilder strBuilder = new StringBuilder();
        // Three native heap figures, each turned into MB by appendMemory and separated by "; ".
        appendMemory(strBuilder, "Total heap size: ", Debug.getNativeHeapSize());
        appendMemory(strBuilder, "Heap alloc size: ", Debug.getNativeHeapAllocatedSize());
        appendMemory(strBuilder, "Heap freeze size: ", Debug.getNativeHeapFreeSize());
        return strBuilder.toString();
    }

    public static String getPathFromUri(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};

        // Asks the content resolver for just the media data column of this Uri.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

        try {
            cursor.moveToFirst();
            // Reads the path from the first row only.
            return cursor.getString(cursor.getColumnIndex(proj[0]));
        } finally {
            // The finally closes the cursor even when reading the column throws.
            cursor.close();
        }
    }

    private static void logInfo(String message) {
        Logger logger = Logger.getLogger("Image size profiler");
        logger.log(Level.INFO, message);
    }

    private static void appendMemory(StringBuilder builder, String header, long data) {
        builder.append(header);
        // Divides bytes by 1048576 to give megabytes as a float.
        builder.append(data/1048576f);
        builder.append("; ");
    }
}
