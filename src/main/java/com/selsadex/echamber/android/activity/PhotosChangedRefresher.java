/*
 * Forwards each photo list change to CreateIssueActivity.updateCreateButton so the Create button
 * state is recomputed.
 */
package com.selsadex.echamber.android.activity;

class PhotosChangedRefresher implements OnPhotosChangedListener
{
    final CreateIssueActivity activity;

    PhotosChangedRefresher(CreateIssueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPhotosChanged()
    {
        activity.updateCreateButton();
    }

}
