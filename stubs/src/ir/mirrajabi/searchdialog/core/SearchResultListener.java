// Stand-in for com.github.mirrajabi:search-dialog (not served here): told which item the user tapped.
package ir.mirrajabi.searchdialog.core;

import ir.mirrajabi.searchdialog.BaseSearchDialogCompat;

public interface SearchResultListener<T extends Searchable> {
    /**
     * position is the tapped row's position in the list as shown (after filtering).
     */
    void onSelected(BaseSearchDialogCompat<T> dialog, T item, int position);
}
