/*
 * Prepares a photo file location in the shared Pictures folder and starts the camera app so it
 * writes the photo there.
 */
package com.selsadex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoCaptureHelper {
    public static Uri createOutputUri(String albumName) {
        Uri uri = null;

        // The album folder goes under the public Pictures directory of external storage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);

        // Returns null when the folder neither exists nor can be created. Only the Uri is built;
        // no file is created. Two calls within the same second get the same name.
        if (dir.exists() || dir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            File imageFile = new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            uri = Uri.fromFile(imageFile);
        }

        return uri;
    }

    public static void startCapture(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The camera writes the photo to outputUri. The result comes back to the activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
