package com.selsadex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsadex.common.core.text.StringUtils;

/**
 * Static view helpers. They inflate or reuse row views, format timestamps, set the action bar
 * title, fill template strings and set text. The text setters send their work to setTextOrHide,
 * which hides a container when the text is empty and shows it otherwise.
 */
public final class ViewUtils {
    private static final String[] htmlBlockTags = {"table", "ul", "ol", "dl", "br", "pre", "div", "a"};

    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static public View reuseOrInflate(View view, Context context, int resource, ViewGroup viewGroup) {
        if (view == null) {
            // attachToRoot is false, so the new view takes layout params from viewGroup but is not
            // added to it; the adapter's caller adds it.
            return getInflater(context).inflate(resource, viewGroup, false);
        }

        return view;
    }

    public static String formatRelativeTime(Context context, long val) {
        // today's timestamps show only the time, older ones the date
        int flags = DateUtils.isToday(val) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE;

        return DateUtils.formatDateTime(context, val, flags);
    }

    public static void setActivityText(Activity activity, int parentId, int resourceId, String text) {

        // The view found by parentId gets the text. The view found by resourceId is the one shown
        // or hidden.
        TextView view = (TextView) activity.findViewById(parentId);
        View parent = activity.findViewById(resourceId);

        setTextOrHide(view, parent, text);
    }

    public static void setTemplateText(Context context, TextView view, int resId, String... args) {
        String text = context.getString(resId);

        // expandTemplate replaces ^1, ^2 and so on in the resource string with args in order.
        view.setText(TextUtils.expandTemplate(text, args));
    }

    public static void setActionBarTitle(android.support.v7.app.ActionBar actionBar, String title) {
        // Hides the home icon and the logo, so only the title text shows.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setTitle(title);
    }

    public static void setViewText(View view, int parentId, int resourceId, String text) {

        TextView textView = (TextView) view.findViewById(parentId);
        View parent = view.findViewById(resourceId);

        setTextOrHide(textView, parent, text);
    }

    public static void setTextOnChild(TextView view, View parent, int resourceId, String text) {
        // Only the container is looked up under parent; the TextView is passed in directly.
        View childView = parent.findViewById(resourceId);
        setTextOrHide(view, childView, text);
    }

    /**
     * Text that StringUtils.isEmpty treats as empty hides the whole parent with GONE, so it
     * takes no space; the text is set only when shown.
     */
    public static void setTextOrHide(TextView view, View parent, String text) {
        if (StringUtils.isEmpty(text)) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
