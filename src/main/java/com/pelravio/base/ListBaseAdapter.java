package com.pelravio.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, with one row layout given by getLayoutId. mDataList
 * holds the rows shown; mDataListOld holds every row that was set or added, so a Filter of a
 * subclass can always start again from the full list. The lists are replaced, never changed in
 * place, because a Filter reads mDataListOld on its own thread.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected List<T> mDataListOld = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces all rows. A non-empty search text is applied again through the adapter's Filter,
     * when it has one, so the rows shown keep matching the search box.
     */
    public void setDataList(Collection<T> list, String searchText) {
        mDataListOld = new ArrayList<>(list);
        mDataList = new ArrayList<>(mDataListOld);
        notifyDataSetChanged();
        applySearch(searchText);
    }

    /**
     * Appends rows (load-more) to the full list, then shows it as setDataList does.
     */
    public void addAll(Collection<T> list, String searchText) {
        List<T> all = new ArrayList<>(mDataListOld);
        all.addAll(list);
        setDataList(all, searchText);
    }

    public void clear() {
        mDataListOld = new ArrayList<>();
        mDataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    private void applySearch(String searchText) {
        if (this instanceof Filterable && !TextUtils.isEmpty(searchText)) {
            ((Filterable) this).getFilter().filter(searchText);
        }
    }
}
