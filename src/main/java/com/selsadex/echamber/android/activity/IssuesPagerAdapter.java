/*
 * Two-tab pager of issue lists. Tab 0 always shows all issues. Tab 1 shows the user's issues when
 * logged in; otherwise it shows the fragment a subclass returns from createMyIssuesFragment. Tab
 * titles come from string resources, and the tab count is the length of the titles array.
 */
package com.selsadex.echamber.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.echamber.android.IssueLoadingType;
import com.selsadex.echamber.android.ui.AuthProviderFragment;
import com.selsadex.echamber.android.ui.IssueListFragment;
import com.selsadex.echamber.android.ui.IssueMarker;

public abstract class IssuesPagerAdapter extends FragmentStatePagerAdapter {
    private final int ALL_TAB_INDEX = 0;
    private final int MY_TAB_INDEX = 1;

    private final String[] tabTitles;
    protected final IssueMarker issueSource;
    protected Context context;

    public IssuesPagerAdapter(Context aContext, FragmentManager fm, IssueMarker issueSource) {
        super(fm);
        this.context = aContext;
        this.issueSource = issueSource;
        tabTitles = new String[]{this.context.getString(R.string.tab_all_issues), this.context.getString(R.string.tab_my_issues)};
    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 0 or 1 returns null; getCount limits the pager to those two.
        Fragment result = null;
        if (i == this.ALL_TAB_INDEX) {
            result = IssueListFragment.newInstance(IssueLoadingType.LOADING_ALL_ISSUES);
        } else if (i == this.MY_TAB_INDEX) {
            // Login state is read each time the pager asks for this fragment, not when the adapter
            // is built.
            if (SerpaPreferencesStorage.isLoggedIn(this.context)) {
                result = IssueListFragment.newInstance(IssueLoadingType.LOADING_MY_ISSUES);
            } else {
                result = this.createMyIssuesFragment();
            }
        }
        return result;
    }

    /**
     * Subclasses supply tab 1's content for users who are not logged in.
     */
    protected abstract AuthProviderFragment createMyIssuesFragment();

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
