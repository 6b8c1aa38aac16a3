/*
 * A BaseAdapter backed by its own ArrayList, which starts as a copy of the list given to the
 * constructor. Every mutator changes that list and then calls notifyDataSetChanged so attached
 * views redraw. Subclasses supply getView.
 */
package com.selsadex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    /**
     * Only the methods below notify; a list taken from getItems and changed directly does not
     * redraw the view.
     */
    private final List<T> items = new ArrayList<T>();
    private final Context context;

    public ArrayListAdapter(Context context) {
        this(context, Collections.<T>emptyList());
    }

    public ArrayListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items.addAll(items);
    }

    public void removeItem(int position) {
        items.remove(position);
        this.notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        this.notifyDataSetChanged();
    }

    public void setItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void appendItems(Collection<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Goes through setItems, so a subclass override of setItems also runs on clear.
     */
    public final void clear() {
        this.setItems(Collections.<T>emptyList());
    }

    public final int getSize() {
        return items.size();
    }

    public Context getContext() {
        return context;
    }

    public final List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return getSize();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public boolean isEmpty() {
        return getSize() == 0;
    }
}
