/*
 * Lists a sub-question's answer options, using its cserial and coptions fields. Each row shows the
 * serial as plain text and renders the option body through RichText, with borders off, clicks
 * disabled, fit_xy image scaling and auto-fix.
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

public class CameraResultItemAdapter extends BaseAdapter<StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData> {

    public CameraResultItemAdapter(@Nullable List<StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData> data) {
        super(R.layout.listitem_error_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData item) {
        TextView tv_serial = holder.getView(R.id.tv_serial);
        TextView tv_option = holder.getView(R.id.tv_option);
        tv_serial.setText(item.cserial);

        // The option body is rendered again on every bind, and because clicks are disabled,
        // tapping a link or image in the text does nothing.
        RichText.from(item.coptions)
                .bind(mContext)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .autoFix(true)
                .into(tv_option);

    }
}
