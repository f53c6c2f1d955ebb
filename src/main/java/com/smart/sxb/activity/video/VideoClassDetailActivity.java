/*
 * Shows one video lesson and runs one of two flows, chosen in initData by whether the launch
 * intent carries "classId". In the paid flow (fromType 1) the coin ratio is fetched first, then
 * the video info; the lesson is priced in coins and plays only if already bought, and buying goes
 * through a balance lookup, an order and a pay screen. In the class flow (fromType 2) the video
 * info is fetched with the class id, playback starts at once, and courseware or homework can be
 * downloaded and then shared under a copy named after the video. Casting, download progress,
 * payment and playback state all arrive as callbacks or EventBus events and update the same
 * fields. Nearly every handler reads classDetailBean, so they expect the page data to have loaded.
 */
package com.smart.sxb.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.data.VideoClassDetailBean;
import com.smart.sxb.databinding.ActivityVideoClassDetailBinding;
import com.smart.sxb.dialog.BuyVideoDialog;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.download.Constant;
import com.smart.sxb.download.DownloadInfo;
import com.smart.sxb.download.DownloadManager;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_video.AirplayFragment;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.LocalFileShareUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.ViewHelper;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.utils.VMStr;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 视频课程
 */
public class VideoClassDetailActivity extends XYDBaseActivity<ActivityVideoClassDetailBinding> implements MyJzvdStd.OnAirPlayListener, MyJzvdStd.OnBackListener, MyJzvdStd.OnShareListener, MyJzvdStd.OnEndPlayListener, SceneRestorable {
    /**
     * Modal dialog shown around network calls; each success or failure callback dismisses it.
     * During a download it stays open until the download handler sees a finished, paused,
     * cancelled or failed state.
     */
    private ProgressUtils mProgressUtils;
    /**
     * Video id from the "Id" extra, or from a restored MobLink scene; it is sent to both info
     * endpoints and placed in the share link.
     */
    private String id;
    /**
     * Referral code from the "recommdId" extra; it keeps its empty default when the extra is
     * absent, and buyVideo then sends "0".
     */
    private String recommdId = "";
    private ViewHelper mViewHelper;
    private MyJzvdStd mMyJzvdStd;
    /**
     * 1 selects the paid flow and 2 the class flow. It is set in initData from the presence of
     * "classId", or in onReturnSceneData from the scene's cid, and is passed to the player's
     * setIsShare and the share link.
     */
    private int fromType = 1;
    /**
     * Coin ratio returned by the Proportion endpoint. getPageDataNormal multiplies it by the
     * discount price, for example 10 × 9.9 = 99.0 coins.
     */
    private BigDecimal pro;
    private String classId;
    /**
     * Lesson price in coins, set only in the paid flow. getMyCenter and buyVideo read it, and its
     * sign picks the pay screen.
     */
    private BigDecimal coin;
    private String imageUrl;
    /**
     * Becomes true on the first playing event; until then transPlayTime reports nothing.
     */
    private boolean isPlaying = false;
    /**
     * Text of the player's total duration, read just before the casting device picker opens.
     */
    private String videoTime = "";
    /**
     * Seek bar position handed back by a STOP_AIRPLAY event. It is applied once, when local
     * playback next reports playing, and then reset to 0.
     */
    private int currentProgress = 0;
    /**
     * Current-time text read in onPause. Opening the device picker pauses this activity, so the
     * value holds the position at that moment, and startAirplay starts the cast from it.
     */
    private String currentTime = "";
    /**
     * Created by the first cast and reused by later ones, so only one instance is ever added to
     * the container.
     */
    private AirplayFragment lbFragment;
    /**
     * True from a STOP_AIRPLAY event until the next playing event, which uses it to restore the
     * seek position.
     */
    private boolean hasAirplay = false;
    private VideoClassDetailBean classDetailBean;
    /**
     * 1 means courseware and 2 means homework; -1 means no download button has been tapped yet.
     * The tap handlers set it, and the download handler and shareFile read it to choose the URL,
     * label and file name.
     */
    private int downloadType = -1;
    /**
     * The most recent copy made under the readable name, which is the file handed to the share
     * sheet.
     */
    File fomalFile;
    private boolean isDestroy;
    /**
     * Set after the first EndPlay report from endPlay, so that path reports at most once for each
     * activity instance.
     */
    private boolean isEndPlay = false;

    /**
     * Opens the paid flow with a referral code. ercode is stored as "recommdId" and later sent
     * with the order.
     */
    public static void goVideoClassDetailActivity(String ercode, Context mContext, String classId, String imageUrl) {
        Intent i = new Intent(mContext, VideoClassDetailActivity.class);
        i.putExtra("Id", classId);
        i.putExtra("recommdId", ercode);
        i.putExtra("imageUrl", imageUrl);
        mContext.startActivity(i);
    }

