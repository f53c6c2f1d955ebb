/*
 * Packs the waybill number, logistics company and order id into a request map under the keys
 * waybill, logistics and id. It sends that map through HttpHelper's SubmitLogistics call with the
 * caller's observer.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.logistics;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class LogisticsModel extends BaseModel {
    public void submitLogistics(String waybill,String logistics, String id, AbsObserver<String> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("waybill", waybill);
        map.put("logistics", logistics);
        map.put("id", id);
        HttpHelper.getInstance().SubmitLogistics(map, observer);
    }
}
