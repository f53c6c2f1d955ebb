/*
 * Shows a full-screen popup for one course entry and sends a leave request for it. The constructor
 * fills in the course fields. Based on the entry's isleave and leavestatus, it either offers a
 * reason box with a submit button or hides the box and shows a disabled status label. onClick
 * checks the typed reason, builds the request from the entry and posts it. On success it marks the
 * entry as requested and hands it, with its list position, to the listener set through
 * setIOnLeaveListener; onBeforeDismiss disposes the registered requests when the popup closes.
 */
package com.smart.sxb.module_mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBasePopup;
import com.smart.sxb.bean.CurriculumData;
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
 * 提交请假申请的弹框界面
 */
public class PopupLeave extends XYDBasePopup implements View.OnClickListener {
    private Context context;
    private View popupView;
    private ImageView iv_close;
    private TextView tv_subject;
    private TextView tv_teacher;
    private TextView tv_room_num;
    private TextView tv_open_time;
    private TextView tv_commit;

    private EditText et_leave_reason;
    /**
     * Course entry shown and submitted; the same object is changed in place (isleave set to 1) on
     * success and passed back to the listener.
     */
    private CurriculumData.CourselistData item;
    /**
     * Position of the entry in the caller's list, handed back unchanged to the listener together
     * with the entry.
     */
    private int pos;
    private LinearLayout ll_leave_title;
    private LinearLayout ll_leave_content;

    /**
     * 构造函数
     *
     * @param context
     */
    public PopupLeave(Context context, CurriculumData.CourselistData item, int pos) {
        super(context);
        this.context = context;
        this.item = item;
        this.pos = pos;
        // popupView is filled by onCreateContentView and has no field initialiser, so a value set
        // while super(context) runs is kept; the views are looked up and wired only when it is
        // non-null here.
        if (popupView != null) {
            //全屏幕
            setPopupWindowFullScreen(true);
            iv_close = popupView.findViewById(R.id.iv_close);
            tv_subject = popupView.findViewById(R.id.tv_subject);
            tv_teacher = popupView.findViewById(R.id.tv_teacher);
            tv_room_num = popupView.findViewById(R.id.tv_room_num);
            tv_open_time = popupView.findViewById(R.id.tv_open_time);
            tv_commit = popupView.findViewById(R.id.tv_commit);
            et_leave_reason = popupView.findViewById(R.id.et_leave_reason);
            ll_leave_title = popupView.findViewById(R.id.ll_leave_title);
            ll_leave_content = popupView.findViewById(R.id.ll_leave_content);

            iv_close.setOnClickListener(this);
            tv_commit.setOnClickListener(this);

            tv_subject.setText(item.coursename);
            tv_teacher.setText(item.teachername);
            tv_room_num.setText(item.roomname);
            tv_open_time.setText(item.time);
            // isleave 0 means no request yet, so the reason box stays and the button submits. For
            // a sent request, leavestatus 0 and 2 hide the reason area and disable the button; any
            // other leavestatus keeps the layout's button text and leaves the button enabled.
            if (item.isleave == 0) {
                tv_commit.setText("提交");
            } else {
                if (item.leavestatus == 0) {
                    tv_commit.setText("审核中");
                    ll_leave_title.setVisibility(View.GONE);
                    ll_leave_content.setVisibility(View.GONE);
                    tv_commit.setEnabled(false);
                }
                if (item.leavestatus == 2) {
                    tv_commit.setText("已拒绝");
                    ll_leave_title.setVisibility(View.GONE);
                    ll_leave_content.setVisibility(View.GONE);
                    tv_commit.setEnabled(false);
                }
            }

            // All three callbacks are empty, so typing has no effect until submit reads the text.
            et_leave_reason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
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
        // The two id checks are separate, but a view has one id, so at most one branch runs per
        // click.
        if (view.getId() == R.id.tv_commit) {
            String reason = MyTools.getEdittextStr(et_leave_reason);
            // An empty reason stops here with a toast, before the progress dialog or any request
            // is made.
            if (ObjectHelper.isEmpty(reason)) {
                ToastUtils.show(App.getAppContext(), "请输入请假原因!");
                return;
            }

            ProgressUtils progress = new ProgressUtils(context);
            progress.showProgressDialog("提交中");
            // The item gives only the day of the month. Its lesson lies in this week or the next,
            // so the first such day from six days back gives the year and month.
            DateTime day = new DateTime().minusDays(6);
            while (day.getDayOfMonth() != Integer.parseInt(item.day)) day = day.plusDays(1);
            // item.day is appended as given, so its padding decides the final form, and a
            // non-numeric day makes parseInt throw. Example: on the 3rd of a month, with item.day
            // "30", the walk starts late in the previous month and meets its 30th first, so that
            // month's year and month prefix "-30".
            String date = day.toString("yyyy-MM") + "-" + item.day;
            Map<String, Object> map = new HashMap<>();
            map.put("date", date);
            map.put("several", item.classhours);
            map.put("cuid", item.id);
            map.put("reason", reason);
            Observable observable = HttpMethods.getInstance().getHttpApi().usersAccountLeave(map);
            OnNetCallback leaveCallback = new OnNetCallback() {
                @Override
                protected void onSuccess(Base base) {
                    //通知监听者刷新数据
                    if (mIOnLeaveListener != null) {
                        // isleave is updated only when a listener is set; without one the entry
                        // keeps its old value.
                        item.isleave = 1;
                        mIOnLeaveListener.leave(item, pos);
                    }
                    progress.dismissProgressDialog();
                    ToastUtils.show(App.getAppContext(), "请假申请已提交,请等待老师审核");
                    PopupLeave.this.dismiss();
                }

                // On failure only the toast and progress dialog change; the popup stays open with
                // the typed reason so it can be sent again.
                @Override
                protected void onFault(String error) {
                    ToastUtils.show(App.getAppContext(), error);
                    progress.dismissProgressDialog();
                }
            };
            // Registering the callback lets the dispose() call in onBeforeDismiss cover this
            // request if the popup closes first.
            addDisposable(leaveCallback);
            HttpMethods.getInstance().toSubscribe(observable, leaveCallback);
        }
    }

    /**
     * 创建popup界面
     *
     * @return
     */
    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.mine_popup_leave);
        return popupView;
    }

    //--***************************回调接口*******************************
    private IOnLeaveListener mIOnLeaveListener;

    /**
     * 请假监听接口
     */
    public interface IOnLeaveListener {
        void leave(CurriculumData.CourselistData data, int pos);
    }

    public void setIOnLeaveListener(IOnLeaveListener iOnLeaveListener) {
        this.mIOnLeaveListener = iOnLeaveListener;
    }

    /**
     * popup窗口销毁时,销毁对象
     *
     * @return
     */
    @Override
    public boolean onBeforeDismiss() {
        // dispose() runs before the base handling on every close, including the dismiss at the end
        // of onSuccess, releasing requests added with addDisposable.
        dispose();
        return super.onBeforeDismiss();
    }
}
