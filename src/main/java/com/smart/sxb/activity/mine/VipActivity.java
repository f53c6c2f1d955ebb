/*
 * Shows the VIP membership screen and drives its purchase flow. The pager and indicator dot
 * illustrate benefits, scrolling fades the toolbar, and a flipper lists recent buyers. The submit
 * button loads the plans, then the user centre, then opens VipDialog; its confirm callback submits
 * an order, whose number is then paid. The final step depends on the chosen payType, and pay
 * results arrive through PayResultListener. The activity registers itself with PayListenerUtils in
 * initView and removes itself in onDestroy, so both must stay paired.
 */
package com.smart.sxb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.ImagePagerAdapter;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.bean.VipData;
import com.smart.sxb.bean.VipListData;
import com.smart.sxb.dialog.VipDialog;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.pay.PayListenerUtils;
import com.smart.sxb.util.pay.PayResultListener;
import com.smart.sxb.util.pay.PayUtils;
import com.smart.sxb.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的VIP
 */
public class VipActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, ObservableScrollView.OnObservableScrollViewListener, View.OnClickListener, Toolbar.OnMenuItemClickListener,
        PayResultListener, VipDialog.OnConfirmClickListener {
    /**
     * Request codes passed to get/post and matched in handlerRespSuccess to route each response;
     * they must stay distinct.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_submit_order = 300;
    private static final int reqcode_pay_order = 400;
    private static final int reqcode_my_center = 500;
    private static final int reqcode_get_vip_list = 600;
    private StateButton submitBtn;
    private TextView tv_vip_tips2, tv_vip_tips3;

    ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private LinearLayout llIndicator;
    private int pointDis;
    private ImageView ivIndicator;
    private int mHeight;
    /**
     * One pager page and one indicator dot are built per entry, so adding an image adds both.
     */
    private static final int[] mImageIds = new int[]{R.mipmap.vip_tip_bg1, R.mipmap.vip_tip_bg2, R.mipmap.vip_tip_bg3};
    private List<ImageView> imgs;
    ObservableScrollView observableScrollView;
    RelativeLayout rl_vip_top;
    /**
     * Stays null until the Sys/VipConfig response is parsed; onClick uses null to decide whether
     * the plans still need fetching.
     */
    List<VipData> list;
    private ImageView iv_head_image;
    private TextView tv_nickName, tv_isVip;
    /**
     * Both are copied from VipDialog in setData before the order is submitted, and payOrder and
     * the pay response read them afterwards.
     */
    int payType;
    int substid;
    UserData userData;
    ViewFlipper marquee_view;
    private ImageView iv_isvip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initView();
        initData();
        getData();
    }


    public void initView() {
        setTitle("我的VIP");
        //添加支付监听
        PayListenerUtils.getInstance(mContext).addListener(this);
        StatusbarUtils.setStuBar(this, false);
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Toolbar and status bar start fully transparent, matching the t <= 0 state of the scroll
        // handler.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);

        viewPager = findViewById(R.id.viewPager);
        llIndicator = findViewById(R.id.ll_indicator);
        ivIndicator = findViewById(R.id.iv_indicator_selected);
        observableScrollView = findViewById(R.id.observableScrollView);
        rl_vip_top = findViewById(R.id.rl_vip_top2);
        tv_vip_tips2 = findViewById(R.id.tv_vip_tips2);
        tv_vip_tips3 = findViewById(R.id.tv_vip_tips3);
        submitBtn = findViewById(R.id.submitBtn);
        iv_head_image = findViewById(R.id.iv_head_image);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_isVip = findViewById(R.id.tv_isVip);
        iv_isvip = findViewById(R.id.iv_isvip);
        marquee_view = findViewById(R.id.marquee_view);

        submitBtn.setOnClickListener(this);
        //1.监听viewpager的滚动效果
        viewPager.addOnPageChangeListener(this);
        //2.监听layout的全局布局完成的事件
        ivIndicator.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The same listener is added to both views; onGlobalLayout removes it from both on its
        // first call.
        rl_vip_top.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mToolbar.setOnMenuItemClickListener(this);


    }

    public void initData() {
        UserData user = AppUtil.getUserModel();
        // An isvip of 1 shows the renew label and the VIP badge; any other value shows the
        // open-VIP label and the text tag.
        if (user.isvip == 1) {
            submitBtn.setText("立即续费");
            tv_isVip.setVisibility(View.GONE);
            iv_isvip.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setText("开通VIP");
            tv_isVip.setVisibility(View.VISIBLE);
            iv_isvip.setVisibility(View.GONE);
        }
        GlideUtil.loadImageCircular(mContext, user.headimg, 0, iv_head_image);
        tv_nickName.setText(user.nikename);
        //准备数据源
        imgs = new ArrayList<>();
        //创建小点
        for (int i = 0; i < mImageIds.length; i++) {
            //在数据源中为每个图片准备一个imageView对象
            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(mImageIds[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //把imageview作为数据源添加到集合中
            imgs.add(imageView);


            //添加指示器
            //创建对应图片数量的小圆点,设置给线性布局
            ImageView pointer = new ImageView(this);
            pointer.setImageResource(R.drawable.shape_circle_gary_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 5),
                    UIUtils.dp2px(mContext, 5)
            );
            //如果不是第一个点,需要与前面的点之间设置间距
            if (i > 0) {
                //设置间距
                params.leftMargin = 15;
            }
            llIndicator.addView(pointer, params);

        }
        //创建适配器对象
        adapter = new ImagePagerAdapter(imgs);
        viewPager.setAdapter(adapter);


    }

    //viewpager的滚动事件
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //在开始位置的基础上额外地添加滚动偏移
        int leftMargin = position * pointDis + (int) (pointDis * positionOffset);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIndicator.getLayoutParams();
        params.leftMargin = leftMargin;
        ivIndicator.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 match the three images; any other index leaves the previous texts in
        // place.
        if (position == 0) {
            tv_vip_tips2.setText("会员专属，标识身份");
            tv_vip_tips3.setText("在会员有效期内，会员用户在学优宝AIAPP内各处，将会点亮会员专属图标，秀出身份。");
        } else if (position == 1) {
            tv_vip_tips2.setText("百万题目讲解，全部免费");
            tv_vip_tips3.setText("在会员有效期内，会员用户可以无限次免费使用名师视频解答，让你面对难题不再困惑");
        } else if (position == 2) {
            tv_vip_tips2.setText("精选题库，全部免费");
            tv_vip_tips3.setText("在会员有效期内，会员用户可以无限次免费使用学优宝AI全部题库，让你避免盲目题海战术，练好题，出成绩！");
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 监听屏幕的布局是否完成
     */
    @Override
    public void onGlobalLayout() {
        //获得点与点之间的距离
        pointDis = llIndicator.getChildAt(1).getLeft() - llIndicator.getChildAt(0).getLeft();

        ivIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        rl_vip_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Scroll distance over which the toolbar fades in: the header height minus the toolbar's
        // height.
        mHeight = rl_vip_top.getHeight() - mToolbar.getHeight();
        // The scroll listener is attached only here, so mHeight is already set when the fade maths
        // runs.
        observableScrollView.setOnObservableScrollViewListener(this);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At or above the top, everything is transparent with white title and icon. Between 0 and
        // mHeight, only the alpha changes: with mHeight 400 and t 100, f is 0.25 and alpha
        // (int)(63.75) is 63. Past mHeight, it is opaque white with black title, dark status icons
        // and a black back icon.
        if (t <= 0) {
            int alpha = 0; //最小0%透明  ，255最大100%不透明
            int rgb = 255;
            int argb = Color.argb(alpha, rgb, rgb, rgb);
            mToolbar.setBackgroundColor(argb);
            status_bar.setBackgroundColor(argb);
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            StatusbarUtils.setStuBar(this, false);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        } else if (t > 0 && t < mHeight) {
            float f = t / (float) mHeight;
            //说明Toolbar要变色
            int alpha = (int) (255 * f);
            int rgb = 255;
            int argb = Color.argb(alpha, rgb, rgb, rgb);
            mToolbar.setBackgroundColor(argb);
            status_bar.setBackgroundColor(argb);
        } else {
            int alpha = 255;
            int rgb = 255;
            int argb = Color.argb(alpha, rgb, rgb, rgb);
            mToolbar.setBackgroundColor(argb);
            status_bar.setBackgroundColor(argb);
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
            StatusbarUtils.setStuBar(this, true);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_black);
        }

    }

    /**
     * 启动当前activity
     */
    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Lazy loading: with no plans, getVip starts the chain that ends in the dialog.
                // With plans but no user data, only the user centre is fetched. With both cached,
                // the dialog opens at once.
                if (list != null) {//有套餐时
                    if (userData != null) {
                        VipDialog.newInstance(list, userData.correlationparentlist, userData.balance).setmConfirmClickListener(this).show(getSupportFragmentManager(), "开通vip");
                    } else {
                        getMyCenter();
                    }

                } else {
                    getVip();//获取VIP
                }
                break;
        }

    }

    public void getData() {
        // Fetches the paid-order list used to fill the buyer marquee; it sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        get("Users/TopupMember", map, "加载中...", reqcode_get_vip_list);
    }

    public void getVip() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        get("Sys/VipConfig", map, "加载中...", reqcode_get_data);
    }

    public void submitOrder(String vipId) {
        HashMap<String, String> map = new HashMap<>();
        // The plan id comes from VipDialog through setData.
        map.put("configid", vipId);//套餐ID
        map.put("type", String.valueOf(1));
        post("Question/SubmitOrder", map, reqcode_submit_order);
    }

    public void payOrder(String orderNumber) {
        // Pay type 4 needs a payer chosen in the dialog. An etid of -1 means none, so no request
        // is sent and the message is shown instead.
        if (payType == 4 && substid == -1) {
            showMessage("请选择支付人");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ordernumber", orderNumber);
        map.put("type", String.valueOf(payType));
        // substid is sent only for pay type 4; other types post just the order number and type.
        if (payType == 4) {
            map.put("substid", String.valueOf(substid));
        }
        post("Question/PayOrder", map, "订单支付...", reqcode_pay_order);
    }

    public void getMyCenter() {
        get("Users/MyCenter", new HashMap<String, String>(), "加载中...", reqcode_my_center);
    }

    /**
     * 请求成功
     *
     * @param requestCode
     * @param data
     * @param message
     */
    @Override
    protected void handlerRespSuccess(int requestCode, String data, String message) {
        // Runs only for successful responses; failures are not handled in this class.
        super.handlerRespSuccess(requestCode, data, message);
        if (requestCode == reqcode_get_data) {//获取VIP
            JSONObject object = JSON.parseObject(data);
            // The plans are cached in list, so later clicks skip this request. The user centre is
            // then always fetched before the dialog opens.
            list = JSON.parseArray(object.getString("tvipconfiglist"), VipData.class);
            getMyCenter();
        } else if (requestCode == reqcode_submit_order) {
            // The order response body is used directly as the order number for payment.
            payOrder(data);
        } else if (requestCode == reqcode_pay_order) {
            // Types 1 and 2 pass the response to PayUtils with the type numbers swapped (1 becomes
            // 2, 2 becomes 1). The result then comes back through onPaySuccess, onPayError or
            // onPayCancel.
            if (payType == 1) {
                PayUtils.getInstance(mContext);
                PayUtils.pay(2, data);
            } else if (payType == 2) {
                PayUtils.getInstance(mContext);
                PayUtils.pay(1, data);
            } else if (payType == 3) {
                // Type 3 completes on the server response itself, so the local user is marked VIP
                // and the change event is posted here, like onPaySuccess does.
                UserData user = AppUtil.getUserModel();
                user.isvip = 1;
                AppUtil.setUserModel(user);
                //发布用户信息被修改的事件
                EventBusUtils.post(new EventMessage<>(1000));
                showMessage(message);
                finish();
            } else if (payType == 4) {
                showMessage(message);
                finish();
            }


        } else if (requestCode == reqcode_my_center) {
            JSONObject object = JSON.parseObject(data);
            // Caches userData so later clicks open the dialog directly. The dialog gets the
            // related-parent list and balance along with the plans.
            userData = JSON.parseObject(object.getString("userinfo"), UserData.class);
            VipDialog.newInstance(list, userData.correlationparentlist, userData.balance).setmConfirmClickListener(this).show(getSupportFragmentManager(), "开通vip");
        } else if (requestCode == reqcode_get_vip_list) {
            JSONObject object = JSON.parseObject(data);
            List<VipListData> lists = JSON.parseArray(object.getString("paidorderlist"), VipListData.class);
            // Each paid order is inflated into one row and added to the flipper, so rows append to
            // any already present.
            for (VipListData Orderdata : lists) {
                View view_marquee = View.inflate(this, R.layout.listitem_vip_list, null);
                ImageView iv_vip_image = (ImageView) view_marquee.findViewById(R.id.iv_vip_image);
                TextView iv_vip_name = (TextView) view_marquee.findViewById(R.id.iv_vip_name);
                GlideUtil.loadImageCircular(mContext, Orderdata.image, 0, iv_vip_image);
                // The row text is the account name followed by the fixed suffix.
                iv_vip_name.setText(Orderdata.accountname + "开通了会员");
                marquee_view.addView(view_marquee);
            }


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled; returning false leaves the click unconsumed.
        switch (item.getItemId()) {

        }
        return false;
    }

    @Override
    public void onPaySuccess() {
        // The stored user is updated before event 1000 is posted, so subscribers reading AppUtil
        // see the new VIP state.
        UserData user = AppUtil.getUserModel();
        user.isvip = 1;
        AppUtil.setUserModel(user);
        //发布用户信息被修改的事件
        EventBusUtils.post(new EventMessage<>(1000));
        showMessage("支付成功");
        finish();
    }

    @Override
    public void onPayError() {
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        showMessage("取消支付");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }

    @Override
    public void setData(int type, int id, int etid) {
        payType = type;
        substid = etid;
        submitOrder(String.valueOf(id));
    }
}