    /**
     * Opens the paid flow without a referral code; there is no "classId" extra, so initData sets
     * fromType to 1.
     */
    public static void goVideoClassDetailActivity(Context mContext, String id, String imageUrl) {
        Intent i = new Intent(mContext, VideoClassDetailActivity.class);
        i.putExtra("Id", id);
        i.putExtra("imageUrl", imageUrl);
        mContext.startActivity(i);
    }

    /**
     * Opens the class flow, because the "classId" extra is present; initData sets fromType to 2.
     */
    public static void goVideoClassDetailActivity(Context mContext, String id, String imageUrl, String classId) {
        Intent i = new Intent(mContext, VideoClassDetailActivity.class);
        i.putExtra("Id", id);
        i.putExtra("imageUrl", imageUrl);
        i.putExtra("classId", classId);
        mContext.startActivity(i);
    }

    /**
     * Reads the launch extras, wires the player callbacks and starts the request chain for the
     * chosen flow. Registration with EventBus here is paired with unregistering in onDestroy.
     */
    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        mMyJzvdStd = findViewById(R.id.mjzv_view);
        imageUrl = getIntent().getStringExtra("imageUrl");

        // Each hasExtra check keeps the field default when the extra is missing; without "Id", id
        // stays null.
        if (getIntent().hasExtra("Id")) {
            id = getIntent().getStringExtra("Id");
        }
        if (getIntent().hasExtra("recommdId")) {
            recommdId = getIntent().getStringExtra("recommdId");
        }

        if (getIntent().hasExtra("classId")) {
            fromType = 2;
            classId = getIntent().getStringExtra("classId");
        } else {
            fromType = 1;
        }

        EventBus.getDefault().register(this);
        mProgressUtils = new ProgressUtils(this);
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        mMyJzvdStd.setOnAirPlayListener(this);
        mMyJzvdStd.setOnBackListener(this);
        mMyJzvdStd.setOnShareListener(this);
        mMyJzvdStd.setOnEndPlayListener(this);

