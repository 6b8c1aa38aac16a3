/*
 * List adapter for notifications that reuses row views and keeps their child views in a holder
 * stored as the row's tag. Each row is filled with the relative creation time and linkified text.
 * The divider and the background depend on whether the row is first, last or in between.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.model.Notification;

public class NotificationsAdapter extends ArrayListAdapter<Notification> {

	public NotificationsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = ViewUtils.reuseOrInflate(convertView, getContext(), R.layout.notifications_list_item_layout, null);
		NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
		// A fresh row has no holder yet; a recycled row already carries one, so the lookups run
		// once per row view.
		if (holder == null) {
			holder = new NotificationViewHolder();
			holder.textView = (TextView) view.findViewById(R.id.textViewNotificationText);
			holder.dateView = (TextView) view.findViewById(R.id.textViewDate);
			holder.dividerView = view.findViewById(R.id.view_divider);
			view.setTag(holder);
		}

		Notification item = getItem(position);

		holder.dateView.setText(ViewUtils.formatRelativeTime(getContext(), item.getCreated().getTime()));
		holder.textView.setText(item.getText());
		// The divider is hidden only under the last row; with 3 items, rows 0 and 1 show it and
		// row 2 does not.
		holder.dividerView.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);

		Linkify.addLinks(holder.textView, Linkify.WEB_URLS);
		
		// The first-row check comes first, so a one-item list gets the top background rather than
		// the bottom one.
		view.setBackgroundResource(position == 0 ? 
				R.drawable.item_background_top_inset : (position == getCount() - 1 ? 
						R.drawable.item_background_bottom_inset : 
						R.drawable.item_background_middle_inset));
		
		return view;
	}
}
