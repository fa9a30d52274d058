// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): the footer row that
// LuRecyclerViewAdapter adds, built in code (no layout resources).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Hidden: no height. Idle: blank, with the height of the hint. Loading: a spinner and the loading
 * hint. No more: the "no more" hint.
 */
class LoadingFooter extends FrameLayout {

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hintView;

    LoadingFooter(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        hintView = new TextView(context);
        hintView.setPadding(padding, 0, 0, 0);
        content.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setVisibility(View.GONE);
    }

    void bind(LuRecyclerView recyclerView) {
        Context context = getContext();
        if (recyclerView.mIndicatorColor != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(context, recyclerView.mIndicatorColor)));
        }
        if (recyclerView.mHintColor != 0) {
            hintView.setTextColor(ContextCompat.getColor(context, recyclerView.mHintColor));
        }
        if (recyclerView.mFooterBackgroundColor != 0) {
            content.setBackgroundColor(ContextCompat.getColor(context, recyclerView.mFooterBackgroundColor));
        }
        switch (recyclerView.getFooterState()) {
            case LuRecyclerView.FOOTER_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText(recyclerView.mLoadingHint);
                content.setVisibility(View.VISIBLE);
                break;
            case LuRecyclerView.FOOTER_NO_MORE:
                progressBar.setVisibility(View.GONE);
                hintView.setText(recyclerView.mNoMoreHint);
                content.setVisibility(View.VISIBLE);
                break;
            case LuRecyclerView.FOOTER_IDLE:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText(recyclerView.mLoadingHint);
                content.setVisibility(View.INVISIBLE);
                break;
            default:
                content.setVisibility(View.GONE);
                break;
        }
    }
}
