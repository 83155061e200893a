/*
 * Hides the article page's bottom bar once its hide animation ends.
 */
package com.jalnorix.wshy.app;

class AlphaHideAnimationListener extends BarHideAnimationListener {

    AlphaHideAnimationListener(PageArticleActivity activity) {
        super(activity.bottomBar);
    }
}
