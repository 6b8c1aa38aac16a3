/*
 * Special offers list for one club, whose id arrives through newInstance's arguments. The list
 * shows what the local database holds for that club. showOffers reads the database, and
 * refreshOffers sends a SpecialOffersRequest whose success handler calls showOffers again instead
 * of using the returned list. onCreateView shows the stored offers at once and starts one refresh.
 * The swipe gesture and the menu item start further refreshes through their listeners.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.model.SpecialOffer;

import java.util.Date;
import java.util.List;

import me.melritec.app.api.request.SpecialOffersRequest;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

public class SpecialOffersFragment extends BaseSpiceFragment implements ScreenTitled {

    private static final String LOG_TAG = SpecialOffersFragment.class.getSimpleName();

    private String clubId;
    private SpecialOffersAdapter adapter;
    private View emptyView;
    SwipeRefreshLayoutCustom refreshLayout;

    /**
     * The id travels in the arguments Bundle under "club_id", the key onCreate reads back.
     */
    public static Fragment newInstance(String clubId) {
        SpecialOffersFragment fragment = new SpecialOffersFragment();
        Bundle b = new Bundle();
        b.putString("club_id", clubId);
        fragment.setArguments(b);
        return fragment;
    }

    private void setupRefreshLayout() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new RefreshLayoutListener(this));
    }

    final void showOffers() {
        List<SpecialOffer> specialOffers = DatabaseHelperFactory.getHelper().getSpecialOfferDao().findByClubId(clubId);
        adapter.setItems(specialOffers);
        // The empty message follows the database result, so it shows for a club with no stored
        // offers even while a refresh is still running.
        emptyView.setVisibility(specialOffers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    final void refreshOffers() {
        refreshLayout.setRefreshing(true);
        // Each call stamps the request with the current time, and the spinner stays on until
        // SpecialOffersLoadListener clears it.
        getSpiceManager().execute(new SpecialOffersRequest(clubId, new Date()), new SpecialOffersLoadListener(this));
    }

    @Override
    public int getTitleRes() {
        return R.string.special_offers_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, clubId stays null and no options menu is requested; the view is still
        // built and the database is queried with a null id.
        if (args == null) return;

        clubId = args.getString("club_id");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(R.string.action_refresh_title);
        item.setIcon(R.drawable.ic_action_refresh);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        item.setOnMenuItemClickListener(new SpecialOffersRefreshMenuListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.special_offers_layout, container, false);
        ListView offersList = (ListView) v.findViewById(R.id.specialOffersList);
        refreshLayout = (SwipeRefreshLayoutCustom) v.findViewById(R.id.refreshLayout);
        refreshLayout.setTargetScroll(offersList);
        emptyView = v.findViewById(R.id.textViewNoSpecialOffersAvailable);
        // Hidden here; showOffers then sets it from the stored list.
        emptyView.setVisibility(View.GONE);

        adapter = new SpecialOffersAdapter(getActivity());
        offersList.setAdapter(adapter);
        // The order matters: adapter, emptyView and refreshLayout are all assigned above, and the
        // three calls here use them.
        setupRefreshLayout();
        showOffers();
        // Runs once per view creation rather than in onStart, so returning to a started fragment
        // does not refresh on its own.
        refreshOffers();
        return v;
    }

    @Override
    public void onStop() {
        super.onStop();

        refreshLayout.release();
    }
}
