// Stand-in for MobSDK: the callback of an operation sent to Mob's service.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
