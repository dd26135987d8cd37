/*
 * Stand-in for the vendor speech SDK's init callback (the SDK is not on Maven Central): told the
 * engine's init status code, 0 on success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
