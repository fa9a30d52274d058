package com.pelravio.home.listener;

/**
 * Gives the int i of the clicked "more" item.
 */
public interface OnMoreItemClickListener {
    void OnItemClickMore(int i);
}
