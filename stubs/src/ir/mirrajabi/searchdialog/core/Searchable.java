// Stand-in for com.github.mirrajabi:search-dialog (not served here): an item a search dialog can list.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    /**
     * The text shown in the list and matched against the search box.
     */
    String getTitle();
}
