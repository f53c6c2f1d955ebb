/*
 * Renders the home screen as a multi-type list of MyHomeData sections, and each section binds its
 * own child list of opening-class beans. The caller registers layouts by passing the data to
 * addItemType, which maps each item type to one of three layouts. convert then sends each view
 * type to one of four binders. Types 1 and 2 fill a horizontal RecyclerView with TbStyleAdapter or
 * RushStyleAdapter, and types 3 and 4 fill a NestFullListView through an inline adapter. Every
 * binder wires the section's more link to HomeTypeActivity with the section's hid, type and title,
 * and row clicks open a course detail screen.
 */
package com.smart.sxb.module_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.JSpanableStringUtil;
import com.smart.sxb.R;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.activity.home.course.HomeTypeActivity;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.mydata.MyHomeData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.view.FullListView.NestFullListView;
import com.smart.sxb.view.FullListView.NestFullListViewAdapter;
import com.smart.sxb.view.FullListView.NestFullViewHolder;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<MyHomeData, BaseViewHolder> {
    public HomeAdapter(Context context, List<MyHomeData> data) {
        super(data);
    }

    /**
     * Maps each item's type to a layout: negative types get the no-more layout, 0 to 2 the title
     * layout, and 3 or more the nested layout. Types must be registered before the list creates
     * holders for them. Because the layout depends only on the type, an item that repeats a type
     * maps it to the same layout again.
     */
    public void addItemType(List<MyHomeData> data) {
        for (MyHomeData data1 : data) {
            if (data1.itemType < 0) {
                addItemType(data1.itemType, R.layout.home_rv_item_no_more);
            } else if (data1.itemType < 3) {
                addItemType(data1.itemType, R.layout.home_rv_item_common_title);
            } else {
                addItemType(data1.itemType, R.layout.home_rv_item_common_nested);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, final MyHomeData item) {
        // Only view types 1 to 4 get data bound. Type 0 and negative types keep their inflated
        // layout unchanged.
        switch (helper.getItemViewType()) {
            case 1:
                TbItemStyle(item, helper);
                break;
            case 2:
                RushItemStyle(item, helper);
                break;
            case 3:
                RealItemStyle(item, helper);
                break;
            case 4:
                basicItemStyle(item, helper);
                break;
        }
    }


    /**
     * Binds a type 1 section: the title, the optional more link, and a horizontal list of
     * TbStyleAdapter cards built from data.list. A new layout manager and adapter are created on
     * each bind, so a recycled holder always shows the current section's list.
     */
    private void TbItemStyle(final MyHomeData data, BaseViewHolder helper) {
        helper.setNestView(R.id.cl_multi);
        helper.setVisible(R.id.tv_more, data.hasMore);
        helper.setText(R.id.tv_title, data.commonTitle);
        RecyclerView recyclerView = helper.getView(R.id.rv);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TbStyleAdapter tbStyleAdapter = new TbStyleAdapter(data.list);
        recyclerView.setAdapter(tbStyleAdapter);
        // The lambda captures this bind's data. Setting the listener again on rebind replaces the
        // earlier one, so a recycled row opens its current section.
        helper.getView(R.id.tv_more).setOnClickListener(view -> {
            HomeTypeActivity.laucherActivity(mContext, data.hid, data.itemType, data.commonTitle);
        });
    }

    /**
     * Matches the type 1 binder except that the cards come from RushStyleAdapter.
     */
    private void RushItemStyle(final MyHomeData data, BaseViewHolder helper) {
        helper.setNestView(R.id.cl_multi);
        helper.setText(R.id.tv_title, data.commonTitle);
        helper.setVisible(R.id.tv_more, data.hasMore);
        RecyclerView recyclerView = helper.getView(R.id.rv);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RushStyleAdapter rushStyleAdapter = new RushStyleAdapter(data.list);
        recyclerView.setAdapter(rushStyleAdapter);
        helper.getView(R.id.tv_more).setOnClickListener(view -> {
            HomeTypeActivity.laucherActivity(mContext, data.hid, data.itemType, data.commonTitle);
        });
    }


    /**
     * Binds a type 3 section into a NestFullListView, one listitem_real_style row per element of
     * data.list.
     */
    private void RealItemStyle(MyHomeData data, BaseViewHolder helper) {
        helper.setNestView(R.id.cl_multi);
        helper.setText(R.id.tv_title, data.commonTitle);
        helper.setVisible(R.id.tv_more, data.hasMore);
        NestFullListView nestFullListView = helper.getView(R.id.rv);
        helper.getView(R.id.tv_more).setOnClickListener(view -> {
            HomeTypeActivity.laucherActivity(mContext, data.hid, data.itemType, data.commonTitle);
        });
        nestFullListView.setAdapter(new NestFullListViewAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean>(R.layout.listitem_real_style, data.list) {
            @Override
            public void onBind(int pos, final HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean openingclasslistBean, NestFullViewHolder holder) {
                TextView mTvSubject = holder.getView(R.id.tv_subject);
                ImageView mIvTeacherImage = holder.getView(R.id.iv_teacher_image);
                // resetTitle indents the title by two tabs per character of coursename, plus two
                // more.
                holder.setText(R.id.tv_title, resetTitle(openingclasslistBean.coursename, openingclasslistBean.name));
                mTvSubject.setText(openingclasslistBean.coursename);
                holder.setText(R.id.tv_openingdate, openingclasslistBean.gradename);
                holder.setText(R.id.tv_hoursnumber, openingclasslistBean.hoursnumber);
                // isread 0 and 1 each get their own label text and color. Any other value hides
                // tv_state, which also removes a label left on the row by an earlier bind.
                if (openingclasslistBean.isread == 0) {
                    holder.setText(R.id.tv_state, "等待老师阅卷");
                    holder.setTextColor(R.id.tv_state, Color.parseColor("#FF6043"));
                    holder.setVisible(R.id.tv_state,true);
                } else if (openingclasslistBean.isread == 1) {
                    holder.setText(R.id.tv_state, "查看报告");
                    holder.setTextColor(R.id.tv_state, Color.parseColor("#32B2FC"));
                    holder.setVisible(R.id.tv_state,true);
                } else {
                    holder.setVisible(R.id.tv_state,false);
                }
                // Only the first teacher's image is shown; an empty list clears the view and its
                // pending load.
                if (openingclasslistBean.classteacherlist.size() > 0) {
                    GlideUtil.loadImage(mContext, openingclasslistBean.classteacherlist.get(0).image, mIvTeacherImage);
                } else {
                    Glide.with(mContext).clear(mIvTeacherImage);
                }
                // Event 1050 is posted first, then the detail screen is opened with oid turned
                // into a string by concatenation.
                holder.getConvertView().setOnClickListener(view -> {
                    EventBusUtils.post(new EventMessage<>(1050, true));
                    CoursesDetailsActivity.laucherActivity(mContext, openingclasslistBean.oid + "");
                });
            }
        });
    }


    /**
     * Binds a type 4 section: each listitem_basic_style row shows course text, a price and a
     * horizontal teacher list, and a click opens HomeType4Activity.
     */
    private void basicItemStyle(MyHomeData data, BaseViewHolder helper) {
        helper.setNestView(R.id.cl_multi);
        helper.setText(R.id.tv_title, data.commonTitle);
        helper.setVisible(R.id.tv_more, data.hasMore);
        NestFullListView nestFullListView = helper.getView(R.id.rv);
        nestFullListView.setAdapter(new NestFullListViewAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean>(R.layout.listitem_basic_style, data.list) {
            @Override
            public void onBind(int pos, final HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean openingclasslistBean, NestFullViewHolder holder) {

                RecyclerView mRvTeacher = holder.getView(R.id.rv_teacher);
                TextView mTvPrice = holder.getView(R.id.tv_price);
                TextView money = holder.getView(R.id.tv_money_basic);
                mRvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Appending "" turns each value into a String, so a null field shows as the text
                // "null".
                holder.setText(R.id.tv_subject, openingclasslistBean.coursename + "");
                holder.setText(R.id.tv_title, resetTitle(openingclasslistBean.coursename, openingclasslistBean.name));
                holder.setText(R.id.tv_openingdate, openingclasslistBean.gradename + "");
                holder.setText(R.id.tv_hoursnumber, openingclasslistBean.hoursnumber + "");
                // Only a price of exactly "0" takes the fixed text at size 15. Any other price is
                // shown as the currency sign, the price and a suffix.
                if ("0".equals(openingclasslistBean.price)) {
                    money.setTextSize(15);
                    money.setText("免费试学");
                } else {
                    // The enlarged span starts at index 1, just after the currency sign, and its
                    // end is the price length plus 1. For price "99" the text is "¥99起" and the
                    // span runs from 1 to 3 at size 20.
                    money.setText(new JSpanableStringUtil(mContext, "¥" + openingclasslistBean.price + "起").setTextSize(1, openingclasslistBean.price.length() + 1, 20));
                }
                // A fresh TeacherImageAdapter on each bind keeps the teacher heads in step with
                // the recycled row.
                mRvTeacher.setAdapter(new TeacherImageAdapter(openingclasslistBean.classteacherlist));
                holder.getConvertView().setOnClickListener(view -> {
                    // The request body is passed as JSON text, for example {"oid":12} for oid 12,
                    // together with TYPE4_URL and the class name.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("oid", openingclasslistBean.oid);
                    HomeType4Activity.laucherActivity(mContext, jsonObject.toJSONString(), HttpUrl.TYPE4_URL, openingclasslistBean.name);
                });

            }
        });

        // Same more-link wiring as the other section binders.
        helper.getView(R.id.tv_more).setOnClickListener(view -> {
            HomeTypeActivity.laucherActivity(mContext, data.hid, data.itemType, data.commonTitle);
        });
    }

    /**
     * Builds two tabs, plus two more per character of subject, followed by name. A two-character
     * subject gives six tabs before the name, and an empty subject gives two.
     */
    private String resetTitle(String subject, String name) {
        StringBuffer sB = new StringBuffer("\t\t");
        for (int i = 0; i < subject.length(); i++) {
            sB.append("\t\t");
        }
        return sB.append(name).toString();
    }
}
