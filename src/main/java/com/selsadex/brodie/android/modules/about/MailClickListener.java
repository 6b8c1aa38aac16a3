/*
 * Click handler for the about screen's mail line. On each click it reads the text currently shown
 * in mailView, passes it to Assertions.createMailIntent and starts the returned Intent through the
 * fragment.
 */
package com.selsadex.brodie.android.modules.about;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsadex.adapter.Assertions;

class MailClickListener implements View.OnClickListener {
    final AboutFragment fragment;
    final TextView mailView;

    MailClickListener(AboutFragment fragment, TextView mailView) {
        this.fragment = fragment;
        this.mailView = mailView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = Assertions.createMailIntent(mailView.getText().toString());
        fragment.startActivity(intent);
    }
}
