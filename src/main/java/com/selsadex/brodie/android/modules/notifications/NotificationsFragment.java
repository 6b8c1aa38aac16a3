/*
 * Notification list for one club, with rows read from the local database. A network request
 * fetches updates, and on success the list is reread from the database rather than taken from the
 * response. onCreateView shows the stored rows and then starts a refresh; pull-to-refresh and the
 * refresh menu item trigger the same refresh. The club id comes only from the arguments set by
 * newInstance.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.adapter.Assertions;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.android.ViewHelper;
import com.selsadex.brodie.model.Notification;

import java.util.List;

import me.melritec.app.api.request.NotificationsRequest;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

public class NotificationsFragment extends BaseSpiceFragment implements ScreenTitled {

	private static final String TAG = NotificationsFragment.class.getSimpleName();
	private String clubId;
	private ListView listView;
	SwipeRefreshLayoutCustom refreshLayout;

	/**
	 * Use this factory: onCreate reads "club_id" from the arguments, so a fragment created without
	 * arguments fails there.
	 */
	public static NotificationsFragment newInstance(String clubId) {
		NotificationsFragment fragment = new NotificationsFragment();
		Bundle arguments = new Bundle();
		arguments.putString("club_id", clubId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.clubId = getArguments().getString("club_id");
		// Without this call the fragment's onCreateOptionsMenu is never invoked.
		setHasOptionsMenu(true);
	}

	private void setupRefresh() {
		// Uses refreshLayout, so it must run after onCreateView has assigned it.
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.notifications_fragment_layout, container, false);

		listView = (ListView) view.findViewById(R.id.listViewNotifications);
		refreshLayout = (SwipeRefreshLayoutCustom) view.findViewById(R.id.refreshLayout);
		refreshLayout.setTargetScroll(listView);
		listView.setEmptyView(view.findViewById(R.id.empty_list_view));
		listView.setAdapter(new NotificationsAdapter(getActivity()));
		ViewHelper.setActionBarTitle(getActivity(), getTitleRes());
		
		setupRefresh();
		// Stored rows appear at once, before the request started on the next line completes.
		loadNotifications();
		refreshNotifications();

		return view;
	}

	@Override
	public int getTitleRes() {
		return R.string.drawer_item_notifications;
	}
	
	final void loadNotifications() {
		Assertions.check();
		List<Notification> items = DatabaseHelperFactory.getHelper().getNotificationDao().findByClubIdNewestFirst(clubId);
		((NotificationsAdapter) listView.getAdapter()).setItems(items);
	}

	final void refreshNotifications() {
		// NotificationsRequestListener turns the spinner off again on both success and failure.
		refreshLayout.setRefreshing(true);
		getSpiceManager().execute(new NotificationsRequest(clubId), new NotificationsRequestListener(this));
	}

	@Override
	public void onStop() {
		super.onStop();
		refreshLayout.release();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// Clearing first leaves this single refresh item, whatever the activity or a previous call
		// added.
		menu.clear();
		
		MenuItem item = menu.add(R.string.action_refresh_title);
		item.setIcon(R.drawable.ic_action_refresh);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setOnMenuItemClickListener(new RefreshMenuClickListener(this));
	}
}
