/*
 * Lets the user pick a club from the clubs cached in the local database, downloading them first
 * when the club table is empty. onCreateView wires the injected views, both adapters and the small
 * listener classes. Those listeners, and RefreshCallback, call back into this fragment's
 * package-visible fields and methods. The startup path and a successful refresh both end in
 * showCachedClubs, which fills whichever list fits the data. Each pick goes through selectClub.
 */
package com.selsadex.brodie.android.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.android.DataProvider;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.android.modules.notifications.PushHelper;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.api.request.ConfigurationRequest;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.AnimatedExpandableListView;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

/**
 * Club picker. Cached clubs are shown as a flat list, or grouped by city when more than one city
 * is cached. The fragment is registered as the refresh layout's listener, so onRefresh() runs on a swipe.
 */
public class SelectClubFragment extends BaseSpiceFragment implements SwipeRefreshLayout.OnRefreshListener, ScreenTitled
{
    private static final String TAG = SelectClubFragment.class.getSimpleName();

    @InjectView(R.id.refreshLayout)
    protected SwipeRefreshLayoutCustom myRefreshLayout;

    @InjectView(R.id.club_list)
    protected ListView myClubListView;

    @InjectView(R.id.cityList)
    protected AnimatedExpandableListView myCityListView;

    @InjectView(R.id.noData)
    protected View myNoDataView;

    @InjectView(R.id.loading)
    protected View myLoadingView;

    /**
     * Set in onCreateView. selectClub and scrollToSelectedCity use it, so both need the view to be
     * created first.
     */
    private DataProvider dataProvider;

    /**
     * Set from the provider's current club in onCreateView and replaced on each pick.
     * scrollToSelectedClub uses it to highlight a row.
     */
    private Club selectedClub;

    private ClubAdapter clubAdapter;
    /**
     * Package-visible so CityChildClickListener can look up the tapped club.
     */
    CityClubAdapter cityAdapter;

    /**
     * club and its id must be non-null. Picking the club that is already current only reopens the
     * drawer.
     */
    final void selectClub(final Club club)
    {
        final String clubId = club.getId();
        selectedClub = club;
        // The comparison uses the stored current club id, because selectedClub was overwritten on
        // the line above.
        if (!clubId.equals(AppPreferences.getCurrentClubId(getActivity())))
        {
            // Old push subscriptions are dropped before the new club is subscribed, and then user
            // data is cleared for the new club.
            PushHelper.unsubscribeAll();
            PushHelper.subscribeClub(club);

            dataProvider.clearUserData(club);
        }

        unlockAndOpenDrawer();
    }

    private void unlockAndOpenDrawer()
    {
        // The drawer is left alone when the host is any other kind of activity.
        if (getActivity() instanceof ApplicationActivity)
        {
            final ApplicationActivity activity = (ApplicationActivity) getActivity();
            activity.unlockDrawer();
            activity.openDrawer();
        }
    }

    @Override
    public int getTitleRes()
    {
        return R.string.select_club_title;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and the refresh item is not added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        final MenuItem refreshItem = menu.add(R.string.action_refresh_title);
        refreshItem.setIcon(R.drawable.ic_action_refresh);
        // The item always shows as an action, and tapping it runs the same refresh as a swipe.
        MenuItemCompat.setShowAsAction(refreshItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setOnMenuItemClickListener(new RefreshMenuItemListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.select_club_layout, container, false);
        // This must run before any my* field is used, because those fields are null until then.
        ButterKnife.inject(this, view);

        myRefreshLayout.setOnRefreshListener(this);
        myRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));

        dataProvider = BrodieApplication.getInstance().getDataProvider();

        selectedClub = dataProvider.getCurrentClub();

        final View header = inflater.inflate(R.layout.select_club_header, myCityListView, false);

        clubAdapter = new ClubAdapter(getActivity());
        // The header is added before setAdapter and is not selectable, so it fires no item clicks.
        // Club positions in the list are shifted down by one because of it.
        myClubListView.addHeaderView(header, null, false);
        myClubListView.setAdapter(clubAdapter);

        cityAdapter = new CityClubAdapter(this, getActivity());
        myCityListView.setAdapter(cityAdapter);

        myClubListView.setOnItemClickListener(new ClubItemClickListener(this));
        myCityListView.setOnGroupClickListener(new CityGroupClickListener(this));
        myCityListView.setOnChildClickListener(new CityChildClickListener(this));

        //If we haven't clubs at DB, update
        if (DatabaseHelperFactory.getHelper().getClubDao().getAll().isEmpty())
        {
            // When no clubs are cached, clubs are downloaded first; RefreshCallback calls
            // showCachedClubs once that succeeds.
            refreshClubs();
        } else
        {
            showCachedClubs();
        }

