/*
 * About screen: onCreateView inflates the about layout and wires two click listeners, one on the
 * mail text view and one on the site view. The mail listener is also handed the mail view itself,
 * so it reads the text at click time. The site listener needs only the fragment. getTitleRes
 * supplies the screen title as a string resource.
 */
package com.selsadex.brodie.android.modules.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.ScreenTitled;

public class AboutFragment extends Fragment implements ScreenTitled {
    @Override
    public int getTitleRes() {
        return R.string.drawer_item_about;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView mailView = (TextView) view.findViewById(R.id.textView_mail);
        TextView siteView = (TextView) view.findViewById(R.id.textView_site);
        mailView.setOnClickListener(new MailClickListener(this, mailView));
        siteView.setOnClickListener(new WebsiteClickListener(this));
        return view;
    }
}
