/*
 * Feedback screen holding a tabbed pager of issue pages, plus action bar items to create an issue
 * and to log out, both shown only while logged in. setupPager builds a new adapter and invalidates
 * the options menu. As a result, the pages and menu items are rebuilt after a successful login
 * result under request code 1 and after a logout. onCreateView must assign the pager before
 * calling setupPager and before binding the tab strip to it.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alexfitness.android.R;
import com.astuetz.PagerSlidingTabStrip;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.android.ViewHelper;

public class FeedbackFragment extends Fragment implements ScreenTitled {

	private ViewPager pager;

	private FeedbackPagerAdapter createPagerAdapter() {
		return new FeedbackPagerAdapter(this, getActivity(), getChildFragmentManager(), new FeedbackIssueMarker(this));
	}
	
	/**
	 * A new adapter replaces the old one rather than updating it. Invalidating the menu makes
	 * onCreateOptionsMenu run again and re-read isLoggedIn.
	 */
	final void setupPager() {
		pager.setAdapter(createPagerAdapter());
		getActivity().supportInvalidateOptionsMenu();
	}
	
	@Override
	public int getTitleRes() {
		return R.string.drawer_item_feedback;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// returned from login
			case 1:
				// Only a successful login rebuilds; a cancelled one leaves the pages and menu as
				// they were.
				if (resultCode == Activity.RESULT_OK) {
					setupPager();
				}
				break;
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// Clearing drops any items added earlier, by the host activity or by a previous call, so
		// each rebuild ends with exactly these two items.
		menu.clear();
		
		MenuItem item = menu.add(R.string.action_create_issue);
		item.setIcon(R.drawable.ic_action_add);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setOnMenuItemClickListener(new CreateIssueMenuClickListener(this));
		
		MenuItem logoutItem = menu.add(R.string.button_logout_title);
		logoutItem.setIcon(new IconDrawable(getActivity(), FontAwesomeIcons.fa_sign_out).colorRes(android.R.color.white).actionBarSize());
		MenuItemCompat.setShowAsAction(logoutItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		logoutItem.setOnMenuItemClickListener(new LogoutMenuClickListener(this));
		
		boolean loggedIn = SerpaPreferencesStorage.isLoggedIn(getActivity());
		item.setVisible(loggedIn);
		logoutItem.setVisible(loggedIn);	
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.open_chamber_layout, container, false);
		
        pager = (ViewPager)view.findViewById(R.id.pager);
        setupPager();

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.main_color);

        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);

        ViewHelper.setActionBarTitle(getActivity(), getTitleRes());
        
        return view;   
    }
}
