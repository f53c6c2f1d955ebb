/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.smart.sxb;

public class DataBindingInfo {

}
