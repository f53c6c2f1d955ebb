// Stand-in for the Tencent TAI SDK: why a math correction failed.
package com.tencent.taisdk;

public class TAIError {
}
