/*
 * Chooses the message class used to parse a notification, based on the package that posted it. Two
 * read-only tables are filled once when the class loads: sPackageMap, keyed by exact package name,
 * and sMmsMap, keyed by lower-cased device brand, with some entries added only below Android 5.0
 * (Lollipop). getObserver tries a Huawei contacts case, then the stock com.android.mms app by
 * brand, then the package table. It falls back to KDefaultMessage, so each of its branches returns
 * a class rather than null.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.os.Build;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KAgentMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAsusSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAvocadoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAzarMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KBandMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KBbmMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KBeetalkMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KChaatzMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KChatousMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KCmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KDefaultMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KFaceBookMessengerMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KFreeppMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KFringMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KGmailMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KGoogleMessengerMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KHangoutsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KHikeMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KHtcSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KICQMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KImoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KInstaMessageMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KJaumoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KKakaoTalkMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KKateMobileMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KKikMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KLgeSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KLineMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KLinkMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMailRuMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMeetmeMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMeowchatMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMyDietCoachMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMyWorldMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KOovooMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KOutlookMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KPinterestMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSamsungSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSayhiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSimpleMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSkypeMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSonySmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTaggedMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTalkrayMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTangoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTapatalkMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTelegramMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTictocMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTwitterMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KViberMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KVkMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KVoxerMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KVoxoxMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KWeChatMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KWeiboMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KWhatsAppMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KXiaomiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KYoutubeMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KZaloMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KZapzapMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KZelloMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Package-private with a private constructor; it is used only through its static method
 * getObserver.
 */
