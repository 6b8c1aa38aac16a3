/*
 * Grid adapter for attached photos: each cell shows the photo's bitmap and a delete button. Every
 * add or remove through this adapter notifies the OnPhotosChangedListener after the base list has
 * changed.
 */
package com.selsadex.echamber.android.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;

class PhotoAdapter extends ArrayListAdapter<Photo>
{
    private final OnPhotosChangedListener changeListener;

    public PhotoAdapter(Context context, OnPhotosChangedListener changeListener)
    {
        super(context);
        this.changeListener = changeListener;
    }

    @Override
    public void removeItem(int i)
    {
        super.removeItem(i);
        // The listener runs after removal, so it sees the updated list.
        this.changeListener.onPhotosChanged();
    }


    @Override
    public void addItem(Photo photo)
    {
        super.addItem(photo);
        this.changeListener.onPhotosChanged();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        View convertView = ViewUtils.reuseOrInflate(view, getContext(), R.layout.photo_row_layout, viewGroup);
        ImageView viewById = (ImageView) convertView.findViewById(R.id.imageView);
        final Photo photo = getItem(i);

        viewById.setImageBitmap(photo.getBitmap());
        ImageButton imageButton = (ImageButton) convertView.findViewById(R.id.imageViewDelete);
        // A fresh listener bound to the current position is set whenever a cell is bound, even a
        // reused one, so the button deletes the photo shown in that cell.
        imageButton.setOnClickListener(new DeletePhotoClickListener(this, i));
        return convertView;
    }

}
