/*
 * Club details screen that fills labelled text views from a Club. It reads the current club from
 * the application's data provider when the view is built, then refreshes it with a ClubInfoRequest
 * run by the fragment's spice manager. Three triggers call loadClub: onStart, the swipe gesture
 * through onRefresh, and the menu item through RefreshMenuItemListener. Each trigger turns the
 * spinner on, and ClubLoadListener turns it off and redraws on success. Every trigger uses the id
 * of the club read in onCreateView, since showClub never writes the club field.
 */
package com.selsadex.brodie.android.modules.aboutClub;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.android.ViewHelper;
import com.selsadex.brodie.model.Club;

import me.melritec.app.api.request.ClubInfoRequest;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

/**
 * Shows the current club, first from held data in onStart, then from a fresh request. The fragment
 * is also passed to setOnRefreshListener, so its onRefresh() reloads.
 */
public class AboutClubFragment extends BaseSpiceFragment implements SwipeRefreshLayout.OnRefreshListener, ScreenTitled {
    private static final String LOG_TAG = AboutClubFragment.class.getSimpleName();

    @InjectView(R.id.refreshLayout)
    SwipeRefreshLayoutCustom myRefreshLayout;

    @InjectView(R.id.club_name)
    TextView myClubNameTextView;

    @InjectView(R.id.phone)
    TextView myPhoneTextView;

    @InjectView(R.id.email)
    TextView myEmailTextView;

    @InjectView(R.id.web)
    TextView myWebTextView;

    /**
     * Assigned only in onCreateView; later responses are displayed but not stored here.
     */
    Club club;

    /**
     * Does nothing when the fragment has no view, so a response arriving after the view is gone
     * leaves the text views untouched.
     */
    void showClub(Club club) {
        if (getView() != null) {
            myClubNameTextView.setText(club.getName());
            ViewUtils.setViewText(getView(), R.id.address, R.id.address, club.getAddress());

            ViewUtils.setTextOnChild(myPhoneTextView, getView(), R.id.phone_container,
                    club.getPhone());
            // Linkify scans the text already in the view, so each addLinks call must follow the
            // setTextOnChild that fills it; run earlier, it would link the old text.
            Linkify.addLinks(myPhoneTextView, Linkify.PHONE_NUMBERS);

            ViewUtils
                    .setTextOnChild(myEmailTextView, getView(), R.id.email_container, club.getEmail());
            Linkify.addLinks(myEmailTextView, Linkify.EMAIL_ADDRESSES);

            ViewUtils.setTextOnChild(myWebTextView, getView(), R.id.web_container, club.getUrl());
            Linkify.addLinks(myWebTextView, Linkify.WEB_URLS);
            ViewUtils.setViewText(getView(), R.id.club_manager, R.id.club_manager_container,
                    club.getClubManager());

            ViewUtils.setViewText(getView(), R.id.opening_hours, R.id.opening_hours_container,
                    club.getOpeningHours());

            ViewHelper.setActionBarTitle(getActivity(), R.string.drawer_item_about_club);
        }
    }

    void loadClub(String clubId) {
        // Turned back off only by ClubLoadListener, on either success or failure.
        myRefreshLayout.setRefreshing(true);
        getSpiceManager().execute(new ClubInfoRequest(clubId), new ClubLoadListener(this));
    }

    @Override
    public void onRefresh() {
        loadClub(club.getId());
    }

    @Override
    public int getTitleRes() {
        return R.string.drawer_item_about_club;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call onCreateOptionsMenu, and the refresh item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added in code with no id, and its clicks go to RefreshMenuItemListener
        // rather than onOptionsItemSelected.
        MenuItem item = menu.add(R.string.action_refresh_title);
        item.setIcon(R.drawable.ic_action_refresh);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

        item.setOnMenuItemClickListener(new RefreshMenuItemListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_club, container, false);
        // Must run before the club check and listener setup below, because it fills
        // myRefreshLayout and the other view fields they use.
        ButterKnife.inject(this, v);

        // onStart, onRefresh() and the refresh menu all read club.getId(), so the screen refuses to build
        // without a current club.
        club = BrodieApplication.getInstance().getDataProvider().getCurrentClub();
        if (club == null) {
            throw new IllegalStateException("Club cant be null");
        }
        // The fragment itself is the swipe listener, so a pull gesture lands in onRefresh.
        myRefreshLayout.setOnRefreshListener(this);
        myRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment returns to the started state, so every return
        // redraws the held club and sends a new request.
        showClub(club);

        loadClub(club.getId());
    }

    @Override
    public void onStop() {
        super.onStop();

        myRefreshLayout.release();
    }
}
