/*
 * Lists a question's answer options. Each row shows the serial as plain text and the option body
 * through RichText, with borders off, clicks disabled, images scaled fit_xy and auto-fix enabled.
 * No click handling is attached, so the rows are display-only.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.StartAnswerData;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class CameraResultAdapter extends BaseAdapter<StartAnswerData.QuestionstypelistData.QuestionchoiceData> {

    public CameraResultAdapter(@Nullable List<StartAnswerData.QuestionstypelistData.QuestionchoiceData> data) {
        super(R.layout.listitem_error_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StartAnswerData.QuestionstypelistData.QuestionchoiceData item) {
        TextView tv_serial = holder.getView(R.id.tv_serial);
        TextView tv_option = holder.getView(R.id.tv_option);
        tv_serial.setText(item.serial);
        // A new RichText render is started for the option text on every bind, into the same
        // recycled view.
        RichText.from(item.options)
                .bind(mContext)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE,Integer.MIN_VALUE)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .autoFix(true)
                .into(tv_option);

    }
}
