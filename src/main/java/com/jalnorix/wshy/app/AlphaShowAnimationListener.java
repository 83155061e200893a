/*
 * Shows the article page's bottom bar as its show animation starts.
 */
package com.jalnorix.wshy.app;

class AlphaShowAnimationListener extends BarShowAnimationListener {

    AlphaShowAnimationListener(PageArticleActivity activity) {
        super(activity.bottomBar);
    }
}
