/*
 * Turns a tap on an issue row into a selection callback on the hosting activity. It finds the
 * LoadMoreAdapter behind the list, reads the model at the tapped position, and passes its issue id
 * on when the activity implements OnIssueSelectedListener.
 */
package com.selsadex.echamber.android.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.selsadex.adapter.LoadMoreAdapter;
import com.selsadex.model.ModelData;

class IssueClickListener implements AdapterView.OnItemClickListener {
	
    final IssueListFragment fragment;
    
    IssueClickListener(IssueListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
	public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        LoadMoreAdapter adapter;
        
        // find out item model data at the clicked position
        ListAdapter apt = (ListAdapter) parent.getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once header views are added, so
        // the issue adapter must be unwrapped first.
        if (apt instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter heaAdapt = (HeaderViewListAdapter) apt;
            adapter = (LoadMoreAdapter) heaAdapt.getWrappedAdapter();
        } else if (apt instanceof LoadMoreAdapter) {
        	adapter = (LoadMoreAdapter) apt;
        } else {
        	return;
        }
        ModelData md = adapter.getItem(position);
        // Taps at a position with no model are ignored.
        if (md == null) return;
        
        // The activity receives the model's issue id, not the row id.
        String issueId = md.getIssueId();
        
        // pass the id to the hosting activity
        if (fragment.getActivity() instanceof OnIssueSelectedListener) {
            ((OnIssueSelectedListener) fragment.getActivity()).onIssueSelected(issueId);
        } else {
            // Logs the problem instead of failing when the host activity cannot take the
            // selection.
            Log.wtf(IssueListFragment.TAG, "A parent fragment activity isn't an IMainActivityCallable instance");
        }
    }

}
