/*
 * List adapter behind the navigation drawer. It builds the drawer items from the current club name
 * and feature settings, draws each as an icon and a title, and lets the activity enable items and
 * find rows by item id. Row ids are the drawer item ids, not positions. Disabled items report
 * isEnabled false, so the list does not treat them as clickable. reload rebuilds the items, which
 * leaves every item enabled again.
 */
package com.selsadex.brodie.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.app.settings.SerpaPreferencesStorage;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends ArrayListAdapter<DrawerItem> {

    public static final String TAG = DrawerAdapter.class.getSimpleName();

    public DrawerAdapter(Context context) {
        super(context);
        loadItems();
    }

    private String getStringRes(int resId) {
        return getContext().getResources().getString(resId);
    }

    /**
     * Fixed order: club, about club, special offers (if enabled), schedule, feedback (only with a
     * project id), notifications (if enabled), about. Positions shift with settings, so use
     * findPosition.
     */
    private void loadItems() {
        List<DrawerItem> items = new ArrayList<DrawerItem>();

        DataProvider dataProvider = BrodieApplication.getInstance().getDataProvider();

        // item ids: 1 clubs, 2 schedule, 3 feedback, 4 about, 5 notifications, 6 about club, 7 special offers
        items.add(new DrawerItem(1, dataProvider.getClubName(), "{fa-chevron-down}"));
        items.add(new DrawerItem(6, getStringRes(R.string.drawer_item_about_club), "{fa-info}"));

        if (SerpaPreferencesStorage.isSpecialOffersEnabled(getContext())) {
            items.add(new DrawerItem(7, getStringRes(R.string.special_offers_title), "{fa-thumbs-o-up}"));
        }
        items.add(new DrawerItem(2, getStringRes(R.string.drawer_item_schedule), "{fa-calendar}"));
        if (SerpaPreferencesStorage.hasCurrentProjectId(getContext())) {
            items.add(new DrawerItem(3, getStringRes(R.string.drawer_item_feedback), "{fa-comments}"));
        }
        if (SerpaPreferencesStorage.isLfNotificationsEnabled(getContext())) {
            items.add(new DrawerItem(5, getStringRes(R.string.drawer_item_notifications), "{fa-envelope-o}"));
        }
        items.add(new DrawerItem(4, getStringRes(R.string.drawer_item_about), "{fa-cube}"));

        setItems(items);
    }

    public void reload() {
        loadItems();
    }

    /**
     * Linear search by item id. Returns the first matching position, or -1 when the id is not in
     * the current list.
     */
    public int findPosition(int drawerItemId) {
        List<DrawerItem> items = getItems();
        int position = 0;
        for (; position < items.size(); ++position) {
            DrawerItem item = items.get(position);
            if (item.getItemId() == drawerItemId) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Only the club selection item (id 1) stays enabled. notifyDataSetChanged redraws the rows
     * with the new state.
     */
    public void enableClubItemOnly() {
        for (DrawerItem item : getItems()) {
            item.setEnabled(item.getItemId() == 1);
        }
        notifyDataSetChanged();
    }

    public void enableAllItems() {
        for (DrawerItem item : getItems()) {
            item.setEnabled(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the drawer item id, so the id given to click listeners is the screen id and not the
     * position.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = getItem(position);

        View  view = ViewUtils.reuseOrInflate(null, getContext(), R.layout.drawer_item_layout, parent);
        DrawerItemViewHolder holder = (DrawerItemViewHolder)view.getTag();
        if (holder == null) {
            holder = new DrawerItemViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.menu_item_name);
            holder.iconView = (IconTextView) view.findViewById(R.id.fa_menu_item_icon);
        }
        holder.iconView.setText(item.getIconName());
        holder.nameView.setText(item.getTitle());
        // A disabled item only greys out its title here; isEnabled below is what stops clicks on
        // it.
        holder.nameView.setEnabled(item.isEnabled());

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * The list checks this to decide whether a row can be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

}
