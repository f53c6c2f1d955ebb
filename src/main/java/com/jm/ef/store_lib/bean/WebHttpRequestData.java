/*
 * Carries one request that a web page sends through the bridge call named in the class comment. It
 * bundles string, int, boolean, map and list fields with a CallBackFunction from the JsBridge
 * library. Every field is a plain property with no checks. The callback held here is how a handler
 * hands a result back to the page.
 */
package com.jm.ef.store_lib.bean;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.List;

/**
 * 网页通过 smdWebCall 传来的请求
 */
public class WebHttpRequestData {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String methods;

    public String getMethods() {
        return methods;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    /**
     * Typed as HashMap rather than Map, so a caller must supply that exact type; it is null when
     * never set.
     */
    private HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    private int useParentToken;

    public int getUseParentToken() {
        return useParentToken;
    }

    public void setUseParentToken(int useParentToken) {
        this.useParentToken = useParentToken;
    }

    private String showNav;

    public String getShowNav() {
        return showNav;
    }

    public void setShowNav(String showNav) {
        this.showNav = showNav;
    }

    private String activity;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * A primitive boolean, so an unset value reads false.
     */
    private boolean closeSelf;

    public boolean isCloseSelf() {
        return closeSelf;
    }

    public void setCloseSelf(boolean closeSelf) {
        this.closeSelf = closeSelf;
    }

    /**
     * An int rather than a boolean. The is-prefixed getter below returns this number unchanged, so
     * callers compare it with 1 instead of testing it as a flag.
     */
    private int checkLogin;

    /**
     * 1 when the page needs a logged-in user.
     */
    public int isCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(int checkLogin) {
        this.checkLogin = checkLogin;
    }

    private String notificationName;

    public String getNotificationName() {
        return notificationName;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The count is text, not a number, so any parsing is left to the reader.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * No bounds check ties this index to urls. When unset it reads 0, which is the first position
     * of a non-empty list.
     */
    private int imageIndex;

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    /**
     * Held by reference so a handler can call it later to reply to the page; it is null until
     * setFunction runs.
     */
    private CallBackFunction function;

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
