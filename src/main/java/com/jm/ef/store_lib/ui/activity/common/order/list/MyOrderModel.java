/*
 * An empty model for the order list screen that adds nothing to BaseModel.
 */
package com.jm.ef.store_lib.ui.activity.common.order.list;

import com.jm.ef.store_lib.base.BaseModel;

public class MyOrderModel extends BaseModel {
}
