/*
 * Plays a live stream and runs its chat, viewer avatars and goods sale panel on one screen.
 * onCreated reads the stream URL from the intent and builds the player, the chat lists and the
 * goods list. registerData observes the view model's LiveData. Page data starts playback, with a
 * mobile-data prompt first when no Wi-Fi is connected, while message, member, avatar and goods
 * updates feed the adapters. registerListener sends throttled clicks to dialogs, the view model or
 * other screens. The lifecycle methods pause, resume and stop the player together with its video
 * view, and each back path closes the goods panel first, or else asks whether to leave.
 */
package com.smart.sxb.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.live.LiveCommodityListBean;
import com.jm.ef.store_lib.bean.live.LivePageBean;
import com.jm.ef.store_lib.ui.activity.common.order.list.MyOrderActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.util.MainUtil;
import com.jm.ef.store_lib.view.dialog.CurrencyDialog;
import com.jm.livelib.adapter.LiveGoodsAdapter3;
import com.jm.livelib.databinding.ActivityLiveBinding;
import com.jm.livelib.dialog.ReportDialog;
import com.jm.livelib.entity.MsgBean;
import com.jm.livelib.im.LiveHeadAdapter;
import com.jm.livelib.im.LiveMessageAdapter;
import com.jm.livelib.live.LiveViewModel;
import com.smart.sxb.R;
import com.smart.sxb.dialog.ShareDialog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the player listener so that the player reports its events back here.
 * setPlayListener(this) in initLive registers it.
 */
public class LiveActivity extends BaseActivity<LiveViewModel, ActivityLiveBinding> implements ITXLivePlayListener {


    /**
     * Created in initLive. It must exist before the page-data observer or the Wi-Fi dialog calls
     * startPlay on it.
     */
    private TXLivePlayer mTXLivePlayer;

    /**
     * Read from the "liveUrl" intent extra in onCreated and passed unchanged to startPlay.
     */
    private String liveUrl;

    private LiveMessageAdapter mAdapter;
    private LiveHeadAdapter mLiveHeadAdapter;
    private LiveGoodsAdapter3 mGoodsAdapter;

