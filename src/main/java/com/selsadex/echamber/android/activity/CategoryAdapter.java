/*
 * Spinner adapter over plain strings that renders the closed spinner and its open drop-down list
 * with two different layouts. Each layout shows the item text in a single TextView.
 */
package com.selsadex.echamber.android.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;

public class CategoryAdapter extends ArrayListAdapter<String> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // This is the row for the open list, built from the drop-down item layout; the name goes
        // into its create_issue_spinner_item_name view.
        final View itemView = ViewUtils.reuseOrInflate(view, getContext(), R.layout.create_issue_spinner_item_layout, viewGroup);

        final String itemName = getItem(i);

        TextView nameView = (TextView) itemView.findViewById(R.id.create_issue_spinner_item_name);
        nameView.setText(itemName);

        return itemView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner face uses a different layout, whose text view has the id editText.
        final View itemView = ViewUtils.reuseOrInflate(view, getContext(), R.layout.category_spinner_closed_layout, viewGroup);

        final String itemName = getItem(i);

        TextView nameView = (TextView) itemView.findViewById(R.id.editText);
        nameView.setText(itemName);

        return itemView;
    }
}
