/*
 * Keeps one inflated row view together with a cache of its child views, so binding a row looks
 * each child id up only once. A new holder inflates the layout and stores itself in the root's
 * tag. get returns that holder again when the list hands back the same view for reuse.
 */
package com.evlavik.hytdriver.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ViewHolder {

    /**
     * Maps view id to the child found under convertView; entries fill in lazily through findView.
     */
    private final SparseArray<View> views;
    private int position;
    private Context context;
    private int layoutId;

    private View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        // With attachToRoot set to false, the parent supplies only layout parameters, and the list
        // adds the view itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent,
                                 int layoutId, int position) {

        ViewHolder holder;
        // A null convertView means nothing can be reused, so a new row is inflated. A recycled
        // view must have come from this class, because its tag is cast to ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // a recycled view carries its holder in the tag
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = ButterKnife.findById(convertView, viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public View getRootView() {
        return convertView;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

}
