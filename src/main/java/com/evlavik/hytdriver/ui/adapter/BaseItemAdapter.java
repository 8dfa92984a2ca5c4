/*
 * Adapts a list of items for list views: each row comes from a recycled or newly inflated
 * ViewHolder, and a subclass's convert fills it for the item at that position. The list is held by
 * reference and can be swapped with setItems, after which the caller must notify.
 */
package com.evlavik.hytdriver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseItemAdapter<ItemData> extends BaseAdapter {
    protected Context context;
    protected List<ItemData> items;
    protected final int layoutId;

    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

    }

    public BaseItemAdapter(Context context, List<ItemData> items, int layoutId) {
        this.context = context;
        // The caller's list itself is kept, not a copy, so changes the caller makes to it show
        // after notifyDataSetChanged.
        this.items = items;
        this.layoutId = layoutId;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Out-of-range positions yield null instead of throwing; for example, with 3 items, position 3
     * or -1 returns null.
     */
    public ItemData getItem(int position) {
        if (items != null && items.size() > position && 0 <= position)
            return items.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses or inflates the row, lets convert fill it, and returns the holder's root view, which
     * carries the holder in its tag for reuse.
     */
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = getViewHolder(position, convertView, parent);

        convert(viewHolder, getItem(position), position);

        return viewHolder.getRootView();

    }

    /**
     * Only replaces the reference. Nothing is redrawn until notifyDataSetChanged is called.
     */
    public void setItems(List<ItemData> items) {
        this.items = items;
    }

    private ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    protected abstract void convert(ViewHolder viewHolder, ItemData item, int position);

}
