/*
 * Empty model for the payment-method page; adds nothing to BaseModel.
 */
package com.jm.ef.store_lib.ui.activity.common.order.paytype;

import com.jm.ef.store_lib.base.BaseModel;

public class PayTypeModel extends BaseModel {
}
