/*
 * Next-article button listener with the parent's behaviour unchanged.
 */
package com.jalnorix.wshy.app;

class NextTabClickListener extends NextArticleClickListener {

    NextTabClickListener(PageArticleActivity activity) {
        super(activity);
    }
}
