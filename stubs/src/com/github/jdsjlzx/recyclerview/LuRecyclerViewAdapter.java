// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): LuRecyclerViewAdapter, which wraps
// the app's adapter, adds the load-more footer row and reports row clicks and long clicks.
package com.github.jdsjlzx.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows 0..n-1 are the wrapped adapter's rows at the same positions; row n is the footer. Changes the
 * wrapped adapter announces are passed on.
 */
public class LuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private LuRecyclerView mRecyclerView;
    private final List<LoadingFooter> mFooters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Shows the list's footer state on every footer view made so far, including ones the list keeps
     * off screen for reuse without binding them again.
     */
    void bindFooters(LuRecyclerView recyclerView) {
        for (LoadingFooter footer : mFooters) {
            footer.bind(recyclerView);
        }
    }

    int getDataItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mInnerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            LoadingFooter footer = new LoadingFooter(parent.getContext());
            mFooters.add(footer);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof LoadingFooter) {
            if (mRecyclerView != null) {
                ((LoadingFooter) holder.itemView).bind(mRecyclerView);
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int row = holder.getAdapterPosition();
                if (mOnItemClickListener != null && row != RecyclerView.NO_POSITION && row < getDataItemCount()) {
                    mOnItemClickListener.onItemClick(view, row);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                int row = holder.getAdapterPosition();
                if (mOnItemLongClickListener != null && row != RecyclerView.NO_POSITION && row < getDataItemCount()) {
                    mOnItemLongClickListener.onItemLongClick(view, row);
                }
                return true;
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof LuRecyclerView) {
            mRecyclerView = (LuRecyclerView) recyclerView;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (recyclerView == mRecyclerView) {
            mRecyclerView = null;
        }
    }
}
