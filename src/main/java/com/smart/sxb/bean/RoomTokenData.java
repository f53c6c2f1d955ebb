/*
 * Holds a reply with an integer code and a nested msg object carrying one roomToken string.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

public class RoomTokenData implements Serializable{

    /**
     * code : 200
     * msg : {"roomToken":"string"}
     */

    public int code;
    /**
     * Null when the reply has no msg, so reading roomToken needs a check first.
     */
    public MsgData msg;

    public static class MsgData{
        /**
         * roomToken : string
         */

        public String roomToken;

    }
}