final class ObserverFactory {

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass and then wrapped
     * read-only, so the contents are fixed after class loading. Keys are matched exactly and
     * case-sensitively, and a later put for the same key replaces an earlier one. Several packages
     * share KSimpleMessage, so one class can parse more than one app.
     */
    private static final Map sPackageMap = Collections
            .unmodifiableMap(new HashMap() {
                {
                    put("com.alterel.security", KCmsMessage.class);
                    put("com.tencent.mm", KWeChatMessage.class);
                    put("com.whatsapp", KWhatsAppMessage.class);
                    put("com.facebook.orca", KFaceBookMessengerMessage.class);
                    put("jp.naver.line.android", KLineMessage.class);
                    
                    // Every name in KSkypeMessage.PACKAGE_NAMES maps to KSkypeMessage; the cast to
                    // Set<String> is unchecked, so a non-String element would throw
                    // ClassCastException and fail class initialisation.
                    for (String packageName : (Set<String>) KSkypeMessage.PACKAGE_NAMES) {
                        put(packageName, KSkypeMessage.class);
                    }
                    
                    put("com.google.android.talk", KHangoutsMessage.class);
                    put("com.linkedin.android", KSimpleMessage.class);
                    put("com.oovoo", KOovooMessage.class);
                    put("com.perm.kate_new_2", KKateMobileMessage.class);
                    put("kik.android", KKikMessage.class);
                    put("com.bbm", KBbmMessage.class);
                    put("com.kakao.talk", KKakaoTalkMessage.class);
                    put("com.igg.android.im", KLinkMessage.class);
                    put("org.telegram.messenger", KTelegramMessage.class);
                    put("com.quoord.tapatalkpro.activity",
                            KTapatalkMessage.class);
                    put("com.bsb.hike", KHikeMessage.class);
                    put("com.imo.android.imoim", KImoMessage.class);
                    put("io.avocado.android", KAvocadoMessage.class);
                    put("com.sgiggle.production", KTangoMessage.class);
                    put("com.icq.mobile.client", KICQMessage.class);
                    put("com.rebelvox.voxer", KVoxerMessage.class);
                    put("com.talkray.client", KTalkrayMessage.class);
                    put("com.nhn.android.band", KBandMessage.class);
                    put("com.azarlive.android", KAzarMessage.class);
                    // Keys are whole package names, not prefixes, so this entry and
                    // org.telegram.messenger map to different classes; ru.mail, ru.mail.my and
                    // ru.mail.mailapp likewise each get their own.
                    put("org.telegram.messenger.erick", KZapzapMessage.class);
                    put("kr.co.tictocplus", KTictocMessage.class);
                    put("com.chaatz", KChaatzMessage.class);
                    put("com.chatous.chatous", KChatousMessage.class);
                    put("com.browan.freeppmobile.android", KFreeppMessage.class);
                    put("com.telcentris.voxox", KVoxoxMessage.class);
                    put("ru.mail", KAgentMessage.class);
                    put("com.path.paperboy", KSimpleMessage.class);
                    put("com.monkeyinferno.bebo", KSimpleMessage.class);
                    put("com.instagram.android", KSimpleMessage.class);
                    put("com.jaumo", KJaumoMessage.class);
                    put("com.sina.weibo", KWeiboMessage.class);
                    put("com.futurebits.instamessage.free", KInstaMessageMessage.class);
                    put("com.unearby.sayhi", KSayhiMessage.class);
                    put("com.twitter.android", KTwitterMessage.class);
                    put("com.viber.voip", KViberMessage.class);
                    put("com.gowiper.android", KSimpleMessage.class);
                    put("com.myyearbook.m", KMeetmeMessage.class);
                    put("com.pinterest", KPinterestMessage.class);
                    put("com.textmeinc.textme", KSimpleMessage.class);
                    put("com.taggedapp", KTaggedMessage.class);
                    put("com.minus.android", KMeowchatMessage.class);
                    put("com.beetalk", KBeetalkMessage.class);
                    put("com.loudtalks", KZelloMessage.class);
                    put("com.vkontakte.android", KVkMessage.class);
                    put("com.zing.zalo", KZaloMessage.class);
                    put("ru.mail.my", KMyWorldMessage.class);
                    put("com.fring", KFringMessage.class);
                    put("com.google.android.gm", KGmailMessage.class);
                    put("com.outlook.Z7", KOutlookMessage.class);
                    put("ru.mail.mailapp",KMailRuMessage.class);

                    // Read once at class load: on Android 5.0 and later these three packages are
                    // absent and fall through to KDefaultMessage in getObserver.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        put("com.sonyericsson.conversations",
                                KSonySmsMessage.class);
                        put("com.lenovo.ideafriend",
                                KSonySmsMessage.class);
                        put("com.asus.message",
                                KAsusSmsMessage.class);
                    }

                    // Added on every version, so com.jb.gosms uses KSonySmsMessage even where the
                    // Sony package above is left out.
                    put("com.htc.sense.mms",
                            KHtcSmsMessage.class);
                    put("com.jb.gosms",
                            KSonySmsMessage.class);

                    put("com.google.android.apps.messaging",
                            KGoogleMessengerMessage.class);
                    put("com.google.android.youtube", KYoutubeMessage.class);
                    put("com.dietcoacher.sos", KMyDietCoachMessage.class);
                }
            });

    /**
     * Consulted only when the package is com.android.mms; keys are lower-case because getObserver
     * lower-cases Build.BRAND before the lookup.
     */
    private static final Map sMmsMap = Collections
            .unmodifiableMap(new HashMap() {
                {
                    put("samsung", KSamsungSmsMessage.class);

                    // Below Lollipop only; on later versions, stock messaging on these brands
                    // falls back to KDefaultMessage.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        put("lenovo", KSonySmsMessage.class);
                        put("tct", KSonySmsMessage.class);
                    }
                    put("htc", KHtcSmsMessage.class);
                    put("lge", KLgeSmsMessage.class);
                    put("xiaomi", KXiaomiMessage.class);
                }
            });

    /**
     * Prevents instances; all state is in the static tables.
     */
    private ObserverFactory() {

    }

    /**
     * Branches are tried in order and the first match wins. Example: package COM.ANDROID.MMS with
     * brand Samsung lowers to samsung and returns KSamsungSmsMessage, while the same package on
     * brand motorola returns KDefaultMessage. Likewise, com.whatsapp returns KWhatsAppMessage, but
     * com.WhatsApp misses the case-sensitive table and gets KDefaultMessage. A null packageName
     * passes the first test, because the constant's equals accepts null, then throws
     * NullPointerException at equalsIgnoreCase.
     */
    public static Class getObserver(String packageName) {
        Class cls;
        // The Huawei contacts app maps to KSonySmsMessage only on versions below Lollipop; the
        // brand is lower-cased, so HUAWEI and Huawei both match.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && "com.android.contacts".equals(packageName)
                && Build.BRAND != null
                && "huawei".equals(Build.BRAND.toLowerCase())) {
            cls = KSonySmsMessage.class;
        } else if (packageName.equalsIgnoreCase("com.android.mms")) {

            String className = null;

            // A null brand skips the table and yields KDefaultMessage.
            if (Build.BRAND != null) {
                className = Build.BRAND.toLowerCase();

                if (sMmsMap.containsKey(className)) {
                    cls = (Class) sMmsMap.get(className);

                    // Returns early so the default assignment below is skipped.
                    return cls;
                }
            }

            cls = KDefaultMessage.class;
        } else if (sPackageMap.containsKey(packageName)) {
            cls = (Class) sPackageMap.get(packageName);
        } else {
            cls = KDefaultMessage.class;
        }
        return cls;
    }

}
