/*
 * Owns the picture list behind the review screen and submits the review. mData holds the chosen
 * pictures, followed by one placeholder entry with an empty path while there is room for more.
 * imgCount tracks the real pictures. The activity gets the list through mImageData after adds, is
 * told to refresh through mDeleteData after deletes, and is asked to open the picker through
 * imageSelect with the remaining capacity.
 */
package com.jm.ef.store_lib.ui.activity.common.order.showorder;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.bean.ShowOrderParamsBean;
import com.jm.ef.store_lib.http.AbsObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowOrderViewModel extends BaseViewModel {
    /**
     * Number of real pictures in mData; the picker limit and the upload sublist both depend on it.
     */
    private int imgCount = 0;

    private ShowOrderModel mShowOrderModel = new ShowOrderModel();

    public ShowOrderViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<List<ImageChooseBean>> mImageData = new MutableLiveData<>();

    public MutableLiveData<List<ImageChooseBean>> getImageData() {
        return mImageData;
    }

    private MutableLiveData<Integer> imageSelect = new MutableLiveData<>();

    public MutableLiveData<Integer> getImageSelect() {
        return imageSelect;
    }

    private MutableLiveData<List<ImageChooseBean>> mDeleteData = new MutableLiveData<>();

    public MutableLiveData<List<ImageChooseBean>> getDeleteData() {
        return mDeleteData;
    }

    private List<ImageChooseBean> mData = new ArrayList<>();

    public void getDefault(){
        mData.add(new ImageChooseBean("",true));
        mImageData.setValue(mData);
    }

    public void choosePic() {
        // For example, an imgCount of 1 gives 3; at 4 nothing is posted, so the picker does not
        // open.
        int canSelectCount = 4 - imgCount;
        if (canSelectCount > 0) {
            imageSelect.postValue(4 - imgCount);
        }
    }

    public void deletePic(int position) {
        mData.remove(position);
        imgCount--;
        // Removing a picture from a full list of four leaves a picture as the last entry, so the
        // placeholder is appended again; four pictures minus one become three pictures plus the
        // add tile.
        if (!TextUtils.isEmpty(mData.get(mData.size() - 1).filePath)) {
            mData.add(new ImageChooseBean("", true));
        }
        mDeleteData.postValue(mData);
    }

    public void setChoosedImg(List<File> imagePaths) {
        for (File file : imagePaths) {
            // Each file is inserted before the last entry, the placeholder, while the list has
            // fewer than five entries; for example, [tile] plus four files grows to four pictures
            // plus the tile.
            if (mData.size() < 5) {
                imgCount++;
                mData.add(mData.size() - 1, new ImageChooseBean(file.getPath(), false));
            }
        }
        // Five entries means four pictures plus the tile, so the tile is dropped and imgCount is
        // pinned to 4.
        if (mData.size() == 5) {
            imgCount = 4;
            mData.remove(mData.size() - 1);
        }
        mImageData.postValue(mData);
    }
    public void CommodityEvaluate(ShowOrderParamsBean paramsBean, String content){
        // Empty reviews and reviews under ten characters are rejected with a toast before any
        // request is made.
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            pageChange(UIState.TOAST, "评论不能少于10个字");
            return;
        }
        // With no pictures the list holds only the placeholder, so an empty list is sent instead.
        List<ImageChooseBean> uploadData = mData.subList(0, imgCount);
        if(imgCount==0){
            uploadData = new ArrayList<>();
        }
        // The pictures occupy the first imgCount slots, so the sublist leaves out the trailing
        // placeholder.
        mShowOrderModel.CommodityEvaluate(uploadData, paramsBean.getId(), paramsBean.getOrdernumber(), content, new AbsObserver<String>(this,UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String s) {
            }

            @Override
            protected void onErrorRequest(Throwable e) {
            }

            @Override
            protected boolean onBaseBean(@NonNull BaseBean baseBean) {
                // Any response that reaches onBaseBean shows its server message as a toast and
                // closes the screen, then defers to the default handling for the return value.
                pageChange(UIState.TOAST, baseBean.getMsg());
                pageChange(UIState.FINISH,"");
                return super.onBaseBean(baseBean);
            }
        });
    }
}
