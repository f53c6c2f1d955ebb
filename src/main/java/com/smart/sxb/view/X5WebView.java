/*
 * Enables JavaScript, exposes this view to pages as WebViewJavascriptBridgeNative and injects
 * BRIDGE_JS when a page finishes loading. Both sides exchange JSON messages. A message with
 * handlerName goes to a named handler, one without goes to the default handler, one with
 * callbackId expects a reply, and a reply carries responseId and responseData. Messages for the
 * page wait in startupMessages until the first page load finishes, and after that are sent at
 * once. Work from either direction is posted to the main thread.
 */
package com.smart.sxb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.smart.sxb.util.jsbridge.BridgeHandler;
import com.smart.sxb.util.jsbridge.CallBackFunction;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The X5 (TBS) web view with the JS bridge of util.jsbridge: its pages get
 * window.WebViewJavascriptBridge (init, send, registerHandler, callHandler), and messages go both
 * ways between page and the native handlers (registerHandler / setDefaultHandler / callHandler).
 */
public class X5WebView extends WebView {
    /**
     * The name window uses for this object. BRIDGE_JS posts through the same name, so the two must
     * match.
     */
    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    /**
     * Page-side bridge. It returns early if already defined, so injecting it again into the same
     * page does nothing. It keeps page handlers and pending callbacks by id, and fires
     * WebViewJavascriptBridgeReady once it is set up.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,messageHandler;"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "window." + NATIVE_NAME + ".postMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){messageHandler=h;},"
            + "send:function(data,cb){post({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post({handlerName:name,data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var respond=function(d){if(m.callbackId){post({responseId:m.callbackId,responseData:d});}};"
            + "var h=m.handlerName?handlers[m.handlerName]:messageHandler;if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * Posts page calls and script evaluation onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Native handlers by name, filled by registerHandler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Callbacks for callHandler calls still waiting for the page's answer, keyed by callbackId.
     * Each is removed when its answer arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Takes page messages that name no handler.
     */
    private BridgeHandler defaultHandler;
    /**
     * Queue for the page until the first onPageFinished. After that it is null, which switches
     * queueMessage to direct dispatch.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    /**
     * Counter that keeps callback ids unique within this view.
     */
    private long uniqueId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Registers this object under NATIVE_NAME, so the page can reach postMessage.
        addJavascriptInterface(this, NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge script goes in first; the queued messages below are only posted, so
                // they run after it.
                evaluateJavascript(BRIDGE_JS, null);
                if (startupMessages != null) {
                    for (JSONObject message : startupMessages) {
                        dispatchToPage(message);
                    }
                    // Nulling the queue makes it flush only once; later loads only inject the
                    // script.
                    startupMessages = null;
                }
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; a second handler for the same name replaces the first.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler registered under handlerName; its answer comes back to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                // Example id: JAVA_CB_3_ followed by the current time in ms. The page echoes it
                // back as responseId.
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Queued until the first page load finishes, otherwise sent now.
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToPage(message);
        }
    }

    private void dispatchToPage(JSONObject message) {
        // JSONObject.quote turns the message text into a JavaScript string literal, which
        // _handleMessageFromNative parses again.
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        // Posted, so callers on any thread evaluate on the main thread.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /**
     * Called by the page's bridge script (on the JavaBridge thread) with one JSON message.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        // Moves the message off the JavaBridge thread onto the main thread before any map or
        // handler is touched.
        mainHandler.post(() -> handleMessageFromPage(json));
    }

    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            // Text that is not valid JSON is dropped without a reply.
            return;
        }
        // optString with a null fallback gives null when the key is absent, which marks a request
        // rather than an answer.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            // Each answer is used once, and an unknown or repeated responseId is ignored.
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                // JSON null becomes Java null; other values arrive as text, so an object comes
                // back as its JSON string.
                function.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        String callbackId = message.optString("callbackId", null);
        // The reply function the native handler gets. It sends a responseId message back only when
        // the page asked for one with a callbackId.
        CallBackFunction responseFunction = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            queueMessage(response);
        };
        String handlerName = message.optString("handlerName", null);
        // A named message with no matching handler is dropped, and it never falls back to the
        // default handler.
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            // Data is passed the same way as responseData: null stays null, anything else is given
            // as its text.
            handler.handler(message.isNull("data") ? null : message.optString("data"), responseFunction);
        }
    }
}
