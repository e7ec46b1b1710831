/*
 * Defines integer message-type codes as compile-time constants, with no methods or instance state.
 * By name, the values fall into bands: small numbers for generic kinds such as calls and SMS, 1001
 * to 1057 for chat apps, 2001 to 2003 for mail apps, and 3001 to 3009 plus 4000 for other kinds.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

/**
 * Because each field is a static final int initialised with a literal, the compiler copies its
 * value into the classes that use it, so a changed value only takes effect where those classes are
 * recompiled.
 */
public class KMessageUtils {

    public static final int MESSAGE_TYPE_DEFAULT = 0;

    public static final int MESSAGE_TYPE_CALLS = 1;

    public static final int MESSAGE_TYPE_SMS = 2;

    /**
     * 4000 is declared among the small codes but lies outside every other band.
     */
    public static final int MESSAGE_TYPE_INFO_GUIDE = 4000;

    /**
     * Name kept as spelled; it is a separate code from MESSAGE_TYPE_NOTITY_GUIDE,
     * MESSAGE_TYPE_RICH_GUIDE and MESSAGE_TYPE_INFO_GUIDE.
     */
    public static final int MESSAGE_TYPE_GUDIE = 10;

    public static final int MESSAGE_TYPE_MUSIC = 11;

    public static final int MESSAGE_TYPE_CM_SECURITY = 12;

    public static final int MESSAGE_TYPE_FACEBOOK_AD = 13;

    public static final int MESSAGE_TYPE_BATTERY = 3003;

    public static final int MESSAGE_TYPE_BATTERY_SPEED_UP = 3004;

    public static final int MESSAGE_TYPE_SMALL_AD = 3005;

    /**
     * Declaration order does not follow value order here: 3007 comes before 3006, and 3002 and
     * 3001 follow further below.
     */
    public static final int MESSAGE_TYPE_BATTERY_CHARGE = 3007;

    public static final int MESSAGE_TYPE_BIG_AD = 3006;

    public static final int MESSAGE_TYPE_MYDIETCOACH = 3002;

    public static final int MESSAGE_TYPE_YOUTUBE = 3001;

    public static final int MESSAGE_TYPE_NOTITY_GUIDE = 3008;

    public static final int MESSAGE_TYPE_RICH_GUIDE = 3009;

    public static final int MESSAGE_TYPE_SIMPLE_MESSAGE = 100;

    /**
     * The chat band starts here; no constant uses 1005 to 1010, so MESSAGE_TYPE_SKYPE begins at
     * 1011.
     */
    public static final int MESSAGE_TYPE_WECHAT = 1001;

    public static final int MESSAGE_TYPE_WHATSAPP = 1002;

    public static final int MESSAGE_TYPE_FACEBOOKMESSENGER = 1003;

    public static final int MESSAGE_TYPE_LINE = 1004;

    public static final int MESSAGE_TYPE_SKYPE = 1011;

    public static final int MESSAGE_TYPE_HANGOUTS = 1012;

    public static final int MESSAGE_TYPE_LINKEDIN = 1013;

    public static final int MESSAGE_TYPE_OOVOO = 1014;

    public static final int MESSAGE_TYPE_KATEMOBILE = 1015;

    public static final int MESSAGE_TYPE_KIK = 1016;

    public static final int MESSAGE_TYPE_BBM = 1017;

    public static final int MESSAGE_TYPE_KAKAOTALK = 1018;

    public static final int MESSAGE_TYPE_LINK = 1019;

    public static final int MESSAGE_TYPE_TELEGRAM = 1020;

    public static final int MESSAGE_TYPE_TAPATALK = 1021;

    public static final int MESSAGE_TYPE_HIKE = 1022;

    public static final int MESSAGE_TYPE_IMO = 1023;

    public static final int MESSAGE_TYPE_AVOCADO = 1024;

    public static final int MESSAGE_TYPE_TANGO = 1025;

    public static final int MESSAGE_TYPE_ICQ = 1026;

    public static final int MESSAGE_TYPE_VOXER = 1027;

    public static final int MESSAGE_TYPE_TALKRAY = 1028;

    public static final int MESSAGE_TYPE_BAND = 1029;

    public static final int MESSAGE_TYPE_AZAR = 1030;

    public static final int MESSAGE_TYPE_ZAPZAP = 1031;

    public static final int MESSAGE_TYPE_TICTOC = 1032;

    public static final int MESSAGE_TYPE_CHAATZ = 1033;

    public static final int MESSAGE_TYPE_CHATOUS = 1034;

    public static final int MESSAGE_TYPE_FREEPP = 1035;

    public static final int MESSAGE_TYPE_VOXOX = 1036;

    public static final int MESSAGE_TYPE_PATHTALK = 1037;

    public static final int MESSAGE_TYPE_BEBO = 1038;

    public static final int MESSAGE_TYPE_INSTAGRAM = 1039;

    public static final int MESSAGE_TYPE_JAUMO = 1040;

    public static final int MESSAGE_TYPE_WEIBO = 1041;

    public static final int MESSAGE_TYPE_INSTAMESSAGE = 1042;

    public static final int MESSAGE_TYPE_SAYHI = 1043;

    public static final int MESSAGE_TYPE_BETWEEN = 1044;

    public static final int MESSAGE_TYPE_TWITTER = 1045;

    public static final int MESSAGE_TYPE_VIBER = 1046;

    public static final int MESSAGE_TYPE_WIPER = 1047;

    public static final int MESSAGE_TYPE_PINTEREST = 1048;

    public static final int MESSAGE_TYPE_TEXTME = 1049;

    public static final int MESSAGE_TYPE_TAGGED = 1050;

    public static final int MESSAGE_TYPE_MEOWCHAT = 1051;

    public static final int MESSAGE_TYPE_BEETALK = 1052;

    public static final int MESSAGE_TYPE_ZELLO = 1053;

    public static final int MESSAGE_TYPE_VK = 1054;

    public static final int MESSAGE_TYPE_ZALO = 1055;

    public static final int MESSAGE_TYPE_MYWORLD = 1056;

    public static final int MESSAGE_TYPE_FRING = 1057;

    /**
     * Mail apps use their own band, starting at 2001.
     */
    public static final int MESSAGE_TYPE_GMAIL = 2001;

    public static final int MESSAGE_TYPE_OUTLOOK = 2002;

    public static final int MESSAGE_TYPE_MAILRU = 2003;

    /**
     * Equal to MESSAGE_TYPE_FREEPP (1035), so the two names are indistinguishable at run time and
     * cannot both be case labels of one switch.
     */
    public static final int MESSAGE_TYPE_AGENT = 1035;

    /**
     * Equal to MESSAGE_TYPE_PINTEREST (1048), with the same effect as the pair above.
     */
    public static final int MESSAGE_TYPE_MEETME = 1048;
}
