// Stand-in for the Netless/Herewhite whiteboard SDK: the whiteboard service is absent here, so joining a room ends in the promise's catchEx.
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;

public class WhiteSdk {

    public WhiteSdk(WhiteBroadView view, Context context, WhiteSdkConfiguration configuration) {
    }

    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        new Handler(Looper.getMainLooper()).post(() -> promise.catchEx(new SDKError("whiteboard service is not reachable, room " + params.uuid + " not joined")));
    }
}
