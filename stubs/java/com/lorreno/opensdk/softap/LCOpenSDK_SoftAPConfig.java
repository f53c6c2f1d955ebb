// Stand-in for the LCOpenSDK cloud-camera SDK's SoftAP setup entry: b, when set, keeps the result of a running setup from being reported.
package com.lorreno.opensdk.softap;

public class LCOpenSDK_SoftAPConfig {

    static boolean b;
}
