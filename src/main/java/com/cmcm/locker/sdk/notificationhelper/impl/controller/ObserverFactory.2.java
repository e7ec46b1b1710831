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
 * Maps a notification's package name to the message class that parses it; each class is
 * instantiated per notification by KSwipeMessageManagerImpl.
 */
final class ObserverFactory {
    /**
     * Package name to observer class; keys are matched exactly, including case.
     */
    private final static Map sPackageMap;
    /**
     * Device brand (lower case) to SMS observer class, used only for the com.android.mms package.
     */
    private final static Map sMmsMap;

    static {
        Map packageMap = new HashMap();
        packageMap.put("com.alterel.security", KCmsMessage.class);
        packageMap.put("com.tencent.mm", KWeChatMessage.class);
        packageMap.put("com.whatsapp", KWhatsAppMessage.class);
        packageMap.put("com.facebook.orca", KFaceBookMessengerMessage.class);
        packageMap.put("jp.naver.line.android", KLineMessage.class);
        // Every package in KSkypeMessage.PACKAGE_NAMES maps to the same class; a later put for one
        // of those names would override it.
        for (String packageName : (Set<String>) KSkypeMessage.PACKAGE_NAMES) {
            packageMap.put(packageName, KSkypeMessage.class);  // Skype
        }
        packageMap.put("com.google.android.talk", KHangoutsMessage.class);
        packageMap.put("com.linkedin.android", KSimpleMessage.class); // linkedIn
        packageMap.put("com.oovoo", KOovooMessage.class); // Oovoo
        packageMap.put("com.perm.kate_new_2", KKateMobileMessage.class); // Kate Mobile
        packageMap.put("kik.android", KKikMessage.class); // Kik
        packageMap.put("com.bbm", KBbmMessage.class); // BBM
        packageMap.put("com.kakao.talk", KKakaoTalkMessage.class); // Kakao talk
        packageMap.put("com.igg.android.im", KLinkMessage.class); // Link
        packageMap.put("org.telegram.messenger", KTelegramMessage.class); //Telegram
        packageMap.put("com.quoord.tapatalkpro.activity", KTapatalkMessage.class); // Tapatalk
        packageMap.put("com.bsb.hike", KHikeMessage.class); // hike
        packageMap.put("com.imo.android.imoim", KImoMessage.class); // imo
        packageMap.put("io.avocado.android", KAvocadoMessage.class); // Avocado
        packageMap.put("com.sgiggle.production", KTangoMessage.class); // Tango
        packageMap.put("com.icq.mobile.client", KICQMessage.class); // ICQ
        packageMap.put("com.rebelvox.voxer", KVoxerMessage.class); // Voxer
        packageMap.put("com.talkray.client", KTalkrayMessage.class); //// Talkray
        packageMap.put("com.nhn.android.band", KBandMessage.class); //// Band
        packageMap.put("com.azarlive.android", KAzarMessage.class); // Azar
        packageMap.put("org.telegram.messenger.erick", KZapzapMessage.class); // ZapZap
        packageMap.put("kr.co.tictocplus", KTictocMessage.class); // Tictoc
        packageMap.put("com.chaatz", KChaatzMessage.class); // Chaatz
        packageMap.put("com.chatous.chatous", KChatousMessage.class); // Chatous
        packageMap.put("com.browan.freeppmobile.android", KFreeppMessage.class); // Freepp
        packageMap.put("com.telcentris.voxox", KVoxoxMessage.class); // Voxox
        packageMap.put("ru.mail", KAgentMessage.class); // Mail.ru Agent
        // Several apps share KSimpleMessage when no app-specific parsing is needed.
        packageMap.put("com.path.paperboy", KSimpleMessage.class); // "Paper
        packageMap.put("com.monkeyinferno.bebo", KSimpleMessage.class); //Bebo
        packageMap.put("com.instagram.android", KSimpleMessage.class); //instagram
        packageMap.put("com.jaumo", KJaumoMessage.class); //Jaumo
        packageMap.put("com.sina.weibo", KWeiboMessage.class); //Weibo
        packageMap.put("com.futurebits.instamessage.free", KInstaMessageMessage.class); //
        // InstaMessage
        packageMap.put("com.unearby.sayhi", KSayhiMessage.class); // "Sayhi
        packageMap.put("com.twitter.android", KTwitterMessage.class); // Twitter
        packageMap.put("com.viber.voip", KViberMessage.class); // Viber
        packageMap.put("com.gowiper.android", KSimpleMessage.class); // Wiper
        packageMap.put("com.myyearbook.m", KMeetmeMessage.class); //meetme
        packageMap.put("com.pinterest", KPinterestMessage.class); //pinterest
        packageMap.put("com.textmeinc.textme", KSimpleMessage.class); // TextMe
        packageMap.put("com.taggedapp", KTaggedMessage.class); // Tagged
        packageMap.put("com.minus.android", KMeowchatMessage.class);  //MeowChat
        packageMap.put("com.beetalk", KBeetalkMessage.class); // Beetalk
        packageMap.put("com.loudtalks", KZelloMessage.class); // Zello
        // Also listed in KSwipeMessageManagerImpl's do-not-remove package set, so its messages
        // survive dismissal.
        packageMap.put("com.vkontakte.android", KVkMessage.class); // Vk
        packageMap.put("com.zing.zalo", KZaloMessage.class); // Zalo
        packageMap.put("ru.mail.my", KMyWorldMessage.class); //MyWorld
        packageMap.put("com.fring", KFringMessage.class); //Fring

        packageMap.put("com.google.android.gm", KGmailMessage.class); //Gmail
        packageMap.put("com.outlook.Z7", KOutlookMessage.class); //Outlook
        packageMap.put("ru.mail.mailapp", KMailRuMessage.class); //Mail.ru

        // These SMS apps are only parsed below API 21; on newer releases they fall through to
        // KDefaultMessage.
        if (Build.VERSION.SDK_INT < 21) {
            packageMap.put("com.sonyericsson.conversations", KSonySmsMessage.class);
            packageMap.put("com.lenovo.ideafriend", KSonySmsMessage.class);
            packageMap.put("com.asus.message", KAsusSmsMessage.class); // asus
        }
        packageMap.put("com.htc.sense.mms", KHtcSmsMessage.class);
        packageMap.put("com.jb.gosms", KSonySmsMessage.class);
        packageMap.put("com.google.android.apps.messaging", KGoogleMessengerMessage.class);
        packageMap.put("com.google.android.youtube", KYoutubeMessage.class); //Youtube
        packageMap.put("com.dietcoacher.sos", KMyDietCoachMessage.class); //MyDietCoach
        sPackageMap = Collections.unmodifiableMap(packageMap);

        Map mmsMap = new HashMap();
        mmsMap.put("samsung", KSamsungSmsMessage.class);
        // The same API 21 cutoff applies to brand-based SMS parsing for these brands.
        if (Build.VERSION.SDK_INT < 21) {
            mmsMap.put("lenovo", KSonySmsMessage.class);
            mmsMap.put("tct", KSonySmsMessage.class);
        }
        mmsMap.put("htc", KHtcSmsMessage.class);
        mmsMap.put("lge", KLgeSmsMessage.class);
        mmsMap.put("xiaomi", KXiaomiMessage.class);
        sMmsMap = Collections.unmodifiableMap(mmsMap);
    }

    private ObserverFactory() {
    }

    @SuppressWarnings("unchecked")
	public static Class getObserver(String packageName) {
        // Below API 21, Huawei's contacts package carries SMS notifications and is parsed with the
        // Sony SMS format.
        if (Build.VERSION.SDK_INT < 21 && "com.android.contacts".equals(packageName) && Build
                .BRAND != null && "huawei".equals
                (Build
                        .BRAND.toLowerCase())) {
            return KSonySmsMessage.class;
        }

        // com.android.mms is matched case-insensitively and only through the brand map; a brand
        // without an entry falls through to KDefaultMessage rather than sPackageMap.
        if (packageName.equalsIgnoreCase("com.android.mms") == true) {
            if (Build.BRAND != null) {
                String brand = Build.BRAND.toLowerCase();
                if (sMmsMap.containsKey(brand)) {
                    return (Class) sMmsMap.get(brand);
                }
            }
        } else if (sPackageMap.containsKey(packageName)) {
            return (Class) sPackageMap.get(packageName);

        }

        return KDefaultMessage.class;
    }
}