        // The paid flow starts with Proportion, which calls getPageDataNormal only after the ratio
        // arrives, so pro is set before coin is computed.
        if (fromType == 1) {
            bindingView.clBottom.setVisibility(View.VISIBLE);
            bindingView.llBottom.setVisibility(View.GONE);
            Proportion();
        } else {
            bindingView.llBottom.setVisibility(View.VISIBLE);
            bindingView.clBottom.setVisibility(View.GONE);
            getPageDataNight();
        }
        mMyJzvdStd.setIsShare(fromType);
    }

    /**
     * When the activity is recreated with saved state, the bean stored as JSON under "data" is
     * parsed and bound at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            classDetailBean = JSON.parseObject(savedInstanceState.getString("data"), VideoClassDetailBean.class);
            bindingView.setMVideoClassDetailBean(classDetailBean);
        }
    }

    /**
     * Every click stream uses throttleFirst, so taps that come within AppConstant.ThrottleFirst
     * milliseconds of an accepted tap are dropped. The subscriptions are handed to addDisposable.
     */
    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    finish();
                }));

        addDisposable(RxView.clicks(bindingView.ivShare)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    ToastUtils.show(getBaseContext(), "开发中");
                }));

        // Buying starts by refreshing the user's balance; the purchase dialog opens only after
        // that lookup succeeds.
        addDisposable(RxView.clicks(bindingView.btnBuy)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    getMyCenter();
                }));

        // The button text acts as state. While it equals the plain download label, a tap starts a
        // download; after the download handler relabels it to the share text, a tap shares the
        // file already on disk. During a download both buttons are disabled, so the progress label
        // is never matched.
        addDisposable(RxView.clicks(bindingView.tvDownloadJy)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Set before either branch, because EntranceDownload, downloadPaper, shareFile
                    // and the download handler all read it.
                    downloadType = 1;
                    if ("下载课程讲义".equals(bindingView.tvDownloadJy.getText().toString().trim())) {
                        EntranceDownload();
                    } else {
                        shareFile();
                    }
                }));
        addDisposable(RxView.clicks(bindingView.tvDownloadHomework)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    downloadType = 2;
                    if ("下载课后作业".equals(bindingView.tvDownloadHomework.getText().toString().trim())) {
                        EntranceDownload();
                    } else {
                        shareFile();
                    }
                }));
    }

    /**
     * Rebuilds where the downloader stored the file, FILE_PATH/MD5(url) plus the URL's extension,
     * then copies it to a name readers can recognise and shares the copy. For courseware whose URL
     * ends in notes.pdf, the source is FILE_PATH/<md5>.pdf and the target is FILE_PATH/<video
     * name>(课程讲义).pdf.
     */
    private void shareFile() {
        String sourcePath;
        String aimPath;
        if (downloadType == 1) {
            sourcePath = Constant.FILE_PATH + File.separator + MD5.generate(classDetailBean.getVideoinfo().getCourseware()) + classDetailBean.getVideoinfo().getCourseware().substring(classDetailBean.getVideoinfo().getCourseware().lastIndexOf("."));
            aimPath = classDetailBean.getVideoinfo().getName() + "(课程讲义)";
        } else {
            sourcePath = Constant.FILE_PATH + File.separator + MD5.generate(classDetailBean.getVideoinfo().getHomework()) + classDetailBean.getVideoinfo().getHomework().substring(classDetailBean.getVideoinfo().getHomework().lastIndexOf("."));
            aimPath = classDetailBean.getVideoinfo().getName() + "(课后作业)";
        }

        File sourceFile = new File(sourcePath);
        // As in the download handler, a "/" in the video name is replaced with "-" so the target
        // stays directly under FILE_PATH.
        aimPath = aimPath.replaceAll("/", "-");
        fomalFile = new File(Constant.FILE_PATH + File.separator + aimPath + sourcePath.substring(sourcePath.lastIndexOf(".")));
        FileUtil.copyfile(sourceFile, fomalFile, false);
        // The share sheet opens only if the copy exists afterwards; otherwise the tap does nothing
        // visible.
        if (fomalFile.exists()) {
            LocalFileShareUtil.shareFile(App.getAppContext(), fomalFile);
        }
    }

    /**
     * Fetches the user centre data, stores the parsed "userinfo" as the current user model, and
     * opens the purchase dialog with the coin price and the balance. coin must already be set,
     * which happens only in the paid flow, where the buy button is shown.
     */
    private void getMyCenter() {
        mProgressUtils.showProgressDialog();
        Observable homeObservable = HttpMethods.getInstance().getHttpApi().MyCenter();
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                UserData userData = JSON.parseObject(JSON.parseObject(result.getData()).getString("userinfo"), UserData.class);
                AppUtil.setUserModel(userData);
                BuyVideoDialog.newInstance()
                        .setVideo(classDetailBean)
                        .setPriceCoin(coin.doubleValue())
                        .setAllCoin(userData.getBalance())
                        .setmConfirmClickListener(() -> buyVideo(Double.parseDouble(userData.balance)))
                        .show(getSupportFragmentManager(), "买视频");
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    /**
     * Loads the coin ratio, which must come before getPageDataNormal. If it fails, the error view
     * stays and the page is never requested.
     */
    private void Proportion() {
        Observable homeObservable = HttpMethods.getInstance().getHttpApi().Proportion();
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                // new BigDecimal(String) needs a plain numeric string; any other value throws
                // NumberFormatException.
                pro = new BigDecimal(result.getData());
                getPageDataNormal();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mViewHelper.showErrorView("");
            }
        };
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    /**
     * Creates an order for this video and the current child, then opens a pay screen with the
     * returned order data. A positive coin price opens VideoPayTypeActivity, which also receives
     * the user's balance; a price of 0 or less opens VideoPayTypeConinActivity without it.
     */
    private void buyVideo(double myCoin) {
        mProgressUtils.showProgressDialog();
        // When ObjectHelper.isEmpty reports the referral empty, the literal "0" is sent instead.
        Observable homeObservable = HttpMethods.getInstance().getHttpApi().CreatOrder(classDetailBean.getVideoinfo().getId(), AppUtil.getUserChildren().getId(), ObjectHelper.isEmpty(recommdId) ? "0" : recommdId);
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                if (coin.doubleValue() > 0) {
                    VideoPayTypeActivity.laucherActivity(VideoClassDetailActivity.this, result.getData(), classDetailBean.getVideoinfo().getDiscountprice() + "", coin.doubleValue(), myCoin);
                } else {
                    VideoPayTypeConinActivity.laucherActivity(VideoClassDetailActivity.this, result.getData(), classDetailBean.getVideoinfo().getDiscountprice() + "", coin.doubleValue());
                }
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    /**
     * Shows the cast container. The first cast adds a fragment created at the given time; later
     * casts reset the existing fragment, seek it to the new time and show it again.
     */
    private void startAirplay(String currentTime) {
        bindingView.flContent.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (lbFragment == null) {
            lbFragment = AirplayFragment.getInstance(currentTime);
            fragmentTransaction.add(R.id.fl_content, lbFragment);
        } else {
            lbFragment.reset();
            lbFragment.seekProgress(currentTime);
            fragmentTransaction.show(lbFragment);
        }

        fragmentTransaction.commit();
    }

    //常规逻辑
    private void getPageDataNormal() {
        // Loads the lesson in the paid flow and binds it. It computes coin as pro × discount
        // price, draws the original price struck through when it differs, picks a cover, fills the
        // tags, starts playback only if the lesson is bought, and renders the HTML intro.
        Observable homeObservable = HttpMethods.getInstance().getHttpApi().VideoInfo(id);
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                String data = result.getData();
                classDetailBean = JSON.parseObject(data, VideoClassDetailBean.class);
                classDetailBean.setFromType(1);
                // The discount price is parsed as a BigDecimal, so a ratio of 10 and a price of
                // "19.90" give a coin price of 199.000.
                BigDecimal bigDecimal = new BigDecimal(classDetailBean.getVideoinfo().getDiscountprice());
                coin = pro.multiply(bigDecimal);
                bindingView.setMVideoClassDetailBean(classDetailBean);
                // This is a string comparison, so "9.9" and "9.90" count as different and the
                // struck-through price is shown.
                if (!classDetailBean.getVideoinfo().getDiscountprice().equals(classDetailBean.getVideoinfo().getPrice())) {
                    bindingView.tvPrice.setVisibility(View.VISIBLE);
                    bindingView.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                List<VideoClassDetailBean.VideoinfoBean.ElegantlistBean> elegantlistBeans = classDetailBean.getVideoinfo().getElegantlist();
                if (elegantlistBeans != null && elegantlistBeans.size() > 0) {
                    // The cover uses the first elegant-list image, then the imageUrl extra; with
                    // neither, ivFacePic is left unchanged.
                    GlideUtil.loadImage(getBaseContext(), elegantlistBeans.get(0).getImage(), R.drawable.shape_gary_light_bg, bindingView.ivFacePic);
                } else if (!TextUtils.isEmpty(imageUrl)) {
                    GlideUtil.loadImage(getBaseContext(), imageUrl, R.drawable.shape_gary_light_bg, bindingView.ivFacePic);
                }

                // Tags fill from the right. With one tag, tag 0 goes to tvThird. With two, tag 1
                // goes to tvSecond and tag 0 to tvThird. With three or more, tags 0, 1 and 2 go to
                // tvOne, tvSecond and tvThird, and the rest are ignored.
                if (classDetailBean.getVideoinfo().getTaglist() != null) {
                    if (classDetailBean.getVideoinfo().getTaglist().size() >= 3) {
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(2).getTag());
                        bindingView.tvSecond.setText(classDetailBean.getVideoinfo().getTaglist().get(1).getTag());
                        bindingView.tvOne.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    } else if (classDetailBean.getVideoinfo().getTaglist().size() == 2) {
                        bindingView.tvSecond.setText(classDetailBean.getVideoinfo().getTaglist().get(1).getTag());
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    } else if (classDetailBean.getVideoinfo().getTaglist().size() == 1) {
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    }
                }
                // playVideo checks isbuy, so an unbought lesson loads but does not start.
                playVideo();
                bindingView.wvClassIntroduce.loadData(getNewContent(classDetailBean.getVideoinfo().getInfo()), "text/html", "UTF-8");
                mViewHelper.showSuccessView();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
                mViewHelper.showErrorView("");
            }
        };
        // The page-load callback is passed to addDisposable before subscribing. Among the requests
        // in this class, only the two page loads do this.
        addDisposable(homeBack);
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    //进驻逻辑
    private void getPageDataNight() {
        // Loads the lesson in the class flow. There is no coin pricing, playback starts whatever
        // isbuy says, and the cover falls back to the video URL instead of the imageUrl extra. The
        // bottom bars are then shown according to which files exist.
        Observable homeObservable = HttpMethods.getInstance().getHttpApi().EntranceVideoInfo(id, classId);
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                String data = result.getData();
                classDetailBean = JSON.parseObject(data, VideoClassDetailBean.class);
                classDetailBean.setFromType(2);
                bindingView.setMVideoClassDetailBean(classDetailBean);

                List<VideoClassDetailBean.VideoinfoBean.ElegantlistBean> elegantlistBeans = classDetailBean.getVideoinfo().getElegantlist();
                if (elegantlistBeans != null && elegantlistBeans.size() > 0) {
                    GlideUtil.loadImage(getBaseContext(), elegantlistBeans.get(0).getImage(), R.drawable.shape_gary_light_bg, bindingView.ivFacePic);
                } else if (!TextUtils.isEmpty(classDetailBean.getVideoinfo().getUrl())) {
                    GlideUtil.loadImage(getBaseContext(), classDetailBean.getVideoinfo().getUrl(), R.drawable.shape_gary_light_bg, bindingView.ivFacePic);
                }

                if (classDetailBean.getVideoinfo().getTaglist() != null) {
                    if (classDetailBean.getVideoinfo().getTaglist().size() >= 3) {
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(2).getTag());
                        bindingView.tvSecond.setText(classDetailBean.getVideoinfo().getTaglist().get(1).getTag());
                        bindingView.tvOne.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    } else if (classDetailBean.getVideoinfo().getTaglist().size() == 2) {
                        bindingView.tvSecond.setText(classDetailBean.getVideoinfo().getTaglist().get(1).getTag());
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    } else if (classDetailBean.getVideoinfo().getTaglist().size() == 1) {
                        bindingView.tvThird.setText(classDetailBean.getVideoinfo().getTaglist().get(0).getTag());
                    }
                }

                Glide.with(getBaseContext()).load(imageUrl).into(mMyJzvdStd.thumbImageView);
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                mMyJzvdStd.setUp(classDetailBean.getVideoinfo().getUrl(), classDetailBean.getVideoinfo().getName(), Jzvd.FULLSCREEN_ORIENTATION);
                if (mMyJzvdStd != null) {
                    mMyJzvdStd.setLogo(classDetailBean.getVideoinfo().getRelative(), classDetailBean.getVideoinfo().getLogo());
                    mMyJzvdStd.startVideo();
                }

                bindingView.ivBack.setVisibility(View.INVISIBLE);
                bindingView.wvClassIntroduce.loadData(getNewContent(classDetailBean.getVideoinfo().getInfo()), "text/html", "UTF-8");
                mProgressUtils.dismissProgressDialog();

                // Each download button appears only when its URL is non-empty. With neither file,
                // both bottom bars are GONE; otherwise llBottom shows and clBottom is INVISIBLE,
                // so it keeps its space but stays hidden.
                bindingView.tvDownloadJy.setVisibility(TextUtils.isEmpty(classDetailBean.getVideoinfo().getCourseware()) ? View.GONE : View.VISIBLE);
                bindingView.tvDownloadHomework.setVisibility(TextUtils.isEmpty(classDetailBean.getVideoinfo().getHomework()) ? View.GONE : View.VISIBLE);
                bindingView.llBottom.setVisibility(TextUtils.isEmpty(classDetailBean.getVideoinfo().getCourseware()) && TextUtils.isEmpty(classDetailBean.getVideoinfo().getHomework()) ? View.GONE : View.VISIBLE);
                bindingView.clBottom.setVisibility(TextUtils.isEmpty(classDetailBean.getVideoinfo().getCourseware()) && TextUtils.isEmpty(classDetailBean.getVideoinfo().getHomework()) ? View.GONE : View.INVISIBLE);
                mViewHelper.showSuccessView();
            }

            @Override
            protected void onFault(String errorMsg) {
                mViewHelper.showErrorView("");
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(homeBack);
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    /**
     * Prepares the player with the imageUrl thumbnail and the video URL, then starts it with the
     * logo only when isbuy is 1; otherwise the page back button stays visible. It also runs after
     * a cast stops, and the seek is applied later in videostart.
     */
    private void playVideo() {
        Glide.with(getBaseContext()).load(imageUrl).into(mMyJzvdStd.thumbImageView);
        // These are static fields of Jzvd, so the orientations apply to every Jzvd player in the
        // process, not only this one.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mMyJzvdStd.setUp(classDetailBean.getVideoinfo().getUrl(), classDetailBean.getVideoinfo().getName(), Jzvd.FULLSCREEN_ORIENTATION);
        if (classDetailBean.getVideoinfo().getIsbuy() == 1) {
            if (mMyJzvdStd != null) {
                mMyJzvdStd.setLogo(classDetailBean.getVideoinfo().getRelative(), classDetailBean.getVideoinfo().getLogo());
                mMyJzvdStd.startVideo();
            }
            bindingView.ivBack.setVisibility(View.INVISIBLE);
        } else {
            bindingView.ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the intro HTML with Jsoup and sets width 100% and height auto on every img, so images
     * fit the WebView width. It returns the whole rewritten document, or the input unchanged if
     * parsing throws.
     */
    public static String getNewContent(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return html;
        }
    }

    /**
     * When JzvdStd.backPress() reports it handled the press, for example by leaving fullscreen,
     * the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (cn.jzvd.JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The watched position is reported before the player is released, while the current-time text
     * still shows it. That text is then saved for a possible cast, and every player is released.
     */
    @Override
    protected void onPause() {
        transPlayTime();

        if (mMyJzvdStd != null) {
            currentTime = mMyJzvdStd.currentTimeTextView.getText().toString().trim();
            Jzvd.releaseAllVideos();
        }
        super.onPause();
    }

    /**
     * Unregisters from EventBus, releases the players, shuts down the casting device list and
     * service, and deletes the renamed download copies on a background thread.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mMyJzvdStd != null) {
            cn.jzvd.Jzvd.releaseAllVideos();
        }
        DeviceManager.getInstance().clearDevice();
        ClingManager.getInstance().stopClingService();
        ClingManager.getInstance().destroy();
        deletefile();
    }

    /**
     * After a configuration change, the page scroll view is moved to x 10, y 0.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindingView.nestedScrollView.scrollTo(10, 0);
    }

    /**
     * Handles three events by their result string. On a playing state it hides the title overlay,
     * restores a seek left by a cast, and reports the start to the server, ignoring the outcome.
     * After a payment it reloads the paid-flow page. When a cast stops it brings the local player
     * back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videostart(MasterEvent masterEvent) {
        if (masterEvent.result.equals("Event_Video_State") && masterEvent.reson.equals("onStatePlaying")) {
            isPlaying = true;
            bindingView.tvTitle.setVisibility(View.INVISIBLE);
            bindingView.tvPeople.setVisibility(View.INVISIBLE);
            bindingView.vBgShape.setVisibility(View.INVISIBLE);
            // Setting the seek bar and then calling onStopTrackingTouch seeks as if the user had
            // released the bar at currentProgress. The flag is then cleared, so this happens once
            // per cast.
            if (hasAirplay) {
                SeekBar seekBar = mMyJzvdStd.progressBar;
                seekBar.setProgress(currentProgress);
                mMyJzvdStd.onStopTrackingTouch(seekBar);
                currentProgress = 0;
                hasAirplay = false;
            }
            // StartPlay is sent each time a playing event arrives, and both of its callbacks are
            // empty.
            Observable homeObservable = HttpMethods.getInstance().getHttpApi().StartPlay(classDetailBean.getVideoinfo().getVideoid());
            OnNetCallback homeBack = new OnNetCallback() {
                @Override
                protected void onSuccess(Base result) {
                }

                @Override
                protected void onFault(String errorMsg) {
                }
            };
            HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
        } else if (masterEvent.result.equals("Pay_Success")) {
            getPageDataNormal();
        } else if (masterEvent.result.equals("STOP_AIRPLAY")) {
            bindingView.flContent.setVisibility(View.INVISIBLE);
            mMyJzvdStd.setVisibility(View.VISIBLE);
            // reson must hold an Integer here; any other type throws ClassCastException.
            currentProgress = (Integer) masterEvent.reson;
            hasAirplay = true;
            playVideo();
        }
    }

    /**
     * Follows downloads posted through EventBus. It updates the progress label, shares a renamed
     * copy when a download finishes, and resets the buttons when a download pauses, is cancelled
     * or fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void download(EventMessage event) {
        if (event.getCode() == EventCode.event_code_update_download && !isDestroy) {
            // Events for URLs other than this lesson's homework or courseware are ignored, since
            // the download manager may report other files.
            DownloadInfo downloadInfo = (DownloadInfo) event.getData();
            //判断下载链接是否是该课程
            if (!TextUtils.equals(downloadInfo.getUrl(), classDetailBean.getVideoinfo().getHomework()) && !TextUtils.equals(downloadInfo.getUrl(), classDetailBean.getVideoinfo().getCourseware())) {
                return;
            }
            if ("download".equals(downloadInfo.getDownloadStatus())) {
                if (downloadInfo.getTotal() != 0) {
                    // The percentage uses integer division of longs before it becomes a float, so
                    // it is always whole. For example, progress 450 of total 1000 gives 45000 /
                    // 1000 = 45, shown as "45.0%". A total of 0 is skipped before dividing.
                    long l = downloadInfo.getProgress() * 100L;
                    long totalLength = downloadInfo.getTotal();
                    float w = l / totalLength;
                    if (downloadType == 1) {
                        bindingView.tvDownloadJy.setText("下载课程讲义(" + w + "%)");
                    } else {
                        bindingView.tvDownloadHomework.setText("下载课后作业(" + w + "%)");
                    }
                }
            } else if ("over".equals(downloadInfo.getDownloadStatus())) {
                // On completion the tapped button becomes a share button and both buttons are
                // enabled again. The downloaded file is then copied to a readable name and shared
                // at once.
                String sourcePath;
                if (downloadType == 1) {
                    bindingView.tvDownloadJy.setText("分享课程讲义");
                } else {
                    bindingView.tvDownloadHomework.setText("分享课后作业");
                }
                bindingView.tvDownloadJy.setEnabled(true);
                bindingView.tvDownloadHomework.setEnabled(true);

                if (downloadType == 2) {
                    sourcePath = classDetailBean.getVideoinfo().getHomework();
                } else {
                    sourcePath = classDetailBean.getVideoinfo().getCourseware();
                }

                String filePath = Constant.FILE_PATH + File.separator + MD5.generate(sourcePath) + sourcePath.substring(sourcePath.lastIndexOf("."));
                File sourceFile = new File(filePath);
                String name = classDetailBean.getVideoinfo().getName() + (downloadType == 1 ? "(课程讲义)" : "(课后作业)");
                // A "/" in the video name would create a subdirectory under FILE_PATH, so each one
                // is replaced with "-".
                if (name.contains("/")) {
                    name = name.replaceAll("/", "-");
                }
                fomalFile = new File(Constant.FILE_PATH + File.separator + name + sourcePath.substring(sourcePath.lastIndexOf(".")));
                FileUtil.copyfile(sourceFile, fomalFile, false);
                // The copy is shared only when its length matches the source, so an incomplete
                // copy is never shared.
                if (fomalFile.exists() && fomalFile.length() == sourceFile.length()) {
                    LocalFileShareUtil.shareFile(App.getAppContext(), fomalFile);
                }
                mProgressUtils.dismissProgressDialog();
            } else if ("pause".equals(downloadInfo.getDownloadStatus()) || "cancel".equals(downloadInfo.getDownloadStatus())) {
                resetDownloadButtons();
            } else if ("error".equals(downloadInfo.getDownloadStatus())) {
                resetDownloadButtons();
            }
        }
    }

    /**
     * Puts the plain download label back on the button for the current downloadType, enables both
     * buttons again so a new download can start, and closes the progress dialog.
     */
    private void resetDownloadButtons() {
        if (downloadType == 1) {
            bindingView.tvDownloadJy.setText("下载课程讲义");
        } else {
            bindingView.tvDownloadHomework.setText("下载课后作业");
        }
        bindingView.tvDownloadJy.setEnabled(true);
        bindingView.tvDownloadHomework.setEnabled(true);
        mProgressUtils.dismissProgressDialog();
    }

    /**
     * Reports the watched position in seconds, parsed from the player's time text. Five characters
     * are read as mm:ss ("12:34" gives 754) and eight as hh:mm:ss ("01:02:03" gives 3723); any
     * other non-empty length sends 0. An empty text sends nothing, and a successful report posts
     * EventMessage 1033.
     */
    private void transPlayTime() {
        if (!isPlaying) {
            return;
        }
        String time = mMyJzvdStd.currentTimeTextView.getText().toString();
        long p = 0;
        if (!TextUtils.isEmpty(time)) {
            if (time.length() == 5) {
                int mm = Integer.parseInt(time.substring(0, 2)) * 60;
                int ss = Integer.parseInt(time.substring(3));
                p = mm + ss;
            } else if (time.length() == 8) {
                int hh = Integer.parseInt(time.substring(0, 2)) * 3600;
                int mm = Integer.parseInt(time.substring(3, 5)) * 60;
                int ss = Integer.parseInt(time.substring(6));
                p = hh + mm + ss;
            }


            Observable homeObservable = HttpMethods.getInstance().getHttpApi().EndPlay(classDetailBean.getVideoinfo().getVideoid(), p);
            OnNetCallback homeBack = new OnNetCallback() {
                @Override
                protected void onSuccess(Base result) {
                    EventBusUtils.post(new EventMessage(1033));
                }

                @Override
                protected void onFault(String errorMsg) {
                }
            };
            HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
        }


    }

    /**
     * Returns false; this class registers and unregisters with EventBus itself, in initData and
     * onDestroy.
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_class_detail;
    }

    /**
     * Called by the player's cast button. It leaves fullscreen, reads the total duration text and
     * opens the device picker with the video URL, duration and name. Casting starts only when
     * onActivityResult gets request code 12 with RESULT_OK.
     */
    @Override
    public void play() {
        if (mMyJzvdStd != null) {
            cn.jzvd.Jzvd.backPress();
            if (mMyJzvdStd.totalTimeTextView != null) {
                videoTime = mMyJzvdStd.totalTimeTextView.getText().toString();
            }

        }
        AirPlayDeviceActivity.goAirPlayDeviceActivity(this, classDetailBean.getVideoinfo().getUrl(), videoTime, classDetailBean.getVideoinfo().getName());
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * startAirplay receives the currentTime text that onPause captured when the picker opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local player is hidden and released before casting starts, so playback does not
        // continue on both devices.
        if (resultCode == RESULT_OK && requestCode == 12) {
            if (mMyJzvdStd != null) {
                mMyJzvdStd.setVisibility(View.INVISIBLE);
                Jzvd.releaseAllVideos();
                startAirplay(currentTime);
            }
        }
    }


    /**
     * Requests storage read and write permissions with request code 1. When granted, it starts the
     * download for the selected type if its URL is non-empty and disables both buttons until the
     * download handler enables them again; when denied, it shows a toast.
     */
    private void downloadPaper() {
        IPermission.Permission.init(getSupportFragmentManager())
                .want(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check(1 /*请求码*/, new IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(IPermission permission, int requestCode) {
                        if (downloadType == 1 && !TextUtils.isEmpty(classDetailBean.getVideoinfo().getCourseware())) {
                            DownloadManager.getInstance().download(classDetailBean.getVideoinfo().getCourseware());
                            bindingView.tvDownloadJy.setEnabled(false);
                            bindingView.tvDownloadHomework.setEnabled(false);
                        } else if (downloadType == 2 && !TextUtils.isEmpty(classDetailBean.getVideoinfo().getHomework())) {
                            DownloadManager.getInstance().download(classDetailBean.getVideoinfo().getHomework());
                            bindingView.tvDownloadJy.setEnabled(false);
                            bindingView.tvDownloadHomework.setEnabled(false);
                        }
                    }

                    @Override
                    public void onPermissionsDenied(IPermission permission, int requestCode) {
                        ToastUtils.show(getBaseContext(), "拒绝权限将无法使用下载功能");
                    }
                });
    }

    /**
     * Runs on a new thread and deletes only the renamed copies, <name>(课程讲义) and <name>(课后作业) with
     * their URL extensions; the MD5-named downloads stay. It does nothing if the page never
     * loaded.
     */
    private void deletefile() {
        new Thread(() -> {
            if (classDetailBean == null) {
                return;
            }
            String sourcePath1 = classDetailBean.getVideoinfo().getName() + "(课程讲义)";
            String sourcePath2 = classDetailBean.getVideoinfo().getName() + "(课后作业)";
            // Each copy is deleted only when its courseware or homework exists.
            if (!TextUtils.isEmpty(classDetailBean.getVideoinfo().getCourseware())) {
                String filePath1 = Constant.FILE_PATH + File.separator + sourcePath1 + classDetailBean.getVideoinfo().getCourseware().substring(classDetailBean.getVideoinfo().getCourseware().lastIndexOf("."));
                File f1 = new File(filePath1);
                if (f1.exists()) {
                    f1.delete();
                }
            }
            if (!TextUtils.isEmpty(classDetailBean.getVideoinfo().getHomework())) {
                String filePath2 = Constant.FILE_PATH + File.separator + sourcePath2 + classDetailBean.getVideoinfo().getHomework().substring(classDetailBean.getVideoinfo().getHomework().lastIndexOf("."));
                File f2 = new File(filePath2);
                if (f2.exists()) {
                    f2.delete();
                }
            }
        }).start();
    }

    /**
     * Sends the course cid and downloadType to the server first; the permission check and download
     * start only after that call succeeds. The progress dialog opened here stays up until a
     * download event or a failure closes it.
     */
    private void EntranceDownload() {
        mProgressUtils.showProgressDialog();

        Observable homeObservable = HttpMethods.getInstance().getHttpApi().EntranceDownload(classDetailBean.getVideoinfo().getCid() + "", downloadType + "");
        OnNetCallback homeBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base result) {
                downloadPaper();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(homeObservable, homeBack);
    }

    /**
     * Called by the player's share button.
     */
    @Override
    public void share() {
        showDialog();
    }


    /**
     * Builds a MobLink scene for path "video/detail", with the id under both "videoId" and "Id",
     * and asks for a link id. On success it opens the share dialog with a link made from id,
     * fromType and the course cid; the returned object is not used, and errors are ignored.
     */
    private void showDialog() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("startPage", "http://share-start.example/");
        hashMap.put("videoId", id);
        hashMap.put("Id", id);

        Scene scene = new Scene();
        scene.path = "video/detail";
        scene.params = hashMap;
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object o) {
                ShareDialog shareDialog = ShareDialog.newInstance(true);
                shareDialog.showURL(classDetailBean.getVideoinfo().getName(), "好课有你", HttpUrl.HTML_SHARE_HOST + "yike/video-detail?id=" + id + "&fromtype=" + fromType + "&cid=" + classDetailBean.getVideoinfo().getCid());
                shareDialog.show(getSupportFragmentManager(), "share");
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Takes the id and the cid from a restored scene. A cid that is non-empty and not "0" selects
     * the class flow, so "0" gives fromType 1. Only the fields change; no request is sent here.
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        HashMap<String, Object> params = scene.getParams();
        id = (String) params.get("Id");
        classId = (String) params.get("cid");
        if (!VMStr.isEmpty(classId) && !classId.equals("0")) {
            fromType = 2;
        } else {
            fromType = 1;
        }
    }

    /**
     * The new intent replaces the current one, so getIntent returns it, and it is then passed to
     * MobLink to deliver any scene it carries.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    /**
     * Called when playback ends. If the seek bar is past 50, the position is reported once;
     * isEndPlay stops later calls from reporting again.
     */
    @Override
    public void endPlay() {
        if (mMyJzvdStd.progressBar.getProgress() > 50) {
            if (!isEndPlay) {
                transPlayTime();
                isEndPlay = true;
            }
        }
    }
}
