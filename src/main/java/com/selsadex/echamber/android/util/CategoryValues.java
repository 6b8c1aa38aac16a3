/*
 * Turns an item group's suggestions into a list of their texts, keeping only texts longer than one
 * character that differ from the localized no-value string, and logging each kept text.
 */
package com.selsadex.echamber.android.util;

import android.content.Context;
import android.util.Log;

import com.alexfitness.android.R;
import com.selsadex.model.ItemGroup;
import com.selsadex.model.Suggestion;

import java.util.ArrayList;
import java.util.List;

public class CategoryValues {

	public static List<String> fromItemGroup(ItemGroup category, Context context) {
		final List<Suggestion> items = category.getItems();
		final List<String> values = new ArrayList<String>(items.size());
		final String noValue = context.getString(R.string.category_no_value);

		for (Suggestion item : items) {
            String value = item.getText();
			// Texts of length 0 or 1 are dropped, so "a" is skipped while "ab" is kept.
			if (value.length() > 1 && !value.equals(noValue)) {
				values.add(value);
                Log.i(CategoryValues.class.getCanonicalName(), value);
			}
		}
		return values;
	}
}
