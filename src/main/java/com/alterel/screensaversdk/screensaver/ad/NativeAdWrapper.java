/*
 * Adapts one object obtained from adLoader to the screensaver's ISSNativeAd interface. Text and
 * URLs are read from the wrapped object on each call. Fields with no source return fixed values:
 * type 1, display count 0, empty strings, a null icon bitmap and false for clicked. Views are
 * attached through registerViewForInteraction and released through unRegisterView.
 */
package com.alterel.screensaversdk.screensaver.ad;

import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.cmcm.adsdk.nativead.a;
import com.cmcm.adsdk.nativead.h;
import com.drarivik.screensavernew.business.ISSNativeAd;

class NativeAdWrapper implements ISSNativeAd {
    final AdFetcher fetcher;
    final a nativeAd;

    NativeAdWrapper(AdFetcher fetcher, a nativeAd) {
        this.fetcher = fetcher;
        this.nativeAd = nativeAd;
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public String getBody() {
        // Html.fromHtml drops the markup, so a body such as "<b>Save</b> now" comes back as "Save
        // now".
        return Html.fromHtml(nativeAd.p()).toString();
    }

    @Override
    public String getCallToAction() {
        // o() is read twice, once for the log line and once for the returned value.
        Log.i("OEM_AD_REQUEST", "native ad call to action  "+nativeAd.o());
        return nativeAd.o();
    }

    @Override
    public String getCoverUrl() {
        return nativeAd.j();
    }

    @Override
    public int getDisplayCount() {
        return 0;
    }

    @Override
    public String getDownloadNum() {
        return "";
    }

    @Override
    public String getGenre() {
        return "";
    }

    @Override
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.l();
    }

    @Override
    public String getPkgSize() {
        return "";
    }

    @Override
    public Double getStarRating() {
        return nativeAd.q();
    }

    @Override
    public String getTitle() {
        return nativeAd.i();
    }

    @Override
    public boolean isClicked() {
        return false;
    }

    @Override
    public boolean isValid() {
        // Valid exactly when nativeAd.d() returns false.
        return !nativeAd.d();
    }

    @Override
    public void onShowed() {
    }

    @Override
    public void registerViewForInteraction(View view, Runnable callback) {
        // The view is registered before the click adapter is installed; that adapter runs the
        // callback each time its b method is invoked.
        nativeAd.a(view);
        nativeAd.a(new ClickListenerAdapter(this, callback));
    }

    @Override
    public void unRegisterView() {
        // The cast to h selects the overload of a that takes the listener; a bare null would match
        // both that overload and a(View) and would not compile.
        nativeAd.a((h) null);
        nativeAd.r();
    }
}
