// Stand-in for lib_screen (Cling DLNA cast module): the outcome of a cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {

    void onSuccess();

    void onError(int code, String msg);
}
