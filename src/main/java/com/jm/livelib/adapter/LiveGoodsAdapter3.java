/*
 * Shows the goods of a live room in item_live_goods rows. The button text and background come from
 * each bean's status. A single one-second RxJava ticker lowers surplustime directly on the beans
 * in getData() and refreshes their rows. convert then redraws each refreshed row. startTimer
 * replaces any running ticker, and destroy stops it. Taps on the button or the row go to
 * OnButtonClickListener.
 */
package com.jm.livelib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.bean.live.LiveCommodityListBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.JSpanableStringUtil;
import com.jm.ef.store_lib.util.ScrUtils;
import com.jm.livelib.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Goods list of a live room. Items with status 0 or 1 are unpaid and count down their remaining
 * seconds in surplustime; the item whose cid equals nowGoodsId is highlighted.
 */
public class LiveGoodsAdapter3 extends BaseQuickAdapter<LiveCommodityListBean.CommoditylistBean, BaseViewHolder> {

    /**
     * setId only stores the new value; a row shows the new highlight the next time it is bound.
     */
    private int nowGoodsId;
    /**
     * Ticker from startTimer; it keeps running until destroy disposes it.
     */
    private Disposable mDisposable;
    private OnButtonClickListener mListener;

    public void startTimer() {
        // Stopping the old ticker first prevents two tickers from each taking a second off every
        // second.
        destroy();

        // only start the countdown when some unpaid item still has time left
        int activeCount = 0;
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                LiveCommodityListBean.CommoditylistBean bean = getData().get(i);
                // Needs at least 1 second left to start, and the tick below goes on until 0.
                if ((bean.getStatus() == 0 || bean.getStatus() == 1) && bean.getSurplustime() > 0) {
                    activeCount++;
                }
            }
        }
        // With no running countdown no ticker starts; items added later will not tick until
        // startTimer is called again.
        if (activeCount <= 0) {
            return;
        }

        // observeOn the main thread, so the bean changes and notifyItemChanged calls happen on the
        // UI thread.
        mDisposable = Flowable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                    // The ticker does not stop by itself; it keeps firing after every count
                    // reaches 0.
                    if (getData() == null || getData().size() <= 0) {
                        return;
                    }

                    for (int i = 0; i < getData().size(); i++) {
                        LiveCommodityListBean.CommoditylistBean bean = getData().get(i);
                        if ((bean.getStatus() == 0 || bean.getStatus() == 1) && bean.getSurplustime() > 0) {
                            // Example: surplustime 125 becomes 124 and the row is rebound, showing
                            // "剩余：02分04秒".
                            bean.setSurplustime(bean.getSurplustime() - 1);
                            notifyItemChanged(i, bean);
                            continue;
                        }
                        // Negative values are clamped to 0 and those rows are refreshed on every
                        // tick, so they keep showing the timeout state.
                        if ((bean.getStatus() == 0 || bean.getStatus() == 1) && bean.getSurplustime() <= 0) {
                            bean.setSurplustime(0);
                            notifyItemChanged(i, bean);
                            continue;
                        }
                    }
                });
    }

    public void setId(int id) {
        this.nowGoodsId = id;
    }

    public LiveGoodsAdapter3(@Nullable List<LiveCommodityListBean.CommoditylistBean> data, int id) {
        super(R.layout.item_live_goods, data);
        nowGoodsId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCommodityListBean.CommoditylistBean bean) {
        helper.setIsRecyclable(true);
        ImageView img = helper.getView(R.id.iv_goods_pic);
        TextView tvRelease = helper.getView(R.id.tv_release_time);
        TextView tvBtn = helper.getView(R.id.tv_buy);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The tag holds the cid last bound to this row, so the image and title reload only when
        // the row shows a different item, not on each tick.
        if (helper.itemView.getTag() == null || !String.valueOf(bean.getCid()).equals(String.valueOf(helper.itemView.getTag()))) {
            GlideUtil.loadImageAllCircle(helper.getConvertView().getContext(), bean.getImage(), ScrUtils.Dp2Px(helper.itemView.getContext(), 5), img);
            helper.itemView.setTag(String.valueOf(bean.getCid()));
            helper.setText(R.id.tv_title, bean.getName());
        }
        // E.g. price 9.9 gives "¥9.9"; the size span starts at index 1, after the ¥ sign.
        String price = String.format("¥%s", "" + bean.getPrice());
        JSpanableStringUtil str1 = new JSpanableStringUtil(helper.itemView.getContext(), price);
        str1.setTextSize(1, price.length(), 18);
        tvPrice.setText(str1.getString());
        // changeState sets the button by status; the branch below then replaces it for unpaid
        // items whose time has run out.
        changeState(bean, helper);
        if (bean.getSurplustime() <= 0 && (bean.getStatus() == 0 || bean.getStatus() == 1)) {
            tvBtn.setBackgroundResource(R.drawable.shape_gray_bg);
            tvBtn.setText("支付超时");
            tvRelease.setVisibility(View.INVISIBLE);
        } else if ((bean.getStatus() == 0 || bean.getStatus() == 1) && bean.getSurplustime() > 0) {
            tvRelease.setText(getFormatTime(bean.getSurplustime()));
            tvRelease.setVisibility(View.VISIBLE);
        } else {
            tvRelease.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind so they hold the bean currently shown in this row.
        helper.setOnClickListener(R.id.tv_buy, v -> {
            if (mListener != null) mListener.onButtonClick(bean);
        });

        helper.getConvertView().setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(bean);
        });
    }

    private void changeState(LiveCommodityListBean.CommoditylistBean bean, BaseViewHolder baseViewHolder) {
        // The item whose cid equals nowGoodsId gets the tinted background and the tv_tag badge.
        baseViewHolder.itemView.setBackgroundColor(Color.parseColor(nowGoodsId == bean.getCid() ? "#FFF7F5" : "#FFFFFF"));
        baseViewHolder.setVisible(R.id.tv_tag, nowGoodsId == bean.getCid());
        // Statuses outside -1 to 6 leave the button's text and background as they were and hide
        // the release time.
        switch (bean.getStatus()) {
            case -1:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_orange_bg);
                baseViewHolder.setText(R.id.tv_buy, "去购买");
                break;
            case 0:
            case 1:
                // Unpaid items switch from the pay button to the timeout button once surplustime
                // reaches 0.
                baseViewHolder.setBackgroundRes(R.id.tv_buy, bean.getSurplustime() > 0 ? R.drawable.shap_blue_bg : R.drawable.shap_gray_bg);
                baseViewHolder.setText(R.id.tv_buy, bean.getSurplustime() > 0 ? "立即支付" : "支付超时");
                break;
            case 2:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_blue_bg);
                baseViewHolder.setText(R.id.tv_buy, "查看订单");
                break;
            case 3:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_orange_bg);
                baseViewHolder.setText(R.id.tv_buy, "去看看");
                break;
            case 4:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_orange_bg);
                baseViewHolder.setText(R.id.tv_buy, "马上抢");
                break;
            case 5:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_gray_bg);
                baseViewHolder.setText(R.id.tv_buy, "抢购结束");
                break;
            case 6:
                baseViewHolder.setBackgroundRes(R.id.tv_buy, R.drawable.shap_gray_bg);
                baseViewHolder.setText(R.id.tv_buy, "已抢完");
                break;
            default:
                baseViewHolder.setVisible(R.id.tv_release_time, false);
                break;
        }
    }

    public void setListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public void destroy() {
        // Does nothing if no ticker is running, so it may be called before startTimer or more than
        // once.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Example: 125 gives minute 2 and second 5, so "剩余：02分05秒"; 0 or less gives "". Minutes are
     * padded to two digits only, so 6000 shows 100.
     */
    private String getFormatTime(int surplustime) {

        if (surplustime <= 0) {
            return "";
        }

        int minute = surplustime / 60;
        int second = surplustime % 60;

        String min;
        String sec;
        if (minute < 10) {
            min = "0" + minute;
        } else {
            min = minute + "";
        }

        if (second < 10) {
            sec = "0" + second;
        } else {
            sec = second + "";
        }

        return String.format("剩余：%s分%s秒", min, sec);
    }

    /**
     * onButtonClick fires for the tv_buy button and onItemClick for the rest of the row.
     */
    public interface OnButtonClickListener {
        void onButtonClick(LiveCommodityListBean.CommoditylistBean bean);

        void onItemClick(LiveCommodityListBean.CommoditylistBean bean);
    }
}
