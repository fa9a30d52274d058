// Stand-in for com.github.mirrajabi:search-dialog (not served here): the dialog shell with a title, a
// search box and the list of matching items, built in code (no layout resources).
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * Lists the titles of the items whose title contains the search box text (ignoring case); an empty
 * box lists them all. A tap on a row calls the listener with the item and the row's position.
 */
public class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {

    private final TextView mTitleView;
    private final EditText mSearchBox;
    private final RecyclerView mRecyclerView;
    private final List<T> mItems;
    private final List<T> mShown = new ArrayList<>();
    private final SearchResultListener<T> mSearchResultListener;

    protected BaseSearchDialogCompat(Context context, String title, String searchHint, ArrayList<T> items,
                                     SearchResultListener<T> searchResultListener) {
        super(context);
        mItems = items != null ? items : new ArrayList<T>();
        mSearchResultListener = searchResultListener;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        Context themed = getContext();
        int padding = dp(16);
        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        mTitleView = new TextView(themed);
        mTitleView.setText(title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mSearchBox = new EditText(themed);
        mSearchBox.setHint(searchHint);
        mSearchBox.setSingleLine(true);
        mSearchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        root.addView(mSearchBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView = new RecyclerView(themed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(themed));
        mRecyclerView.setAdapter(new ItemAdapter());
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered here at once, on the main thread, at every change of the
                // text. The library instead filters through an android.widget.Filter, which
                // matches on a worker thread and updates the list later.
                filter(s.toString());
            }
        });
        filter("");
    }

    public EditText getSearchBox() {
        return mSearchBox;
    }

    public TextView getTitleTextView() {
        return mTitleView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void filter(String query) {
        String needle = query.trim().toLowerCase(Locale.getDefault());
        mShown.clear();
        for (T item : mItems) {
            String title = item.getTitle();
            if (needle.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(needle))) {
                mShown.add(item);
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(view -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mSearchResultListener != null) {
                    mSearchResultListener.onSelected(BaseSearchDialogCompat.this, mShown.get(position), position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mShown.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }
    }
}
