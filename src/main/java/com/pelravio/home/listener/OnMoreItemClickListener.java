package com.pelravio.home.listener;

/**
 * Gives the position of the clicked "more" item.
 */
public interface OnMoreItemClickListener {
    void OnItemClickMore(int position);
}
