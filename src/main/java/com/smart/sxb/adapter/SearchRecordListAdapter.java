/*
 * Binds each search record into a row that shows either an image-search layout or a voice-search
 * layout, chosen by the record's type. Both layouts get their texts on every bind, and only the
 * visibility switch decides which one the user sees. A row tap opens CameraResultActivity with the
 * record's fields. The row's button passes the record's sid as a string to the listener registered
 * through setmButtonClickListener.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.bean.SearchResultData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class SearchRecordListAdapter extends BaseAdapter<SearchResultData> {

    /**
     * The click handler does not null-check this listener, so it must be set before any row button
     * is pressed.
     */
    private onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public SearchRecordListAdapter(@Nullable List<SearchResultData> data) {
        super(R.layout.listitem_search_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResultData item) {

        LinearLayout ll_iamge_search = helper.getView(R.id.ll_iamge_search);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ImageView iv_image = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_subject_title, item.courses);
        // The count is formatted with %s, so it prints through its string form; for example, count
        // 3 becomes "3个答案".
        helper.setText(R.id.tv_num, String.format("%s个答案", item.count));
        helper.setText(R.id.tv_time, item.updatetime);
        GlideUtil.loadImageAllCircle(mContext, item.image, R.mipmap.ic_default_vip, 1, iv_image);
        RelativeLayout ll_vioce_search = helper.getView(R.id.ll_vioce_search);
        helper.setText(R.id.tv_vioce_subject, item.courses);
        helper.setText(R.id.tv_vioce_title, item.searchs);
        helper.setText(R.id.tv_v_num, String.format("%s个答案", item.count));
        helper.setText(R.id.tv_v_time, item.updatetime);
        // Rows are recycled, so both branches set the visibility of both layouts. Type 1 shows the
        // image layout, and every other type shows the voice layout.
        if (item.type == 1) {
            ll_iamge_search.setVisibility(View.VISIBLE);
            ll_vioce_search.setVisibility(View.GONE);
        } else {
            ll_vioce_search.setVisibility(View.VISIBLE);
            ll_iamge_search.setVisibility(View.GONE);
        }
        StateButton submitBtn = helper.getView(R.id.submitBtn);
        // Listeners are set again on each bind, so a recycled row reports the item it shows now,
        // not the one it showed earlier.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(String.valueOf(item.sid));
            }
        });

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                if (item.type == 1) {
                    // For type 1 the stored image fills both image arguments, while other types
                    // pass empty strings there.
                    CameraResultActivity.laucherActivity(mContext, item.type, item.searchs, item.image, item.image, String.valueOf(item.sid));
                } else {
                    CameraResultActivity.laucherActivity(mContext, item.type, item.searchs, "", "", String.valueOf(item.sid));
                }

            }
        });

    }

    public interface onButtonClickListener {
        void onClick(String sid);
    }

}
