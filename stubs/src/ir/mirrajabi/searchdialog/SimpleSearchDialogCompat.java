// Stand-in for com.github.mirrajabi:search-dialog (not served here): the ready-made search dialog the
// app opens to pick a vehicle or group.
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Filter;

import java.util.ArrayList;

import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    /**
     * filter: the app passes null; the stand-in always filters by title and does not use it.
     */
    public SimpleSearchDialogCompat(Context context, String title, String searchHint, @Nullable Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> searchResultListener) {
        super(context, title, searchHint, items, searchResultListener);
    }
}
