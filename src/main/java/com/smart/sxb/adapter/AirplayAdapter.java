/*
 * Lists discovered cast devices from the screen library. Each row shows only the friendly name
 * read from the device's details, and this adapter sets no click handling.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.List;

public class AirplayAdapter extends BaseQuickAdapter<ClingDevice, BaseViewHolder> {

    public AirplayAdapter(@Nullable List<ClingDevice> data) {
        super(R.layout.item_airplay_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClingDevice item) {
        TextView tv_device_name=helper.getView(R.id.tv_device_name);
        tv_device_name.setText(item.getDevice().getDetails().getFriendlyName());

    }
}
