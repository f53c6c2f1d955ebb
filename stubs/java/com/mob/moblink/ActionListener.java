// Stand-in for MobLink: the callback of a MobLink request.
package com.mob.moblink;

public interface ActionListener<T> {

    void onResult(T result);

    void onError(Throwable t);
}