        return view;
    }

    /**
     * Finds the selected club by id in the flat adapter and stops at the first match. setSelection
     * gets the adapter index, while setItemChecked adds the header count: with one header, club 2
     * is checked at list position 3.
     */
    private void scrollToSelectedClub()
    {
        // Returns without doing anything when no club is selected or the views are not set up.
        if (selectedClub == null || clubAdapter == null || myClubListView == null)
        {
            return;
        }

        for (int i = 0; i < clubAdapter.getCount(); i++)
        {
            final Club club = clubAdapter.getItem(i);
            if (selectedClub.getId().equals(club.getId()))
            {
                myClubListView.setSelection(i);
                myClubListView.setItemChecked(i + myClubListView.getHeaderViewsCount(), true);
                return;
            }
        }
    }

    /**
     * Reads the current club from the provider rather than the selectedClub field. Each group
     * whose city matches that club's city id is expanded without animation, and the matching child
     * is scrolled to and checked. The header group returns a null city and is skipped.
     */
    private void scrollToSelectedCity()
    {
        final Club selectedClub = dataProvider.getCurrentClub();

        if (selectedClub == null || cityAdapter == null || myCityListView == null)
        {
            return;
        }

        for (int i = 0; i < cityAdapter.getGroupCount(); i++)
        {
            final City city = cityAdapter.getCity(i);

            if (city == null || !city.getId().equals(selectedClub.getCityId()))
            {
                continue;
            }

            // The group is expanded before the flat position is worked out, so the child row is
            // part of the visible list.
            myCityListView.expandGroup(i);

            for (int j = 0; j < cityAdapter.getChildrenCount(i); j++)
            {
                final Club club = cityAdapter.getClub(i, j);

                if (club.getId().equals(selectedClub.getId()))
                {
                    final int flatPosition = myCityListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, j));
                    myCityListView.setSelection(flatPosition);
                    myCityListView.setItemChecked(flatPosition, true);
                }
            }
        }
    }

    /**
     * Reads both tables and sorts the clubs with Club.NameComparator. More than one city shows the
     * grouped city list; one city or none shows the flat list. Whichever list is visible becomes
     * the refresh layout's scroll target, and the matching scroll helper highlights the selection.
     */
    final void showCachedClubs()
    {
        final DatabaseHelper helper = DatabaseHelperFactory.getHelper();
        final List<Club> clubs = helper.getClubDao().getAll();
        final List<City> cities = helper.getCityDao().getAll();

        Collections.sort(clubs, new Club.NameComparator());

        // If the provider has no current club and the table holds exactly one club, that club is
        // picked without any tap and the drawer opens.
        if (selectedClub == null && clubs.size() == 1)
        {
            selectedClub = clubs.get(0);
            selectClub(clubs.get(0));
        }

        //If we have more than one city, show city selector
        if (cities.size() > 1)
        {
            myCityListView.setVisibility(View.VISIBLE);
            myClubListView.setVisibility(View.INVISIBLE);
            cityAdapter.setData(cities, clubs);
            myRefreshLayout.setTargetScroll(myCityListView);
            scrollToSelectedCity();
        } else
        {
            myCityListView.setVisibility(View.INVISIBLE);
            myClubListView.setVisibility(View.VISIBLE);
            clubAdapter.setItems(clubs);
            myRefreshLayout.setTargetScroll(myClubListView);
            scrollToSelectedClub();
        }
    }

    /**
     * Counts the rows in the club table. On SQLException the stack trace is printed and the table
     * is reported as empty.
     */
    final boolean isClubTableEmpty()
    {
        final DatabaseHelper helper = DatabaseHelperFactory.getHelper();
        boolean empty = true;

        try
        {
            empty = helper.getClubDao().countOf() == 0;
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        return empty;
    }

    /**
     * The loading view replaces the no-data view only when nothing is cached; otherwise the old
     * list stays in place under the spinner. The request runs through the spice manager, and
     * RefreshCallback stops the spinner whether the request succeeds or fails.
     */
    final void refreshClubs()
    {
        if (isClubTableEmpty())
        {
            myLoadingView.setVisibility(View.VISIBLE);
            myNoDataView.setVisibility(View.INVISIBLE);
        }

        // This is set here so the spinner also shows when refreshClubs starts from the menu item
        // or from onCreateView, not only from a swipe.
        myRefreshLayout.setRefreshing(true);

        final ConfigurationRequest request = new ConfigurationRequest();
        getSpiceManager().execute(request, new RefreshCallback(this));
    }

    @Override
    public void onRefresh()
    {
        refreshClubs();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        myRefreshLayout.release();
    }

    /**
     * Holds a club row's views. create inflates the row and stores the holder as its tag, and both
     * club adapters read the holder back from the tag when they reuse a row.
     */
    static class ClubViewHolder {
        @InjectView(R.id.club_address)
        TextView addressTextView;

        @InjectView(R.id.view_divider)
        View divider;

        @InjectView(R.id.club_name)
        TextView nameTextView;

        public ClubViewHolder(View v)
        {
            ButterKnife.inject(this, v);
        }

        public static View create(LayoutInflater inflater, ViewGroup parent)
        {
            final View v = inflater.inflate(R.layout.club_list_item, parent, false);
            v.setTag(new ClubViewHolder(v));

            return v;
        }

        public void bind(final Club club)
        {
            nameTextView.setText(club.getName());
            ViewUtils.setTextOrHide(addressTextView, addressTextView, club.getAddress());
        }
    }

    /**
     * Holds a city group row's views, created and tagged the same way as ClubViewHolder.
     */
    static class CityViewHolder {
        @InjectView(R.id.view_divider)
        View divider;

        @InjectView(R.id.indicator)
        TextView indicatorView;

        @InjectView(R.id.city_name)
        TextView nameView;

        public CityViewHolder(View v)
        {
            ButterKnife.inject(this, v);
        }

        public static View create(LayoutInflater inflater, ViewGroup parent)
        {
            final View v = inflater.inflate(R.layout.city_list_item, parent, false);
            v.setTag(new CityViewHolder(v));

            return v;
        }

        public void bindCity(final City city)
        {
            nameView.setText(city.getName());
        }

        public void setExpanded(final boolean expanded)
        {
            // The indicator shows a down chevron token when the group is expanded and a right
            // chevron when it is collapsed.
            indicatorView.setText(expanded ? "{fa-chevron-down}" : "{fa-chevron-right}");
        }
    }
}
