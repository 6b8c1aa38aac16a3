package com.selsadex.adapter;

import android.content.Context;

/**
 * String resource ids looked up by name at run time. 0 means there is no such string.
 */
public final class ResourceLookup {

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getResourceIdByName(Context context, String name) {
        return getStringId(context, name);
    }

    public static int getResourceId(Context context, String name) {
        return getStringId(context, name);
    }

    /**
     * The string naming the album folder that camera photos are saved in: the app name.
     */
    public static int getCameraOptionId(Context context) {
        return getStringId(context, "app_name");
    }
}
