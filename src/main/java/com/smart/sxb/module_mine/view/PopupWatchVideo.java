/*
 * Shows a full-screen popup that takes a video code for one course entry and sends it with the
 * lesson's date, class hour and entry id. On success it closes and reads the video details from
 * the response. It then initialises the Business singleton and opens MyMediaPlayActivity, passing
 * the token, device id and channel id as extras. The constructor wires the close and confirm
 * clicks; requests are registered with addDisposable and released by onBeforeDismiss.
 */
package com.smart.sxb.module_mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBasePopup;
import com.smart.sxb.bean.CurriculumData;
import com.smart.sxb.business.Business;
import com.smart.sxb.module_mine.activity.MyMediaPlayActivity;
import com.smart.sxb.module_mine.bean.VideoInfo;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 提交视频验证码的弹框界面
 */
public class PopupWatchVideo extends XYDBasePopup implements View.OnClickListener {
    private Context context;
    private View popupView;
    private ImageView iv_close;
    private TextView tv_get_code;
    private EditText et_code;
    private TextView tv_confirm;
    private CurriculumData.CourselistData item;

    /**
     * 构造函数
     *
     * @param context
     */
    public PopupWatchVideo(Context context, CurriculumData.CourselistData item) {
        super(context);
        this.context = context;
        this.item = item;
        // Views are bound only when onCreateContentView has already set popupView; it has no field
        // initialiser, so a value set during super(context) is kept.
        if (popupView != null) {
            //全屏幕
            setPopupWindowFullScreen(true);
            iv_close = popupView.findViewById(R.id.iv_close);
            tv_get_code = popupView.findViewById(R.id.tv_get_code);
            tv_confirm = popupView.findViewById(R.id.tv_confirm);
            et_code = popupView.findViewById(R.id.et_code);

            iv_close.setOnClickListener(this);
            tv_get_code.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
        }
    }

    /**
     * 设置点击操作
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        if (view.getId() == R.id.tv_confirm) {
            String verify = MyTools.getEdittextStr(et_code);
            // An empty code stops with a toast before the progress dialog opens or any request is
            // sent.
            if (ObjectHelper.isEmpty(verify)) {
                ToastUtils.show(App.getAppContext(), "请输入验证码");
                return;
            }

            ProgressUtils progress = new ProgressUtils(context);
            progress.showProgressDialog("提交中");
            // The item gives only the day of the month. Its lesson lies in this week or the next,
            // so the first such day from six days back gives the year and month.
            DateTime day = new DateTime().minusDays(6);
            while (day.getDayOfMonth() != Integer.parseInt(item.day)) day = day.plusDays(1);
            // For example, on the 28th with item.day "2", the walk starts on the 22nd, passes the
            // month end and reaches the 2nd of the next month, so that month's year and month
            // prefix "-2"; the day text is appended unpadded as given.
            String date = day.toString("yyyy-MM") + "-" + item.day;
            Map<String, Object> map = new HashMap<>();
            map.put("date", date);
            map.put("several", item.classhours);
            map.put("cuid", item.id);
            // The code typed by the user is sent under the key "password".
            map.put("password", verify);
            Observable observable = HttpMethods.getInstance().getHttpApi().usersVideoVerification(map);
            OnNetCallback verifyCallback = new OnNetCallback() {
                @Override
                protected void onSuccess(Base base) {
                    // The progress dialog and popup close first; the rest only reads the response
                    // and launches playback through the saved context.
                    progress.dismissProgressDialog();
                    PopupWatchVideo.this.dismiss();

                    // videoinfo is read from the JSON in the response's data, and the three extras
                    // below come from this object.
                    VideoInfo videoInfo = JSON.parseObject(base.getData()).getObject("videoinfo", VideoInfo.class);
                    // The Business singleton is initialised with app credentials and a host before
                    // the activity that follows is started.
                    Business.getInstance().init("YOUR_APP_ID",
                            "YOUR_APP_SECRET", "openapi.lorreno.cn:443");
                    Intent intent = new Intent(PopupWatchVideo.this.context, MyMediaPlayActivity.class);
                    intent.putExtra("Lc_Token", videoInfo.getToken());
                    intent.putExtra("Lc_Device_Id", videoInfo.getDeviceid());
                    intent.putExtra("Lc_Channel_Id", videoInfo.getChannelid());
                    PopupWatchVideo.this.context.startActivity(intent);
                }

                // On failure only the toast and dialog change; the popup stays open so another
                // code can be entered.
                @Override
                protected void onFault(String error) {
                    ToastUtils.show(App.getAppContext(), error);
                    progress.dismissProgressDialog();
                }
            };
            addDisposable(verifyCallback);
            HttpMethods.getInstance().toSubscribe(observable, verifyCallback);

        }
    }

    /**
     * 创建popup界面
     *
     * @return
     */
    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.mine_popup_watch_video);
        return popupView;
    }

    /**
     * popup窗口销毁时,销毁对象
     *
     * @return
     */
    @Override
    public boolean onBeforeDismiss() {
        // Releases the verification request registered in onClick whenever the popup closes.
        dispose();
        return super.onBeforeDismiss();
    }

}
