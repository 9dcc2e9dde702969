/*
 * Supplies a RecyclerView adapter whose positions are an optional header view at position 0, then
 * the rows of mData, then an optional footer at the last position. getItemCount and
 * getItemViewType share the header and mShowFooter state to map each position to one of the three
 * view types. onCreateViewHolder builds the matching view and passes it to the subclass through
 * createVH. The layout-manager hooks make the header span a full grid row, and make header and
 * footer span a full staggered row.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrenix.rxw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter with header and footer feature
 */
public abstract class BaseAdapterThree<VH extends RecyclerView.ViewHolder, M> extends  RecyclerView.Adapter<VH> {
    /**
     * Read only in onViewAttachedToWindow: at 0 (the default) header and footer get full span in a
     * staggered grid, and any other value skips that adjustment.
     */
    public int pb=0;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * onCreateViewHolder treats every type other than header and item as the footer.
     */
    public static final int TYPE_FOOTER = -1;

    public Context context;

    public List<M> mData = new ArrayList<>();

    private View header;

    private LayoutInflater mInflater;

    public OnItemClickListener mOnItemClickListener;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener;

    /**
     * Starts true, so a new adapter counts one footer row before any data arrives.
     */
    private boolean mShowFooter = true;

    public BaseAdapterThree(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    public BaseAdapterThree(Context mContext, int pb) {
        this.context = mContext;
        this.pb = pb;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapterThree(Context context, View header) {
        this.context = context;
        this.header = header;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapterThree(Context context, View header, int pb) {
        this.context = context;
        this.header = header;
        this.pb = pb;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * ActionType 0 replaces the data, 1 replaces it and turns the footer back on, and any other
     * value appends. datas must be non-null, because ArrayList.addAll throws NullPointerException
     * on null.
     */
    public void addDatas(List<M> datas, int ActionType) {
        //datas可能为空，但也必须清空原数据。
        if (ActionType == 0) {
            mData.clear();
        }
        if (ActionType == 1) {
            mData.clear();
            mShowFooter = true;
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }


    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    @Override
    public int getItemCount() {
        // Example: a header, 3 rows and the footer shown give 1 + 3 + 1 = 5. No header, no rows
        // and the footer shown give 1, and that one position is the footer.
        int count = (header == null ? 0 : 1) + mData.size() + (mShowFooter ? 1 : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so position 0 is the header whenever one is set. With 5
        // positions, 0 is the header, 4 is the footer (4 + 1 == 5) and 1 to 3 are items.
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mShowFooter && (position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    /**
     * Only stores the flag. The count changes but the RecyclerView is not notified, so the caller
     * must trigger a notify.
     */
    public void setShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener mOnLongItemClickListener) {
        this.mOnLongItemClickListener = mOnLongItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if(pb==0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // Header and footer span the row. This sets false for items as well, so a recycled
                // holder does not keep its full span.
                p.setFullSpan(holder.getItemViewType() != TYPE_ITEM);
            }
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_HEADER) {
            // Reuses the single header View from the constructor instead of inflating. This type
            // is only returned when header is non-null.
            view = header;
        } else if (viewType == TYPE_ITEM) {
            view = mInflater.inflate(provideItemLayoutId(), parent, false);
        } else {
            view = mInflater.inflate(R.layout.ui_view_footer, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // createVH receives header, item and footer views alike, so the subclass's holder must
        // accept all three.
        VH vh = createVH(view);
        return vh;
    }

    /**
     * The adapter only stores these callbacks in public fields. They receive the clicked view and
     * its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * recycleView 长按的 Listener
     */
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

}
