/*
 * Receives the result of the configuration request started by refreshClubs. Both outcomes stop the
 * refresh spinner and hide the loading view. On success the lists are rebuilt from the database;
 * on failure a short error toast is shown. Either way, the no-data view appears if the club table
 * is still empty.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;
import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.response.InstanceDataResponse;

class RefreshCallback
        implements RequestListener<InstanceDataResponse>
{
    final SelectClubFragment fragment;

    RefreshCallback(SelectClubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException exception)
    {
        fragment.myRefreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update),
                Toast.LENGTH_SHORT).show();
        fragment.myLoadingView.setVisibility(View.INVISIBLE);

        if (fragment.isClubTableEmpty())
            fragment.myNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestSuccess(final InstanceDataResponse response)
    {
        fragment.myRefreshLayout.setRefreshing(false);
        // The lists are rebuilt from the local tables, not from the response object.
        fragment.showCachedClubs();
        fragment.myLoadingView.setVisibility(View.INVISIBLE);

        if (fragment.isClubTableEmpty())
            fragment.myNoDataView.setVisibility(View.VISIBLE);
    }
}
