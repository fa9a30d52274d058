/*
 * Shows the navigation drawer's menu rows, each with a title and icon, and highlights at most one
 * of them. setSelected stores a flag and a position and rebinds every row. onBindViewHolder then
 * applies the flag to the chosen row's title, icon and container and forces every other row to
 * unselected.
 */
package com.pelravio.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.home.model.DrawerItemBean;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private List<DrawerItemBean> data;
    private LayoutInflater inflater;
    /**
     * Starts at row 0 with the flag false, so no row is highlighted until setSelected is first
     * called.
     */
    private int positionSelected = 0;
    private boolean isSelected = false;


    public NavigationDrawerAdapter(@Nullable Context context, List<DrawerItemBean> data) {
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes made by the caller appear after the next
        // notify.
        this.data = data;
    }

    public void setSelected(boolean selected, int positionSelected) {
        isSelected = selected;
        this.positionSelected = positionSelected;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.menu_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DrawerItemBean current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.img.setImageResource(current.getImage());

        // Other rows are set false explicitly because recycled holders can still carry the
        // selected state of the row they showed before.
        if (positionSelected == position) {
            holder.title.setSelected(isSelected);
            holder.img.setSelected(isSelected);
            holder.llrow.setSelected(isSelected);
        } else {
            holder.title.setSelected(false);
            holder.img.setSelected(false);
            holder.llrow.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches the three row views once per holder so binding does not look them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img;
        LinearLayout llrow;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            llrow = itemView.findViewById(R.id.llrow);
        }

    }
}
