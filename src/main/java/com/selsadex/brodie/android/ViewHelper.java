/*
 * Static view helpers. One binds an issue header view and fills in its instance label, and the
 * other sets an activity's action bar title.
 */
package com.selsadex.brodie.android;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.echamber.android.util.IssueViews;
import com.selsadex.model.ModelData;

public class ViewHelper {

    /**
     * Binds the shared issue header first. If the resulting layout has the textViewInstance view,
     * it shows the value of the Instance attribute there; a missing attribute gives null, which
     * shows as empty text.
     */
    public static View bindInstanceView(View viewToReuse, Context context, ViewGroup parent, ModelData data, boolean allowAnimation) {
        View rootView = IssueViews.bindIssueHeader(viewToReuse, context, parent, data, allowAnimation);
        TextView instanceText = (TextView) rootView.findViewById(R.id.textViewInstance);
        if (instanceText != null) {
            String instance = data.getAttributeValue("Instance");
            instanceText.setText(instance);
        }
        return rootView;
    }

    /**
     * Only acts on activities of type AppCompatActivity, and others are left unchanged.
     */
    public static void setActionBarTitle(Activity activity, int titleId) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setTitle(titleId);
        }
    }

}
