/*
 * Binds each saved address into an item_address_manage row showing the contact with phone, a
 * default-address tag and the full address, and reports taps on the arrow icon through the
 * adapter's child-click listener.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.MyAddressBean;

import java.util.List;

/**
 * 用途：地址管理适配器
 */
public class AddressManageAdapter extends BaseQuickAdapter<MyAddressBean.AddresslistBean, BaseViewHolder> {

    public AddressManageAdapter(@Nullable List<MyAddressBean.AddresslistBean> data) {
        super(R.layout.item_address_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.AddresslistBean item) {
        // A tab character separates the contact name from the phone number on one line.
        helper.setText(R.id.tv_name, item.getContacts() + "\t" + item.getPhone());
        // Only an isdefault value of exactly 1 shows the tag; any other value hides it.
        helper.setVisible(R.id.tv_tag, item.getIsdefault() == 1);
        // District and detailed address are joined directly, with no separator between them.
        helper.setText(R.id.tv_address, item.getDistrict() + item.getDetailed());
        helper.addOnClickListener(R.id.iv_arrow);
    }
}
