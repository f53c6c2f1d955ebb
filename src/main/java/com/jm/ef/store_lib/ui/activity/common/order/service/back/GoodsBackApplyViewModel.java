/*
 * Holds the state of the return-request form and sends its two requests. The picture list keeps a
 * placeholder add tile last while fewer than nine pictures are chosen, and imgCount counts the
 * pictures before it. choosePic, setChoosedImg and deletePic all keep these two in step. Loading
 * the page data sets count and the reason list that showReason posts. ReturnsOrder checks the
 * chosen reason and remarks before submitting.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.back;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.AbsObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsBackApplyViewModel extends BaseViewModel {
    private GoodsBackApplyModel mModel;
    private MutableLiveData<ServicePageBean> mData;
    private MutableLiveData<List<ServicePageBean.ReturnsReasonListBean>> mReason;
    private MutableLiveData<Integer> imageSelect;

    private ServicePageBean.ReturnsReasonListBean mCurrentReason;
    private MutableLiveData<Integer> mCount;
    private MutableLiveData<List<ImageChooseBean>> mImageData;
    private MutableLiveData<List<ImageChooseBean>> mDeleteData;

    private List<ImageChooseBean> mImgList;
    /**
     * Quantity sent as "number"; it stays 1 until the page data arrives.
     */
    private int count = 1;
    /**
     * Number of real pictures, which occupy indexes 0 to imgCount - 1.
     */
    private int imgCount = 0;

    public GoodsBackApplyViewModel(@NonNull Application application) {
        super(application);
        mModel = new GoodsBackApplyModel();
        mData = new MutableLiveData<>();
        mCount = new MutableLiveData<>();
        mReason = new MutableLiveData<>();
        imageSelect = new MutableLiveData<>();
        mImgList = new ArrayList<>();
        mImageData = new MutableLiveData<>();
        mDeleteData = new MutableLiveData<>();
        getDefault();
    }

    public MutableLiveData<ServicePageBean> getData() {
        return mData;
    }

    public MutableLiveData<List<ServicePageBean.ReturnsReasonListBean>> getReason() {
        return mReason;
    }

    public MutableLiveData<Integer> getCount() {
        return mCount;
    }

    public MutableLiveData<List<ImageChooseBean>> getImageData() {
        return mImageData;
    }

    public MutableLiveData<Integer> getImageSelect() {
        return imageSelect;
    }

    public MutableLiveData<List<ImageChooseBean>> getDeleteData() {
        return mDeleteData;
    }

    public void setReason(ServicePageBean.ReturnsReasonListBean reason) {
        this.mCurrentReason = reason;
    }

    public void getDefault() {
        // Seeds the list with the placeholder tile, so the first observer shows only the add tile.
        mImgList.add(new ImageChooseBean("", true));
        mImageData.setValue(mImgList);
    }

    public void choosePic() {
        // Example: with 3 pictures the picker opens with a limit of 6; with 9 nothing is posted.
        if ((9 - imgCount) > 0) {
            imageSelect.postValue(9 - imgCount);
        }
    }

    public void setChoosedImg(List<File> files) {
        for (File file : files) {
            // Each picture goes just before the last entry, the placeholder, while the list has
            // fewer than 10 entries, so at most nine pictures plus the tile are held. Example: 7
            // pictures plus the tile make 8 entries, and two more files bring it to 10.
            if (mImgList.size() < 10) {
                imgCount = imgCount + 1;
                mImgList.add(mImgList.size() - 1, new ImageChooseBean(file.getPath(), false));
            }
        }

        // Nine images chosen: drop the trailing "add" placeholder
        if (mImgList.size() == 10) {
            imgCount = 9;
            mImgList.remove(mImgList.size() - 1);
        }

        mImageData.postValue(mImgList);
    }

    public void deletePic(int position) {
        mImgList.remove(position);
        imgCount = imgCount - 1;
        // Example: with nine pictures and no tile, deleting one leaves eight with a picture last,
        // so the tile is added back. If the tile was still present, the last entry is the tile and
        // nothing is added.
        if (!TextUtils.isEmpty(mImgList.get(mImgList.size() - 1).filePath))
            mImgList.add(new ImageChooseBean("", true));
        mDeleteData.postValue(mImgList);
    }

    public void showReason() {
        // Nothing is posted until the page data has loaded, so a tap on the reason row before then
        // opens no dialog.
        if (mData.getValue() != null)
            mReason.postValue(mData.getValue().getReturnsreasonlist());
    }

    public void ReturnsOrderView(String orderNumber, String commodityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("commodityId", commodityId);
        // The same type value 1 is also sent by ReturnsOrder.
        map.put("type", 1);

        mModel.ReturnsOrderView(map, new AbsObserver<ServicePageBean>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(ServicePageBean bean) {
                // count comes from the item's number in the response; it is shown on the page and
                // later sent as the return quantity.
                count = bean.getCommodityinfo().getNumber();
                mCount.postValue(count);
                mData.postValue(bean);
            }

            @Override
            protected void onErrorRequest(Throwable throwable) {

            }
        });
    }

    public void ReturnsOrder(String orderNumber, String commodityId, String remarks) {
        // Checked in order: a missing reason is reported before empty remarks, and either one
        // stops the request.
        if (mCurrentReason == null) {
            pageChange(UIState.TOAST, "请选择退货原因");
            return;
        } else if (TextUtils.isEmpty(remarks)) {
            pageChange(UIState.TOAST, "请输入退货说明");
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNumber", orderNumber);
            map.put("commodityId", commodityId);
            map.put("number", count);
            map.put("reasonId", mCurrentReason.getId());
            map.put("type", 1);
            map.put("remarks", remarks);
            // Only the pictures are passed to the request, without the placeholder tile.
            mModel.ReturnsOrder(mImgList.subList(0, imgCount), map, new AbsObserver<String>(this, UIState.PROGRESS) {
                @Override
                protected void onSuccessBean(String bean) {

                }

                // The outcome is handled here rather than in onSuccessBean: this posts event 9001,
                // shows the server's message and closes the page.
                @Override
                protected boolean onBaseBean(@NonNull BaseBean baseBean) {
                    EventBusUtils.post(new EventMessage<Integer>(9001));
                    pageChange(UIState.TOAST, baseBean.getMsg());
                    pageChange(UIState.FINISH, "");
                    return super.onBaseBean(baseBean);
                }

                @Override
                protected void onErrorRequest(Throwable throwable) {

                }
            });
        }
    }

}
