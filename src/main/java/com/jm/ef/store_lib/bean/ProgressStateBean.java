/*
 * Holds one UIState plus a payload whose type depends on the state: String for TOAST and PROGRESS,
 * PagePresentEntity for PRESENT.
 */
package com.jm.ef.store_lib.bean;

import com.jm.ef.store_lib.base.UIState;

public class ProgressStateBean {
    public ProgressStateBean(UIState state,Object object){
        this.mState=state;
        mObject=object;
    }
    public UIState mState;
    public Object mObject;
}
