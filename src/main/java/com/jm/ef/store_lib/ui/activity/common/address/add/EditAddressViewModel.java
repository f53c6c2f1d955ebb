/*
 * Holds the state behind the address editor: four chosen area slots, the latest area lookup result
 * and the address being edited. Area lookups post their result through LiveData so the activity
 * can forward it to the dialog. Save validates the form, builds a request map from the fields and
 * area ids, and finishes the page on success. Delete uses the edited address's id.
 */
package com.jm.ef.store_lib.ui.activity.common.address.add;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressViewModel extends BaseViewModel {

    /**
     * Holds four slots, ordered province, city, district, street. Id -1 marks an unchosen level,
     * which AddAddress rejects. The dialog receives this same list object, so it is updated in
     * place rather than reassigned.
     */
    private List<AreaAddressBean.AddresslistBean> mAreaResult = new ArrayList<>();
    private AreaAddressBean mBean;
    private MutableLiveData<AreaAddressBean> mAreaData = new MutableLiveData<>();

    private EditAddressModel mModel = new EditAddressModel();

    public EditAddressViewModel(@NonNull Application application) {
        super(application);
        // Placeholders for a new address; only the first slot gets the true flag.
        mAreaResult.add(new AreaAddressBean.AddresslistBean(-1, "省", true));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(-1, "市", false));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(-1, "区", false));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(-1, "街道", false));
    }

    public MutableLiveData<AreaAddressBean> getAreaData() {
        return mAreaData;
    }

    public AreaAddressBean getBean() {
        return mBean;
    }

    /**
     * Replaces the placeholders with the saved address's four area levels and gives the true flag
     * to the last one. getUco4list must hold at least four entries.
     */
    public void setAddresslistBean(MyAddressBean.AddresslistBean bean) {
        mAddresslistBean = bean;
        mAreaResult.clear();
        mAreaResult.add(new AreaAddressBean.AddresslistBean(bean.getUco4list().get(0).getId(), bean.getUco4list().get(0).getName(), false));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(bean.getUco4list().get(1).getId(), bean.getUco4list().get(1).getName(), false));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(bean.getUco4list().get(2).getId(), bean.getUco4list().get(2).getName(), false));
        mAreaResult.add(new AreaAddressBean.AddresslistBean(bean.getUco4list().get(3).getId(), bean.getUco4list().get(3).getName(), true));
    }

    public void getUC04List(int id) {
        mModel.UC04List(id, new AbsObserver<AreaAddressBean>(this, UIState.NONE) {
            @Override
            protected void onErrorRequest(Throwable e) {

            }

            @Override
            protected void onSuccessBean(AreaAddressBean bean) {
                // The bean is kept so that a dialog opened later can be seeded with the latest
                // level through getBean.
                mBean = bean;
                mAreaData.postValue(mBean);
            }
        });
    }

    private MyAddressBean.AddresslistBean mAddresslistBean;

    public void DeleteAddress() {
        // A new address has no id to delete, so the method returns without a request.
        if (mAddresslistBean == null)
                return;

        mModel.DeleteAddress(mAddresslistBean.getId(), new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onErrorRequest(Throwable e) {

            }

            @Override
            protected void onSuccessBean(String bean) {
                pageChange(UIState.FINISH, "删除");
            }
        });
    }

    public void AddAddress(String name,
                           String providePhone,
                           String address,
                           int status) {

        // Checks run in form order and stop at the first failure, each with one toast: name,
        // phone, all four area levels, then the detailed address.
        if (TextUtils.isEmpty(name)) {
            pageChange(UIState.TOAST, "请输入收件人");
            return;
        }

        if (TextUtils.isEmpty(providePhone)) {
            pageChange(UIState.TOAST, "请输入手机号");
            return;
        }

        // For example, a province and city picked but no district leaves slot 2 at -1, so the area
        // toast is shown.
        if (mAreaResult.get(0).getId() == -1
                || mAreaResult.get(1).getId() == -1
                || mAreaResult.get(2).getId() == -1
                || mAreaResult.get(3).getId() == -1) {
            pageChange(UIState.TOAST, "请选择区域");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            pageChange(UIState.TOAST, "请输入详细地址");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("contacts", name);
        map.put("phone", providePhone);
        map.put("province", mAreaResult.get(0).getId());
        map.put("city", mAreaResult.get(1).getId());
        map.put("area", mAreaResult.get(2).getId());
        map.put("street", mAreaResult.get(3).getId());
        map.put("detailed", address);
        map.put("status", status);
        // The id is added only when an existing address was loaded, so a new address is submitted
        // without one.
        if (mAddresslistBean != null)
            map.put("id", mAddresslistBean.getId());

        HttpHelper.getInstance().AddAddress(map, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onErrorRequest(Throwable e) {

            }

            @Override
            protected void onSuccessBean(String bean) {
                // On success, saving finishes the page, as deleting does.
                pageChange(UIState.FINISH, "关闭");
            }
        });

    }

    public List<AreaAddressBean.AddresslistBean> getAreaResult() {
        return mAreaResult;
    }

    /**
     * Copies the picks into the existing list instead of reassigning it, so the list returned
     * earlier by getAreaResult sees the new picks.
     */
    public void setAreaResult(List<AreaAddressBean.AddresslistBean> results) {
        mAreaResult.clear();
        mAreaResult.addAll(results);
    }

}
