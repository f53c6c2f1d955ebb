/*
 * Maps each data-binding variable name to a fixed integer id; _all is 0 and every other name has
 * its own distinct value.
 */
package com.smart.sxb;

public class BR {
  public static final int _all = 0;

  public static final int address = 2;

  public static final int data = 3;

  public static final int img = 1;

  public static final int info = 8;

  public static final int mVideoClassDetailBean = 9;

  public static final int name = 5;

  public static final int specif = 7;

  public static final int storeUser = 4;

  public static final int user = 6;
}
