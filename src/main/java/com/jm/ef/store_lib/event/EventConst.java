package com.jm.ef.store_lib.event;

/**
 * @ClassName: EventConst
 * @Description: 事件码
 */
public interface EventConst {

    /**
     * 登录失效，回到登录页
     */
    int event_code_login_out = 1001;

}
