package com.selsadex.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

/**
 * Shows a cancelable spinner dialog with a message, changes that message while the dialog is
 * showing, and dismisses it. show must run before updateMessage or dismiss, since the dialog field
 * is null until then. Cancelling the dialog is passed on as a back press to the Activity.
 */
public class ProgressDialogHelper {

    final Context context;
    private final String message;
    private ProgressDialog dialog;

    public ProgressDialogHelper(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public final void show() {
        final ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage(message);
        // On cancel, BackPressOnCancelListener calls onBackPressed on this helper's context, which
        // must therefore be an Activity.
        progressDialog.setOnCancelListener(new BackPressOnCancelListener(this));

        dialog = progressDialog;
        dialog.show();

        // This runs after show because the message view only exists once the dialog has been
        // shown. On Honeycomb and later the message text is set to black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final int color = context.getResources().getColor(android.R.color.black);
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setTextColor(color);
        }

    }

    public final void updateMessage(String message) {
        // Has no effect once the dialog is hidden, but throws if show never ran.
        if (dialog.isShowing()) {
            dialog.setMessage(message);
        }
    }

    public final void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
