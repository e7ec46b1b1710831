/*
 * Collects the fields of one report and encodes them through NativeCodec into a ReportResult. It
 * either sends that result through ReportStore with the listener or hands it back for caching. All
 * setters must run before getResult or upload, since both read the fields when encoding. The
 * result object is created once per request and filled in place.
 */
package com.cmcm.support;

import com.cmcm.support.report.ReportListener;
import com.cmcm.support.report.ReportResult;
import com.cmcm.support.report.ReportStore;

import com.cmcm.support.common.ConnectionHelper;

public class UploadRequest {

    private ReportStore store = null;
    private ReportResult result = null;
    private ReportListener listener = null;
    private String key = null;
    private String data = null;
    private String appId = null;
    private String token = null;
    private String url = null;
    private int level = 0;
    private String extra = null;

    public UploadRequest() {
        store = new ReportStore();
        result = new ReportResult();
    }

    /**
     * Uses the appId field rather than a parameter, so setAppId must come first; any Exception
     * from the native call yields null.
     */
    private byte[] requestBytes(String key, String data, String token,
                                int level, String extra) {
        byte result[] = null;
        try {
            result = NativeCodec.a(key, data, appId, token, level, extra);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    public ReportResult getResult() {
        // Encodes only while data or token is missing in the result, so later calls return the
        // same bytes; if encoding gives null, the result stays empty.
        if (result.getData() == null || result.getPublicString() == null) {
            byte bytes[] = requestBytes(key, data, token, level,
                    extra);
            if (bytes != null) {
                result.setData(bytes);
                result.setTableName(key);
                result.setExtra(null);
                result.setPublicString(token);
            }
        }
        return result;
    }

    public boolean upload(ConnectionHelper helper) {
        boolean bRet = false;
        // Encodes again on every call; null bytes return false without contacting the helper or
        // sending.
        byte bytes[] = requestBytes(key, data, token, level, extra);
        if (bytes != null) {
            result.setData(bytes);
            result.setTableName(key);
            result.setExtra(null);
            result.setPublicString(token);
            // The helper is told of the report before sending; a null helper only skips that
            // notice.
            if (helper != null) {
                helper.onReport(bytes != null, key,
                        data);
            }
            // The return value is whatever ReportStore.send reports; later progress or failure
            // goes to the listener.
            bRet = store.send(result, url, listener);
        }
        return bRet;
    }
}
