/*
 * Generic event payload holding a result string, an optional object of type T and an int quantity.
 * Fields that a constructor leaves out stay null or 0.
 */
package com.smart.sxb.util;

/**
 * description: 主体事件的框架
 *  T reson 自定义事件Bean
 */
public class MasterEvent<T> {
    public String result;
    public T reson;
    public int quantityInt;

    public MasterEvent(String result) {
        this.result = result;
    }

    public MasterEvent(String result, T reson) {
        this.result = result;
        this.reson = reson;
    }

    public MasterEvent(String result, T reson, int quantity) {
        this.result = result;
        this.reson = reson;
        this.quantityInt = quantity;
    }

}
