/*
 * States a view model posts for BaseWebActivity to turn into UI actions.
 */
package com.jm.ef.store_lib.base;

public enum  UIState {
    PROGRESS,REFRESH,LOAD,COMPLETE,NONE,TOAST,ERROR,EMPTY,FINISH,PRESENT
}
