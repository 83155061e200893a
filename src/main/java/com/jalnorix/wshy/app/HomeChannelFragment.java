/*
 * Home screen fragment that inflates the home layout, wires the channel, left1 to left5 and header
 * buttons to their listeners, and builds a banner flow from the activity's banner list. The left
 * buttons switch which of four sections is visible. Channel buttons open article lists through
 * openChannel. refreshFlow reloads the flow once the activity has new banners. Everything reads
 * homeActivity and rootView, which are set in onCreateView, so listeners and refreshFlow depend on
 * the view having been created.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liux.app.widget.BannerFlowAdapter;
import com.liux.app.widget.ViewFlow;
import com.liux.app.widget.ViewFlowCircleIndicator;

/**
 * 首页的数据展示Fragment(Banner,nav)
 * 
 */
public class HomeChannelFragment extends Fragment {
    private View rootView;
    ViewFlow viewFlow;
    ViewFlowCircleIndicator indicator;
    TextView titleView;

    /**
     * Set in onCreateView from getActivity and null before that; the click listeners and
     * refreshFlow all read it.
     */
    HomeActivity homeActivity;
    BannerFlowAdapter flowAdapter;

    /**
     * 标签的横向滚动栏
     */
    private HorizontalScrollView tabScroll;
    /** 用于计算滚动位置的按钮 */
    private Button tabButton;

    LinearLayout tabLayout;
    ImageButton centerButton;
    ImageButton menuButton;

    /** 所有的可展开列表的ID */
    private int[] sectionIds = { R.id.section1, R.id.section2, R.id.section3,
            R.id.section4 };
    /** 可关联到频道的列表项 */
    private int[] channelButtonIds = { R.id.channel1, R.id.channel2,
            R.id.channel3, R.id.channel4, R.id.channel5, R.id.channel6,
            R.id.channel7, R.id.channel8, R.id.channel9, R.id.channel10,
            R.id.channel12, R.id.channel13, };
    /** 非展开列表项 */
    private int[] topButtonIds = { R.id.left1, R.id.left2, R.id.left3,
            R.id.left4, R.id.left5, };
    /**
     * One listener instance per group is shared by all of that group's buttons, and each instance
     * tells the buttons apart by view id.
     */
    private View.OnClickListener topClickListener = new HomeTopClickListener(this);
    private View.OnClickListener channelClickListener = new ChannelItemClickListener(this);

    public HomeChannelFragment() {
    }

    /**
     * 开启一个频道。
     */
    final void openChannel(int channelId, String channelName, int titleImage,
            String channelUrl, boolean isSearch) {
        // Started through the fragment, so the fragment must be attached to its activity when this
        // runs.
        Intent intent = new Intent(homeActivity, PageArticleTabListActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("title_img", titleImage);
        intent.putExtra("channel_url", channelUrl);
        intent.putExtra("is_search", isSearch);
        startActivity(intent);
    }

    /**
     * 绑定控件和控件点击事件。
     */
    private void bindViews(View view) {
        tabLayout = (LinearLayout) view.findViewById(R.id.tabLayout);
        centerButton = (ImageButton) view.findViewById(R.id.btnRight);
        menuButton = (ImageButton) view.findViewById(R.id.btnMenu);
        tabScroll = (HorizontalScrollView) view.findViewById(R.id.tabScroll);
        // channel4's width sets the scroll target used in showSection.
        tabButton = (Button) view.findViewById(R.id.channel4);

        // Every id in both arrays must exist in the layout as a Button, or the cast or
        // setOnClickListener fails.
        for (int i = 0; i < channelButtonIds.length; i++) {
            Button channelButton = (Button) view.findViewById(channelButtonIds[i]);
            channelButton.setOnClickListener(channelClickListener);
        }
        for (int i = 0; i < topButtonIds.length; i++) {
            Button topButton = (Button) view.findViewById(topButtonIds[i]);
            topButton.setOnClickListener(topClickListener);
        }
        centerButton.setOnClickListener(new OpenCenterClickListener(this));
        menuButton.setOnClickListener(new MenuOpenClickListener(this));
    }

    /**
     * 显示指定的可展开列表
     * 
     * @param id 要显示的列表的ID
     */
    void showSection(int id) {
        // show selected section and hide others.
        for (int i = 0; i < sectionIds.length; i++) {
            // Sections are looked up in rootView, so showSection works only after onCreateView has
            // run.
            LinearLayout aSection = (LinearLayout) rootView.findViewById(sectionIds[i]);
            // Only the matching section is shown; e.g. section2 shows section2 and hides 1, 3 and
            // 4, and an id not in the array hides all four.
            if (id == sectionIds[i]) {
                aSection.setVisibility(View.VISIBLE);
            } else {
                aSection.setVisibility(View.GONE);
            }
        }

        // 将滚动栏滚动到tabButton宽度一半的位置
        tabScroll.smoothScrollTo(tabButton.getWidth() / 2, 0);
    }

    /**
     * 初始化banner控件
     */
    private void bindFlow(View rootView) {
        viewFlow = (ViewFlow) rootView.findViewById(R.id.vfBanner);
        indicator = (ViewFlowCircleIndicator) rootView.findViewById(R.id.vfiBannerIndicator);
        titleView = (TextView) rootView.findViewById(R.id.tvBannerTitle);

        // The adapter and flow are built from homeActivity.banners, which must be non-null when
        // the view is created.
        flowAdapter = new BannerFlowAdapter(homeActivity,
                homeActivity.banners, titleView);
        viewFlow.setAdapter(flowAdapter);
        // Side buffer and starting selection both equal the banner count; e.g. 3 banners give side
        // buffer 3 and selection 3.
        viewFlow.setSideBuffer(homeActivity.banners.size());
        viewFlow.setFlowIndicator(indicator);
        viewFlow.setSelection(homeActivity.banners.size());
        viewFlow.setTimeSpan(6000L);
        viewFlow.startAutoFlowTimer();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout parameters are not resolved
        // against container.
        rootView = inflater.inflate(R.layout.activity_home, null);
        // Must be set before bindFlow, which reads the activity's banners.
        homeActivity = (HomeActivity) getActivity();

        bindViews(rootView);
        // 初始化flow
        bindFlow(rootView);
        return rootView;
    }

    /**
     * Repeats bindFlow's size-based setup for the new banner list and redraws the indicator;
     * onCreateView must have run first.
     */
    public void refreshFlow() {
        flowAdapter.setBanners(homeActivity.banners);
        viewFlow.setSideBuffer(homeActivity.banners.size());
        viewFlow.setSelection(homeActivity.banners.size());
        indicator.updateIndicator();
    }
}
