/*
 * Turns cancelling a dialog into a back press on the activity held in the owner's context.
 */
package com.selsadex.adapter;

import android.app.Activity;
import android.content.DialogInterface;

class BackPressOnCancelListener implements DialogInterface.OnCancelListener {
    final ProgressDialogHelper owner;

    BackPressOnCancelListener(ProgressDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((Activity) owner.context).onBackPressed();
    }
}
