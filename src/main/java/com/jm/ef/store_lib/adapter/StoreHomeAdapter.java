/*
 * Drives the store home page as one vertical list of mixed sections. The constructor maps each
 * section type to a layout, and convert routes each item by its multiType to one of four binders.
 * Each binder builds a nested banner or list from that item's data. Because binders run on every
 * bind of a recycled holder, they rebuild nested adapters and listeners each time and guard only
 * steps that would pile up. Clicks open a web page, the category screen or a goods detail screen.
 */
package com.jm.ef.store_lib.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreHomeData;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.ui.activity.classify.GoodsClassifyActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.ui.activity.web.WebViewActivity;
import com.jm.ef.store_lib.util.ScrUtils;
import com.jm.ef.store_lib.view.GridSpacingItemDecoration;
import com.jm.ef.store_lib.view.banner.StoreBannerViewHolder;
import com.jm.ef.store_lib.view.hlist.HorizontalRecyclerview;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

public class StoreHomeAdapter extends BaseMultiItemQuickAdapter<StoreHomeData, BaseViewHolder> {

    public StoreHomeAdapter(List<StoreHomeData> data) {
        super(data);
        // Every type used by an item must be registered here. The switch in convert has no default
        // branch, so an unlisted type binds nothing.
        addItemType(StoreHomeData.BANNER, R.layout.item_store_home_banner);
        addItemType(StoreHomeData.MENU, R.layout.item_store_home_hlist);
        addItemType(StoreHomeData.NEW, R.layout.item_store_home_new);
        addItemType(StoreHomeData.RECOMMEND, R.layout.item_store_home_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeData item) {
        switch (item.multiType) {
            case StoreHomeData.BANNER:
                setBanner(helper, item);
                break;
            case StoreHomeData.MENU:
                setMenu(helper, item);
                break;
            case StoreHomeData.NEW:
                setNewList(helper, item);
                break;
            case StoreHomeData.RECOMMEND:
                setRecommend(helper, item);
                break;
        }
    }

    private void setBanner(BaseViewHolder helper, StoreHomeData item) {
        // With no banner data, the banner view is left unconfigured and is not started.
        if (null == item.data || item.data.isEmpty()) {
            return;
        }
        MZBannerView mzBanner = helper.getView(R.id.mz_banner);
        mzBanner.setIndicatorRes(R.drawable.ic_point_normal, R.drawable.ic_point_selected);
        mzBanner.setDelayedTime(5000);
        // The click index i is used directly on item.data, so it only lines up because the pages
        // below are set from that same list.
        mzBanner.setBannerPageClickListener((mzBasePagerAdapter, i) -> {
            String url = ((StoreHomeEntity.HomeviewBean.BannerlistBean) item.data.get(i)).getUrl();
            WebViewActivity.goWebviewActivity(mContext, url);
        });
        // Each page is built through the StoreBannerViewHolder constructor reference. Auto-play
        // starts only after the pages are in place.
        mzBanner.setPages(item.data, StoreBannerViewHolder::new);
        mzBanner.start();
    }

    private void setMenu(BaseViewHolder helper, StoreHomeData item) {
        HorizontalRecyclerview menu = helper.getView(R.id.hrv_type_list);
        // Five columns in a vertical grid make the menu wrap into rows of five. The menu adapter
        // sizes each cell to a fifth of the screen to match.
        menu.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        List<StoreHomeEntity.HomeviewBean.CategorylistBean> list = item.data;
        // trailing "more" entry, marked by cid -1; added only once so rebinding doesn't repeat it
        if (list.isEmpty() || list.get(list.size() - 1).cid != -1) {
            // The entry is added to item.data itself, which is what lets the check above see it on
            // the next bind.
            list.add(new StoreHomeEntity.HomeviewBean.CategorylistBean("", "更多", -1, R.drawable.ic_store_more));
        }
        StoreHomeMenuAdapter adapter = new StoreHomeMenuAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The extra entry opens the category screen at 0. Any other entry passes its own
            // position, so the third cell passes 2.
            if (adapter.getData().get(position).cid == -1) {
                GoodsClassifyActivity.goGoodsClassifyActivity(mContext, 0);
            } else {
                GoodsClassifyActivity.goGoodsClassifyActivity(mContext, position);
            }
        });
        menu.setAdapter(adapter);
    }

    private void setNewList(BaseViewHolder helper, StoreHomeData item) {
        HorizontalRecyclerview list = helper.getView(R.id.hrv_new_list);
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        StoreHomeNewAdapter adapter = new StoreHomeNewAdapter(item.data);
        // Opens the detail screen with the id of the item at the clicked position in item.data.
        adapter.setOnItemClickListener((adapter1, view, position) -> GoodsDetailActivity.goGoodsDetailActivity(mContext, ((StoreHomeEntity.HomeviewBean.CommoditylistBean) item.data.get(position)).getId()));
        list.setAdapter(adapter);
    }

    private void setRecommend(BaseViewHolder helper, StoreHomeData item) {
        RecyclerView recommend = helper.getView(R.id.mgv_list);
        recommend.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // The decoration stays on the recycled view while its adapter is replaced. Adding it only
        // when none exists stops the 10dp spacing from stacking on each rebind.
        if (recommend.getItemDecorationCount() <= 0) {
            recommend.addItemDecoration(new GridSpacingItemDecoration(2, ScrUtils.Dp2Px(mContext, 10), false));
        }
        StoreHomeRecommendAdapter adapter = new StoreHomeRecommendAdapter(item.data);
        // Here the id is read from the nested adapter's data rather than from item.data.
        adapter.setOnItemClickListener((adapter1, view, position) -> GoodsDetailActivity.goGoodsDetailActivity(mContext, adapter.getData().get(position).getId()));
        recommend.setAdapter(adapter);
    }
}
