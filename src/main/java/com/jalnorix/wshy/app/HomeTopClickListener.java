/*
 * Shared click handler for the five left buttons. left1 to left3 show section1 to section3 through
 * the fragment, left4 opens the user center with url_type 2, and left5 opens the handbook screen
 * with handbook 4.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;

import com.liux.app.center.CenterHomeActivity;

/**
 * HomeChannel中，左边五个控件的公共点击事件。
 * 
 */
class HomeTopClickListener implements View.OnClickListener {
    final HomeChannelFragment fragment;

    HomeTopClickListener(HomeChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // sectionId stays 0 for left4, left5 and unknown ids, so no section changes for them.
        int sectionId = 0;
        switch (v.getId()) {
        case R.id.left1:
            sectionId = R.id.section1;
            break;
        case R.id.left2:
            sectionId = R.id.section2;
            break;
        case R.id.left3:
            sectionId = R.id.section3;
            break;
        case R.id.left4:// 用户中心
            Intent intent = new Intent(fragment.homeActivity,
                    CenterHomeActivity.class);
            intent.putExtra("url_type", 2);
            fragment.startActivity(intent);
            break;
        case R.id.left5:// 宝典
            // Reuses the intent variable declared in the left4 case, which is in scope for the
            // whole switch.
            intent = new Intent(fragment.homeActivity,
                    PageHandBookActivity.class);
            intent.putExtra("handbook", 4);
            fragment.startActivity(intent);
            break;
        }
        if (sectionId != 0) {
            fragment.showSection(sectionId);
        }
    }
}
