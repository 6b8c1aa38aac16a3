package com.selsadex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsadex.model.Attachment;

import java.util.List;

/**
 * Shows the text of each Attachment in a list row. The row layout, the text view and the divider
 * view come from the ListItemResources ids that a subclass supplies. Rows are recycled through
 * ViewUtils.reuseOrInflate.
 */
public abstract class TextItemAdapter extends ArrayListAdapter<Attachment> implements ListItemResources {
    public TextItemAdapter(Context context, List<Attachment> attachments) {
        super(context, attachments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = ViewUtils.reuseOrInflate(convertView, this.getContext(), this.getLayoutId(), parent);

        Attachment attachment = getItem(position);

        // A null item leaves the view as it is, so a recycled row keeps whatever text it showed
        // before.
        if (attachment != null) {
            TextView text = (TextView) view.findViewById(this.getTextId());
            text.setText(attachment.getText());
            // Asks for the font family named "light"; if none exists, the platform falls back to
            // its default typeface.
            text.setTypeface(Typeface.create("light", Typeface.NORMAL));

            // Only the last row hides its divider, so nothing draws below the final item. A
            // recycled row shows it again.
            view.findViewById(this.getDividerId()).setVisibility(
                    position == this.getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
