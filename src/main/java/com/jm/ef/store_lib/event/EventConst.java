package com.jm.ef.store_lib.event;

/**
 * @ClassName: EventConst
 * @Description: 事件码
 */
public interface EventConst {

    /**
     * 切换编辑状态
     */
    int event_code_switch_album_edit_state = 1001;

}
