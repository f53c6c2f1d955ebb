/*
 * Data layer for gift exchange that passes the goods id, the chosen address id and the caller's
 * observer straight to the shared HTTP helper.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class ExChangeModel extends BaseModel {
    public void setGiftExchange(String id, int aid, AbsObserver<String> observer) {
        /**
         * 赠品兑换
         * @param id 商品编号
         * @param aid 收货地址
         */
        HttpHelper.getInstance().GiftExchange(id, aid, observer);
    }

}
