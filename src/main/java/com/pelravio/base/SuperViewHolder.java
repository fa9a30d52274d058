/*
 * A RecyclerView view holder that caches child views by id, so later lookups for the same row skip
 * findViewById.
 */
package com.pelravio.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        T view = (T) views.get(id);
        // A null result is stored but reads back as a miss, so an absent id is searched again on
        // each call.
        if (view == null) {
            view = (T) itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

}
