/*
 * Click handler for the home header's right button that starts the user center screen through the
 * home activity, with no extras.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;

import com.liux.app.center.CenterHomeActivity;

class OpenCenterClickListener implements View.OnClickListener {
    final HomeChannelFragment fragment;

    OpenCenterClickListener(HomeChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.homeActivity.startActivity(new Intent(fragment.homeActivity,
                CenterHomeActivity.class));
    }

}
