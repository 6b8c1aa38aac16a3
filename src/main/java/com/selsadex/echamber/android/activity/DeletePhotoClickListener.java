/*
 * Delete-button handler for one thumbnail. It recycles the photo's bitmap, then removes the photo
 * from the adapter, which notifies the change listener. The position is fixed when getView binds
 * the cell.
 */
package com.selsadex.echamber.android.activity;

import android.graphics.Bitmap;
import android.view.View;

class DeletePhotoClickListener implements View.OnClickListener
{
    final PhotoAdapter adapter;
    final int position;

    DeletePhotoClickListener(PhotoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        final Photo photo = adapter.getItem(position);
        Bitmap bitmap = photo.getBitmap();
        bitmap.recycle();

        adapter.removeItem(position);
    }
}
