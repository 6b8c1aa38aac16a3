/*
 * Posted to the UI thread by LoadCategoriesTask to replace one category entry's adapter items. The
 * new items are values converted by CategoryValues.fromItemGroup from the fetched item group,
 * which also receives the task's activity.
 */
package com.selsadex.echamber.android.activity;

import com.selsadex.model.ItemGroup;
import com.selsadex.echamber.android.util.CategoryValues;

class CategoryUpdateRunnable implements Runnable {

    final LoadCategoriesTask loadTask;
    final CategoryEntry category;
    final ItemGroup loadedCategory;

    CategoryUpdateRunnable(LoadCategoriesTask loadTask, CategoryEntry category, ItemGroup loadedCategory) {
        this.loadTask = loadTask;
        this.category = category;
        this.loadedCategory = loadedCategory;
    }

    @Override
    public void run() {
        category.getAdapter().setItems(CategoryValues.fromItemGroup(loadedCategory, this.loadTask.activity));
    }
}
