/*
 * Gallery choice in the attach-photo dialog. It opens the system picker over external images with
 * request code 12. onActivityResult then takes the chosen URI from the returned intent data and
 * resolves it to a file path.
 */
package com.selsadex.echamber.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickGalleryClickListener implements DialogInterface.OnClickListener
{
    final CreateIssueActivity activity;

    PickGalleryClickListener(CreateIssueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(photoPickerIntent, 12);
    }
}
