/*
 * Repeats the search with the keyword stored on the search loader.
 */
package com.jalnorix.wshy.app;

/**
 * Searches the last keyword again.
 */
class LoadSearchResultsTask extends SearchTask {

    LoadSearchResultsTask(PageSearchActivity activity) {
        super(activity, activity.searchLoader.keyword);
    }
}
