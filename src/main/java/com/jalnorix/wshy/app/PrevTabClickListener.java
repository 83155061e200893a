/*
 * Previous-article button listener with the parent's behaviour unchanged.
 */
package com.jalnorix.wshy.app;

class PrevTabClickListener extends PrevArticleClickListener {

    PrevTabClickListener(PageArticleActivity activity) {
        super(activity);
    }
}
