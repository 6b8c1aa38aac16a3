package com.selsadex.brodie.android.modules;

import android.support.v4.widget.SwipeRefreshLayout;

import com.alexfitness.android.R;
import com.google.gson.Gson;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.model.Club;

import java.util.Arrays;

import me.melritec.app.database.DatabaseHelperFactory;
import org.robolectric.Robolectric;

/**
 * The way to a club's drawer screens: the app starts on the club screen, which loads the clubs;
 * a club is stored as picking it does; the drawer item is opened as the drawer does on close.
 */
public final class ClubScreens {

    /** A club stored earlier that the server no longer knows: its loads fail. */
    public static final String GONE_CLUB = "{\"id\":\"c0\",\"instance_id\":\"i1\",\"city_id\":\"m1\",\"name\":\"Closed\"}";

    private ClubScreens() {
    }

    public static ApplicationActivity start() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        AppHost.waitFor(() -> !refreshing(activity) && club("c1") != null);
        return activity;
    }

    /** A club of the loaded list, or (JSON text) one as the server sent it once. */
    public static Club club(String idOrJson) {
        return idOrJson.startsWith("{") ? new Gson().fromJson(idOrJson, Club.class)
                : DatabaseHelperFactory.getHelper().getClubDao().findById(idOrJson);
    }

    /** Stores club and its choice as SelectClubFragment.selectClub does, then shows drawer item id. */
    public static void open(ApplicationActivity activity, Club club, int id) {
        DatabaseHelperFactory.getHelper().getClubDao().saveAll(Arrays.asList(club));
        BrodieApplication.getInstance().getDataProvider().clearUserData(club);
        activity.showScreen(id);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    public static boolean refreshing(ApplicationActivity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing();
    }
}
