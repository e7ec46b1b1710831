package com.eltavio.standard.location;

import android.content.Context;

/**
 * Lifecycle: init, then start, then stop; init returning false skips the provider.
 */
public interface LocationProvider {
    /**
     * 停止 Provider
     */
    void stop();

    /**
     * 开始 Provider 请求定位
     * @param callback
     */
    void start(LocationCallback callback);

    /**
     * Returns whether this provider can be used on this device now.
     */
    boolean init(Context context);
}
