/*
 * Immutable pair of an image file path, used for upload, and its decoded bitmap, used for display.
 */
package com.selsadex.echamber.android.activity;

import android.graphics.Bitmap;

class Photo
{
    private final String path;
    private final Bitmap bitmap;

    Photo(String path, Bitmap bitmap)
    {
        this.path = path;
        this.bitmap = bitmap;
    }

    String getPath()
    {
        return path;
    }

    Bitmap getBitmap()
    {
        return bitmap;
    }

}
