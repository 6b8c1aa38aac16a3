/*
 * Camera choice in the attach-photo dialog. It looks up an image name through ResourceLookup and
 * asks PhotoCaptureHelper for an output URI. It stores that URI on the activity and starts the
 * capture with request code 13, which onActivityResult handles.
 */
package com.selsadex.echamber.android.activity;

import android.content.DialogInterface;

import com.selsadex.adapter.PhotoCaptureHelper;
import com.selsadex.adapter.ResourceLookup;

class PickCameraClickListener implements DialogInterface.OnClickListener
{
    final CreateIssueActivity activity;

    PickCameraClickListener(CreateIssueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        int cameraOptionId = ResourceLookup.getCameraOptionId(activity);
        String imageName = activity.getString(cameraOptionId);
        activity.photoUri = PhotoCaptureHelper.createOutputUri(imageName);
        // A null URI stops here without starting the camera, and photoUri is left null.
        if (activity.photoUri != null)
        {
            PhotoCaptureHelper.startCapture(activity, activity.photoUri, 13);
        }
    }
}
