/*
 * Shows a small dialog with a title text and an image. Tapping the image opens a report page in
 * WebviewActivity, built from id and cid, and closes the dialog. showDialog creates it, sets the
 * three values through setters and shows it under the tag "report"; setLayoutId names the layout
 * and initView binds the views.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.WebviewActivity;

public class ReportDialog extends AbsDialog implements View.OnClickListener {


    private TextView mTextView;
    private ImageView mImageView;
    private String title;
    /**
     * These values live only in fields set before show(), not in fragment arguments, so a fragment
     * recreated by the system starts with them null.
     */
    private String id;
    private String cid;

    public static void showDialog(FragmentManager fm, String title,String id,String cid) {
        ReportDialog dialog = new ReportDialog();
        dialog.setTitle(title);
        dialog.setId(id);
        dialog.setCid(cid);
        dialog.show(fm, "report");
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The current time in milliseconds is added as the time parameter, so each click builds a
        // different URL.
        String url = String.format("http://app.example//smdtest/myreport?stuarrangeid=%s&time=%s", id, System.currentTimeMillis());
        WebviewActivity.laucherActivity(getActivity(), url,cid);
        dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
        //getDialog()获得的对象其实是Dialog的子类对象
        getDialog().getWindow().setBackgroundDrawable(null);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView(Dialog dialog, View v) {
        mTextView = (TextView) v.findViewById(R.id.tv_content);
        mImageView = (ImageView) v.findViewById(R.id.iv_see_report);
        mImageView.setOnClickListener(this);
        mTextView.setText(title);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_report_live;
    }
}
