/*
 * Builds a page of mixed rows from MyVideoList items: titles, a hot-course grid, a newest-course
 * grid and a static footer, each chosen by the item's view type. The two grid rows each host a
 * nested two-column RecyclerView with its own adapter, whose taps open the player for signed-in
 * users or the login screen otherwise.
 */
package com.smart.sxb.module_video.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.data.Video;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_video.PlayVideoActivity;
import com.smart.sxb.mydata.MyVideoList;
import com.smart.sxb.util.AppUtil;

import java.util.List;

public class VideoChildAdapter extends BaseMultiItemQuickAdapter<MyVideoList, BaseViewHolder> {
    public VideoChildAdapter(Context context, List data) {
        super(data);
        // Types 2 and 3 share the nested-list layout and differ only in which inner adapter
        // convert attaches; type 4 is a footer with nothing to bind.
        addItemType(1, R.layout.topic_rv_item_common_title);//标题
        addItemType(2, R.layout.common_nest_rv);//热门课程
        addItemType(3, R.layout.common_nest_rv);//最新课程
        addItemType(4, R.layout.home_rv_item_bottom);//底部
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoList item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                List<Video> hotVideoList = item.getList();
                helper.setNestView(R.id.item_check);
                // A new inner adapter and grid layout manager are made on every bind, so a
                // recycled row always shows the current item's videos.
                RecyclerView mHotRv = (RecyclerView) helper.getView(R.id.rv);
                HotVideoAdapter mHotVideoAdapter = new HotVideoAdapter(null);
                mHotRv.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
                mHotRv.setHasFixedSize(true);
                // Nested scrolling is off so the outer list does all scrolling and the inner grid
                // scrolls with it.
                mHotRv.setNestedScrollingEnabled(false);
                mHotRv.setAdapter(mHotVideoAdapter);
                // The data is set after the adapter is attached; the click handler below indexes
                // the same list, so positions match.
                mHotVideoAdapter.setNewData(hotVideoList);
                mHotVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Playing needs a signed-in user; the player gets the video's URL, name,
                        // cover image, id and an empty final argument.
                        if (AppUtil.isLogin()) {
                            PlayVideoActivity.launchActivity(mContext, hotVideoList.get(position).getUrl(),
                                    hotVideoList.get(position).getName(), hotVideoList.get(position).getImage(),
                                    hotVideoList.get(position).getVideoid(), "");
                        } else {
                            LoginActivity.launchActivity(mContext);
                        }
                    }
                });
                break;
            case 3:
                List<Video> videoList = item.getList();
                helper.setNestView(R.id.item_check);
                RecyclerView mNewRv = (RecyclerView) helper.getView(R.id.rv);
                NewVideoAdapter mNewVideoAdapter = new NewVideoAdapter(null);
                mNewRv.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
                mNewRv.setHasFixedSize(true);
                mNewRv.setNestedScrollingEnabled(false);
                mNewRv.setAdapter(mNewVideoAdapter);
                // Same setup as the hot grid, using the newest-course adapter and this item's
                // list.
                mNewVideoAdapter.setNewData(videoList);
                mNewVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // As in the hot grid, a tap opens the player only for a signed-in user,
                        // otherwise the login screen.
                        if (AppUtil.isLogin()) {
                            PlayVideoActivity.launchActivity(mContext, videoList.get(position).getUrl(),
                                    videoList.get(position).getName(), videoList.get(position).getImage(),
                                    videoList.get(position).getVideoid(), "");
                        } else {
                            LoginActivity.launchActivity(mContext);
                        }
                    }
                });
                break;
            case 4:
                // The footer layout is static, so nothing is bound for type 4.
                break;
        }
    }
}
