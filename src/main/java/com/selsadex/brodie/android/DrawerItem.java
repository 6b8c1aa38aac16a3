/*
 * Drawer entry holding a fixed screen id, a title and an icon name, plus an enabled flag that
 * starts true and that DrawerAdapter switches.
 */
package com.selsadex.brodie.android;

public class DrawerItem {

    /**
     * Screen id that ApplicationActivity maps to a fragment.
     */
    private final int itemId;

    private final String title;

    private boolean enabled = true;

    private final String iconName;

    public DrawerItem(int itemId, String title, String iconName) {
        this.itemId = itemId;
        this.title = title;
        this.iconName = iconName;
    }

    public String getTitle() {
        return title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getIconName() {
        return iconName;
    }
}