    /**
     * Save count returned by saveLayer in the chat decoration's onDraw. onDrawOver restores to it
     * later in the same frame.
     */
    private int layerId;

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void goLiveActivity(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {

        liveUrl = getIntent().getStringExtra("liveUrl");
        // These three calls create the player and the three adapters that registerData and
        // registerListener use. Each must run before code that touches those fields.
        initLive();
        initIm();
        initGoodsList();
    }

    @Override
    protected void registerData() {

        // Each emission of page data starts playback or asks first, then rebinds the whole layout
        // to the new bean.
        mViewModel.mData.observe(this, livePageBean -> {
            if (!isWifiActive(this)) {
                showWifiTips(liveUrl);
            } else {
                mTXLivePlayer.startPlay(liveUrl, 1);
            }
            viewBinding.setData(livePageBean);
        });


        // Formats the count with a unit suffix; for example, 25 becomes "25人".
        mViewModel.mMemberCount.observe(this, memberCount -> viewBinding.tvUserCount.setText(String.format("%d人", memberCount)));


        // Merges chat rows when the list sits at its last row and the new message is type 0 from
        // another user. If the last row is the user's own type 0 message, the new one is appended.
        // If the last row is type 0 from a third user, it is replaced in place. If it is from the
        // same sender, nothing is added. Example: last row from A, new message from B, so the row
        // becomes B; another message from B then leaves the list as it is.
        mViewModel.msgData.observe(this, bean -> {
            LinearLayoutManager manager = (LinearLayoutManager) viewBinding.rvChat.getLayoutManager();
            List<MsgBean> datas = mAdapter.getData();
            if (manager.findLastCompletelyVisibleItemPosition() == mAdapter.getData().size() - 1) {
                if (bean.mMsg.type == 0) {
                    if (MainUtil.getUserModel().getUserim().equals(bean.userId)) {
                        mAdapter.addData(bean);
                    } else {
                        // Reads the last row without a size check. The notice row that initIm
                        // seeds keeps the list non-empty.
                        if (datas.get(datas.size() - 1).mMsg.type == 0) {
                            if (datas.get(datas.size() - 1).userId.equals(MainUtil.getUserModel().getUserim())) {
                                mAdapter.addData(bean);
                            } else if (!datas.get(datas.size() - 1).userId.equals(bean.userId)) {
                                mAdapter.setData(datas.size() - 1, bean);
                            }
                        } else {
                            mAdapter.addData(bean);
                        }
                    }
                } else {
                    mAdapter.addData(bean);
                }
            } else {
                mAdapter.addData(bean);
            }

            viewBinding.rvChat.smoothScrollToPosition(datas.size() - 1);
        });


        mViewModel.headList.observe(this, heads -> {
            mLiveHeadAdapter.setNewData(heads);
        });

        // Reloads the full goods list from the view model's shared mList, not from the bean. The
        // bean supplies only the current goods id and the count shown in the title.
        mViewModel.mLiveGoods.observe(this, commodityListBean -> {
            mGoodsAdapter.setId(commodityListBean.getNowGoodsId());
            mGoodsAdapter.setNewData(mViewModel.mList);
            mGoodsAdapter.notifyDataSetChanged();
            viewBinding.liveGoods.tvTitle.setText(String.format("共%d件商品", commodityListBean.getCommoditylist().size()));
            viewBinding.clAllGoods.setVisibility(View.VISIBLE);
            mGoodsAdapter.startTimer();
        });

        // Changes only the highlighted goods id and restarts the adapter timer, without replacing
        // the list.
        mViewModel.mLiveGoodsLocal.observe(this, id -> {
            mGoodsAdapter.setId(id);
            mGoodsAdapter.notifyDataSetChanged();
            mGoodsAdapter.startTimer();
        });


        // A successful rush purchase opens a dialog whose confirm button places the order for that
        // id.
        mViewModel.rushSuccess.observe(this, id -> showBuyTips(id));


        mViewModel.showGoodsInfo.observe(this, showInfoBean -> {
            // Type 3 (an item put on show) shows the goods card. Type 4 hides it but keeps its
            // space in the layout.
            viewBinding.clGoods.setVisibility(showInfoBean.getType() == 3 ? View.VISIBLE : View.INVISIBLE);
            // Writes the new seckill info into the bound page bean and rebinds it so the goods
            // card shows the info.
            LivePageBean data = viewBinding.getData();
            data.getLivecommodity().setSeckillinfo(showInfoBean.getInfo());
            viewBinding.setData(data);
        });

    }


    /**
     * 处理头部渐变消失效果
     */
    public void doTopGradualEffect() {
        if(viewBinding.rvChat == null){
            return;
        }
        // Fades the top of the chat list. onDraw saves an offscreen layer before the rows draw.
        // onDrawOver then paints a gradient with DST_IN, which multiplies the rows' alpha by the
        // gradient's alpha, and restoring the layer composites the result. The gradient runs from
        // transparent at y 0 to opaque at y 100, and CLAMP keeps it opaque below that. A row at y
        // 50 is therefore drawn at about half alpha, and rows below y 100 are unchanged even
        // though the rectangle reaches y 200.
        Paint mPaint = new Paint();
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        int[] colors = new int[]{0x00000000, 0xff000000};
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, 100, colors, null, Shader.TileMode.CLAMP);
        viewBinding.rvChat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                c.drawRect(0f, 0f, parent.getRight(), 200f, mPaint);
                // Clears the transfer mode so that later use of this paint draws normally.
                mPaint.setXfermode(null);
                // Pairs with the saveLayer in onDraw. RecyclerView calls onDraw before its
                // children and onDrawOver after them, so the layer brackets the rows.
                c.restoreToCount(layerId);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // ALL_SAVE_FLAG saves the full state. The layer covers the whole list so the blend
                // in onDrawOver has the drawn rows to work on.
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);

            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each offset measurement during layout requests a redraw, so the faded layer is
                // rebuilt after rows change.
                viewBinding.rvChat.postInvalidate();
            }
        });
    }

    @Override
    protected void registerListener() {
        // Each click stream keeps only the first click in any 500 ms window, so a double tap acts
        // once.
        addDisposable(RxView.clicks(viewBinding.tvComment)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    viewBinding.etInput.setVisibility(View.VISIBLE);
                    viewBinding.tvSend.setVisibility(View.VISIBLE);
                    viewBinding.vBg.setVisibility(View.VISIBLE);
                    // Waits 200 ms after the input becomes visible before it takes focus and opens
                    // the soft keyboard.
                    new Handler().postDelayed(() -> {
                        viewBinding.etInput.setFocusable(true);
                        viewBinding.etInput.setFocusableInTouchMode(true);
                        viewBinding.etInput.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(viewBinding.etInput, 0);
                    }, 200);
                }));
        addDisposable(RxView.clicks(viewBinding.ivClosePage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showTips()));
        addDisposable(RxView.clicks(viewBinding.ivCloseGoods)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> viewBinding.clGoods.setVisibility(View.GONE)));
        addDisposable(RxView.clicks(viewBinding.ivGoodsSpecif)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mViewModel.LiveCommodity(true)));
        addDisposable(RxView.clicks(viewBinding.ivShare)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->{
                    ShareDialog shareDialog = new ShareDialog();
                    shareDialog.showURL("学习就是这么简单",
                            "点击查看我的习题成绩，学习效果一目了然","http://app.example/#/pages/download-jump");
                    shareDialog.show(getSupportFragmentManager(), "分享");
                }));

        // Tapping the dimmed backdrop behind the input closes the input and the keyboard.
        addDisposable(RxView.clicks(viewBinding.vBg)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> hideKeyBord()));

        addDisposable(RxView.clicks(viewBinding.liveGoods.ivClose)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> viewBinding.clAllGoods.setVisibility(View.GONE)));
        addDisposable(RxView.clicks(viewBinding.vGoodsBg)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> viewBinding.clAllGoods.setVisibility(View.GONE)));
        // Same steps as the keyboard send action below: trim the text, send it as type 1, clear
        // the field and close the input.
        addDisposable(RxView.clicks(viewBinding.tvSend)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String content = viewBinding.etInput.getText().toString().trim();
                    mViewModel.sendTextMsg(1, content);
                    viewBinding.etInput.setText("");
                    hideKeyBord();
                }));
        // Opens the detail page for the goods currently on show, using the live id from the latest
        // page data.
        addDisposable(RxView.clicks(viewBinding.clGoods)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> GoodsDetailActivity.goGoodsDetailActivity(getContext(), mViewModel.showedCid, mViewModel.mData.getValue().getLivecommodity().getLid())));

        // Only type 1 messages open the report dialog, which receives that message's text.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).mMsg.type == 1) {
                ReportDialog.getInstance(mAdapter.getData().get(position).mMsg.text).show(getSupportFragmentManager(), "report");
            }
        });

        viewBinding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = viewBinding.etInput.getText().toString().trim();
                mViewModel.sendTextMsg(1, content);
                viewBinding.etInput.setText("");
                hideKeyBord();
            }
            // Returning false leaves the editor's own action handling in place, even after a send.
            return false;
        });

        // A button press is routed by goods status through handleClick. A row tap opens the goods
        // detail. Both close the goods panel.
        mGoodsAdapter.setListener(new LiveGoodsAdapter3.OnButtonClickListener() {
            @Override
            public void onButtonClick(LiveCommodityListBean.CommoditylistBean commoditylistBean) {
                handleClick(commoditylistBean);
                viewBinding.clAllGoods.setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(LiveCommodityListBean.CommoditylistBean commoditylistBean) {
                GoodsDetailActivity.goGoodsDetailActivity(getContext(), commoditylistBean.getCid());
                viewBinding.clAllGoods.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Hides the input and send button with INVISIBLE, so they keep their layout space, removes the
     * backdrop, and closes the keyboard through the input's window token.
     */
    private void hideKeyBord() {
        viewBinding.etInput.setVisibility(View.INVISIBLE);
        viewBinding.tvSend.setVisibility(View.INVISIBLE);
        viewBinding.vBg.setVisibility(View.GONE);
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(viewBinding.etInput.getWindowToken(), 0);
    }

    private void initLive() {

        // Sets decoding, audio route, render mode and rotation on the player before any playback
        // begins.
        mTXLivePlayer = new TXLivePlayer(this);
        mTXLivePlayer.setPlayerView(viewBinding.txVideo);
        mTXLivePlayer.enableHardwareDecode(true);
        mTXLivePlayer.setAudioRoute(1);
        mTXLivePlayer.setRenderMode(1); // 设置图像渲染模式
        mTXLivePlayer.setRenderRotation(0);

        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true); //是否自动调整缓存时间
        // 是否开启回音消除，开启后可以防止外放时回音产生
        config.enableAEC(true);
        config.setRtmpChannelType(0);
        // Config is applied here, before the first startPlay, as the trailing note requires.
        mTXLivePlayer.setConfig(config);//在播放开始前对config进行配置

        mTXLivePlayer.setPlayListener(this);

    }

    private void initIm() {
        // Horizontal strip of viewer avatars. Its adapter starts with no data until headList
        // emits.
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        viewBinding.rvHead.setLayoutManager(manager);
        mLiveHeadAdapter = new LiveHeadAdapter(null);
        viewBinding.rvHead.setAdapter(mLiveHeadAdapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvChat.setLayoutManager(manager1);
        mAdapter = new LiveMessageAdapter(null);
        viewBinding.rvChat.setAdapter(mAdapter);
        // Seeds the chat with a type 3 notice row that has empty ids. This keeps the list
        // non-empty for the merge logic, and because the row is not type 0, the first chat message
        // after it is appended.
        MsgBean.Msg msg = new MsgBean.Msg(3, getResources().getString(R.string.live_notice));
        mAdapter.addData(new MsgBean("", "", "", "", msg));
        doTopGradualEffect();
    }


    private void initGoodsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        viewBinding.liveGoods.rvGoods.setLayoutManager(manager);
        // Shares the view model's mList and showedCid, so the goods observers can reload from the
        // same list.
        mGoodsAdapter = new LiveGoodsAdapter3(mViewModel.mList, mViewModel.showedCid);
        viewBinding.liveGoods.rvGoods.setAdapter(mGoodsAdapter);
        viewBinding.liveGoods.rvGoods.setItemViewCacheSize(20);
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player and its video view together. onPause pauses both in the same way.
        if (mTXLivePlayer != null) {
            mTXLivePlayer.resume();
        }

        if (viewBinding.txVideo != null) {
            viewBinding.txVideo.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXLivePlayer != null) {
            mTXLivePlayer.pause();
        }

        if (viewBinding.txVideo != null) {
            viewBinding.txVideo.onPause();
        }

        // The goods panel is always closed when the screen pauses.
        if (viewBinding.clAllGoods != null) {
            viewBinding.clAllGoods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the video view, stops playback while clearing the last frame, and destroys the
        // goods adapter. Any exception is printed so that super.onDestroy still runs.
        try {
            if (viewBinding.txVideo != null) {
                viewBinding.txVideo.onDestroy();
            }

            if (mTXLivePlayer != null) {
                mTXLivePlayer.stopPlay(true); // true代表清除最后一帧画面
            }
            if (mGoodsAdapter != null) {
                mGoodsAdapter.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Any play event hides the background cover. The event code is not checked.
        if (viewBinding != null) {
            if (viewBinding.clLiveBg != null) {
                viewBinding.clLiveBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onBackPressed() {
        // If the goods panel is open, back only closes it. Otherwise the leave dialog is shown.
        if (viewBinding.clAllGoods.getVisibility() == View.VISIBLE) {
            viewBinding.clAllGoods.setVisibility(View.GONE);
        } else {
            showTips();
        }
    }

    @Override
    public boolean onNavigateUp() {
        if (viewBinding.clAllGoods.getVisibility() == View.VISIBLE) {
            viewBinding.clAllGoods.setVisibility(View.GONE);
        } else {
            showTips();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same back handling as onBackPressed and returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewBinding.clAllGoods.getVisibility() == View.VISIBLE) {
                viewBinding.clAllGoods.setVisibility(View.GONE);
            } else {
                showTips();
            }
        }
        return false;
    }


    /**
     * Maps goods status to an action. Statuses 0 and 1 place an order, 2 opens the first tab of
     * the order list, and 4 asks the view model to start the rush purchase. Statuses -1, 3, 5 and
     * 6 open the goods detail with the live id, and any other status does nothing.
     */
    public void handleClick(LiveCommodityListBean.CommoditylistBean commodityData) {
        switch (commodityData.getStatus()) {
            case 0:
            case 1:
                mViewModel.SeckillOrder(commodityData.getCid());
                break;
            case 2:
                MyOrderActivity.goMyOrderActivity(getContext(), 0);
                break;
            case 4:
                mViewModel.UserSeckill(commodityData);
                break;
            case -1:
            case 3:
            case 5:
            case 6:
                GoodsDetailActivity.goGoodsDetailActivity(getContext(), commodityData.getCid(), mViewModel.mData.getValue().getLivecommodity().getLid());
                break;
            default:
                break;
        }
    }

    /**
     * Confirming asks the view model to quit the group. This method does not finish the screen
     * itself.
     */
    public void showTips() {
        new CurrencyDialog(this, "温馨提示", "您要离开直播间吗？", "继续看", "残忍离开")
                .setmConfirmClickListener(() -> {
                    mViewModel.quitGroup();
                }).show();
    }

    /**
     * Confirming places the order for the purchased goods id. The other button only closes the
     * dialog.
     */
    public void showBuyTips(int id) {
        new CurrencyDialog(this, "温馨提示", "恭喜你抢购成功！请在15分钟内完成支付", "稍后支付", "立即支付")
                .setmConfirmClickListener(() -> {
                    mViewModel.SeckillOrder(id);
                }).show();
    }

    /**
     * Confirming starts playback of the given URL on mobile data. Cancelling finishes the screen.
     */
    public void showWifiTips(final String liveUrl) {
        new CurrencyDialog(this, "温馨提示", "当前为移动网络,将使用大量流量", "返回", "继续观看")
                .setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {
                    @Override
                    public void setClick() {
                        mTXLivePlayer.startPlay(liveUrl, 1);

                    }

                    @Override
                    public void setCancel() {
                        finish();
                    }
                }).show();
    }

    /**
     * Scans every network reported by the connectivity service for one whose type name is "WIFI"
     * and that is connected. The method returns false if the service or the network array is null,
     * or if no entry matches.
     */
    public static boolean isWifiActive(Context icontext) {
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
