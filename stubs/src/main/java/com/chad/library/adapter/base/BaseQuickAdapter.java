// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served by any registry):
// the called members only. Rows come from the caller's list; an empty view shows while it is empty;
// footers follow the rows; load-more asks its listener when the last row is bound, once until it
// is re-armed with setEnableLoadMore(true).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = 2;

    private final int layoutResId;
    private final List<T> data;
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loadMoreEnabled;
    private boolean loading;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
        this.loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        loading = false;
    }

    /**
     * Only stops further requests; the real loadMoreEnd also shows its end-of-list footer.
     */
    public void loadMoreEnd() {
        setEnableLoadMore(false);
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnabled;
    }

    /**
     * Does nothing here; the real adapter animates rows as they first appear.
     */
    public void openLoadAnimation(int animationType) {
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        notifyDataSetChanged();
    }

    public int addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
        return footers.size() - 1;
    }

    private boolean showEmpty() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER + position - data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            view = wrap(parent, emptyView);
        } else if (viewType >= TYPE_FOOTER) {
            view = wrap(parent, footers.get(viewType - TYPE_FOOTER));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    private static View wrap(ViewGroup parent, View child) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        frame.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        convert(holder, data.get(position));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        // Fires as the last data row binds and shows no loading footer; the real adapter adds a
        // load-more row that shows loading, failure and end.
        if (position == data.size() - 1 && loadMoreEnabled && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }
}
