/*
 * An adapter that lists an issue's attachments as text rows, one attachment name per
 * issue_attachment row. IssueDetailFragment places it in the grid inside the issue header.
 */
package com.selsadex.echamber.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.TextItemAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.model.Attachment;

import java.util.List;

class AttachmentAdapter extends TextItemAdapter {

	public AttachmentAdapter(Context context, final List<Attachment> items) {
		super(context, items);
	}

	@Override
	public int getDividerId() {
		return 0;
	}

	@Override
	public int getTextId() {
		return R.id.attachment_name;
	}

	@Override
	public int getLayoutId() {
		return R.layout.issue_attachment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = getContext();
		View v = ViewUtils.reuseOrInflate(convertView, context,
				getLayoutId(), parent);

		Attachment attachment = getItem(position);

		// A null item leaves the reused or freshly inflated row unchanged.
		if (attachment != null) {
			TextView view = (TextView) v.findViewById(getTextId());
			view.setText(attachment.getName());
			// Typeface.create looks up a font family named "light" and falls back to the default
			// family when no family matches.
			view.setTypeface(Typeface.create("light", Typeface.NORMAL));
		}

		return v;
	}
}
