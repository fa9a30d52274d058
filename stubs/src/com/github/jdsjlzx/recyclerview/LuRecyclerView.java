// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): LuRecyclerView, a RecyclerView with
// a load-more footer, written from the calls the app makes.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

/**
 * A RecyclerView whose adapter must be a {@link LuRecyclerViewAdapter}; that adapter adds one footer
 * row after the app's rows. When load-more is enabled (the default) and a listener is set, a scroll
 * towards the end that leaves the last data row on screen (or a scroll that comes to rest there)
 * puts the footer in its loading state and calls the listener once. The loading state ends when the
 * adapter's data changes or on {@link #refreshComplete(int)}; a page of 0 rows there shows the
 * "no more" hint and stops further load-more calls until the next
 * {@link #setRefreshing(boolean) setRefreshing(true)}.
 */
public class LuRecyclerView extends RecyclerView {

    static final int FOOTER_HIDDEN = 0;
    static final int FOOTER_IDLE = 1;
    static final int FOOTER_LOADING = 2;
    static final int FOOTER_NO_MORE = 3;

    private LuRecyclerViewAdapter mWrapAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingData;
    private boolean mNoMore;

    /**
     * Stored only: the stand-in footer always shows a plain indeterminate ProgressBar.
     */
    private int mProgressStyle;

    // Read by LoadingFooter when it is bound.
    int mIndicatorColor;
    int mHintColor;
    int mFooterBackgroundColor;
    String mLoadingHint = "Loading...";
    String mNoMoreHint = "No more";
    /**
     * Kept as given; nothing here reports a network error, so the footer never shows it.
     */
    String mNoNetworkHint = "Network error";

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter must be a LuRecyclerViewAdapter (the cast fails otherwise).
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = (LuRecyclerViewAdapter) adapter;
        super.setAdapter(adapter);
        if (mWrapAdapter != null) {
            mWrapAdapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        updateFooters();
    }

    /**
     * Must come after {@link #setAdapter}. Switching it off also hides the footer.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (mWrapAdapter == null) {
            throw new NullPointerException("LuRecyclerViewAdapter cannot be null, call setAdapter first");
        }
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadingData = false;
        }
        updateFooters();
    }

    /**
     * true: the list is being loaded again from the start, so an earlier "no more" and any load in
     * progress are forgotten and the footer goes back to idle. false changes nothing.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            mNoMore = false;
            mLoadingData = false;
            updateFooters();
        }
    }

    /**
     * Ends a refresh or a load of one more page. pageSize is the number of rows that arrived; 0 means
     * there is nothing more to load.
     */
    public void refreshComplete(int pageSize) {
        mLoadingData = false;
        mNoMore = pageSize <= 0;
        updateFooters();
    }

    public void setLoadingMoreProgressStyle(int style) {
        mProgressStyle = style;
    }

    /**
     * Colour resource ids for the footer's progress indicator, its hint text and its background.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mIndicatorColor = indicatorColor;
        mHintColor = hintColor;
        mFooterBackgroundColor = backgroundColor;
        updateFooters();
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetworkHint = noNetwork;
        updateFooters();
    }

    /**
     * What the footer row shows now. While more can be loaded it keeps its height even when idle, so
     * the loading hint appears in place without moving the rows.
     */
    int getFooterState() {
        if (!mLoadMoreEnabled) {
            return FOOTER_HIDDEN;
        }
        if (mLoadingData) {
            return FOOTER_LOADING;
        }
        if (mNoMore) {
            return FOOTER_NO_MORE;
        }
        return mLoadMoreListener != null ? FOOTER_IDLE : FOOTER_HIDDEN;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A layout pass reports (0, 0); only a real move towards the end may ask for more.
        if (dx > 0 || dy > 0) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (mWrapAdapter == null || mLoadMoreListener == null || !mLoadMoreEnabled || mLoadingData || mNoMore) {
            return;
        }
        int dataRows = mWrapAdapter.getDataItemCount();
        if (dataRows == 0 || lastShownPosition() < dataRows - 1) {
            return;
        }
        mLoadingData = true;
        updateFooters();
        mLoadMoreListener.onLoadMore();
    }

    private int lastShownPosition() {
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        return last;
    }

    private void onDataChanged() {
        if (mLoadingData) {
            mLoadingData = false;
            updateFooters();
        }
    }

    private void updateFooters() {
        if (mWrapAdapter != null) {
            mWrapAdapter.bindFooters(this);
        }
    }
}
