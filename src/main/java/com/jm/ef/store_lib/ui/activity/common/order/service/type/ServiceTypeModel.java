/*
 * Empty model for the type chooser; it adds nothing to BaseModel.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.type;

import com.jm.ef.store_lib.base.BaseModel;

public class ServiceTypeModel extends BaseModel {
    public ServiceTypeModel() {
        super();
    }
}
