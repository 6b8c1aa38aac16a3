/*
 * A fragment hosting a paged issue list for one loading mode, either all issues or the user's own.
 * newInstance stores the mode in the arguments. onCreate reads it, defaulting to my issues, and
 * prepares an extra filter for the current club name. onCreateView then configures the
 * ECIssueListView with the project id, mode and filters before attaching the loading adapter and
 * the click listener. Subclasses can add a non-selectable header through createHeaderView.
 */
package com.selsadex.echamber.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.echamber.android.ECIssueListView;
import com.selsadex.echamber.android.IssueLoadingType;
import com.selsadex.common.core.params.NameValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of issue views (such as my issues or all)
 */
public class IssueListFragment extends Fragment {
    
    /**
     * IssueClickListener also uses this as its log tag.
     */
    static String TAG = IssueListFragment.class.getCanonicalName();
    
    protected ECIssueListView listView;
    
    private static final String ARG_LOADING_TYPE = "arg_loading_type";
    /**
     * Built in onCreate and handed to the list view as is, so the list reads this same list on
     * every page load.
     */
    private List<NameValue> extraParams;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type issue loading mode.
     * @return A new instance of this fragment.
     */
    public static IssueListFragment newInstance(IssueLoadingType type) {
       IssueListFragment fragment = new IssueListFragment();
       Bundle args = new Bundle();
       args.putSerializable(ARG_LOADING_TYPE, type);
       fragment.setArguments(args);
       return fragment;
    }
    
    protected View createHeaderView(LayoutInflater inflater) {
    	// There is no header by default; subclasses override this to supply one.
    	return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	
    	Log.i(TAG, "onCreateView()");
    	
        View rootView = inflater.inflate(R.layout.issues_list_container_layout, container, false);
        
        listView = (ECIssueListView) rootView.findViewById(R.id.issue_list);

        View headerView = this.createHeaderView(inflater);
        if (headerView != null) {
        	// Passing false makes the header non-selectable, so taps on it are not delivered as
        	// item clicks.
        	listView.addHeaderView(headerView, null, false);
        }

        
        listView.setCurrentProjectId(SerpaPreferencesStorage.getCurrentProjectId(getActivity()));
        
        listView.setDividerHeight(0);
        listView.setDivider(null);
        
        // Relies on onCreate having run first, since loadingType and extraParams are set there.
        listView.setLoadingType(loadingType);
        listView.setExtraParams(extraParams);
        
		IssueLoadingAdapter adapter = new IssueLoadingAdapter(getActivity());
		
		listView.setAdapterAndEmptyView(adapter, rootView.findViewById(R.id.no_issues_text_view));
        
        listView.setOnItemClickListener(new IssueClickListener(this));

        return rootView;
    }
    
    private IssueLoadingType loadingType;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_LOADING_TYPE)) {
            this.loadingType = (IssueLoadingType) getArguments().getSerializable(ARG_LOADING_TYPE);
        } else {
        	this.loadingType = IssueLoadingType.LOADING_MY_ISSUES;
        }
        Log.i(TAG, (loadingType == IssueLoadingType.LOADING_ALL_ISSUES) ? "Instantiating ALL issues fragment" : "Instantiating MY issues fragment");	
        
    	// Restrict the query to the current instance, if there is one
        extraParams = new ArrayList<NameValue>(1);
		String instance = BrodieApplication.getInstance().getDataProvider().getClubName();
		if (instance != null) {
			// With club name N the query gains the term " Instance: {N}"; with no club name no
			// extra filter is added.
			extraParams.add(new NameValue("Instance", instance));
		}

    }
}
