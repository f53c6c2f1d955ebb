/*
 * Holds the app's custom permission names as string constants under the nested permission class,
 * so code can refer to them by name.
 */
package com.smart.sxb;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.smart.sxb.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.smart.sxb.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.smart.sxb.permission.PROCESS_PUSH_MSG";
  }
}
