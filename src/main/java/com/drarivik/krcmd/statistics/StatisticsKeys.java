/*
 * Collects named constants and nothing else: string keys, small int codes, Android package,
 * process and class names, and URL strings. Every field is public static final, and the class has
 * no methods and no mutable state. Key values are spelled in two styles. One joins lowercase
 * words, such as allprocessok. The other is snake_case, built from a scene, rcmd, a target and an
 * ending such as _date, _rand_failed_date or _notify_click_date. Every field is a constant
 * variable, so javac copies its value into each class that reads it, and those classes must be
 * recompiled after a value changes or they keep the old one.
 */
package com.drarivik.krcmd.statistics;

/**
 * Only the implicit public no-argument constructor exists, so the class can be instantiated or
 * extended even though every member is static; an instance carries no data of its own.
 */
public class StatisticsKeys
{
    /**
     * Values in this block mostly join the name's words in lowercase with no separators, e.g.
     * ALL_PROCESS_OK holds allprocessok, so a raw string must use that joined spelling rather than
     * the constant's name.
     */
    public static final String ALL_PROCESS_OK = "allprocessok";
    /**
     * PROCESS_COUNT has the same text as PROCESS_COUNT_KEY near the end, and PROCESS the same as
     * PROCESS_KEY. Equal compile-time string constants are interned as one object, so either name
     * gives the identical key, and even == between them is true.
     */
    public static final String PROCESS_COUNT = "processcount";
    public static final String PROCESS = "process";
    public static final String PUSH_NEWS_ID = "pushnewsid";
    public static final String C_CONTEXT_KEY = "ccontext";
    public static final String C_TITLE_KEY = "ctitle";
    /**
     * installday is a separate key from APP_INSTALL_DAY (app_install_day), I_DAY_KEY and
     * I_DAY_NEW_KEY; similar names do not make them interchangeable.
     */
    public static final String INSTALL_DAY_KEY = "installday";
    public static final String CHECK_TEXT_KEY = "checktext";
    public static final String QQ_PIM_DAY_KEY = "qqpimday";
    public static final String POP_CLOSE = "popclose";
    public static final String UPDATE_TIME_KEY = "updatetime";
    public static final String NOTIFY_CONTROLLER = "notifycontroller";
    public static final String PICKS_CACHE_TIME = "pickscachetime";
    public static final String APP_UNINST_1 = "appuninst1";
    public static final String APP_UNINST_KR = "appuninstkr";
    public static final String UPDATE_BOX_LB = "updateboxlb";
    public static final String UPDATE_BOX_BAIDU = "updateboxbaidu";
    public static final String DETECT_JUNK_1 = "detectjunk1";
    public static final String APP_INSTALL_1 = "appinstall1";
    public static final String LITTLE_SPACE_CM = "littlespacecm";
    /**
     * Starts the snake_case triples: the prefix little_space_rcmd_cm followed by _date, and the
     * next two add _rand_failed_date and _notify_click_date to the same prefix, so the keys of one
     * scene differ only in their ending.
     */
    public static final String LITTLE_SPACE_RCMD_CM_DATE = "little_space_rcmd_cm_date";
    public static final String LITTLE_SPACE_RCMD_CM_RAND_FAILED_DATE = "little_space_rcmd_cm_rand_failed_date";
    public static final String LITTLE_SPACE_RCMD_CM_NOTIFY_CLICK_DATE = "little_space_rcmd_cm_notify_click_date";
    public static final String VALID_LEVEL = "validlevel";
    public static final String MEMORY_FULL_CM = "memoryfullcm";
    /**
     * Its siblings LITTLE_MEMORY_RCMD_CM_RAND_FAILED_DATE and
     * LITTLE_MEMORY_RCMD_CM_NOTIFY_CLICK_DATE sit further down with the same prefix
     * little_memory_rcmd_cm, so this triple is split across the class while the space triple above
     * sits together.
     */
    public static final String LITTLE_MEMORY_RCMD_CM_DATE = "little_memory_rcmd_cm_date";

    /**
     * First of five int constants LEVEL_1 to LEVEL_5, holding 1 to 5, each placed ahead of a block
     * of keys; they are ints, so none of them can stand in for a String key.
     */
    public static final int LEVEL_1 = 1;
    /**
     * NEWS_APP_UNINST and NEWS_APP_UNINST_1 differ only by the trailing digit in both name and
     * value; each _1 variant in this class is a separate key, not an alias of its plain form.
     */
    public static final String NEWS_APP_UNINST = "newsappuninst";
    public static final String BROWSER_APP_UNINST_1 = "browserappuninst1";
    
    public static final String VIDEO_APP_UNINST_1 = "videoappuninst1";
    public static final String NEWS_APP_UNINST_1 = "newsappuninst1";
    
    /**
     * With NEWS_APP_UNINST above and BROWSER_APP_UNINST and VIDEO_APP_UNINST in the LEVEL_2 block,
     * the run-together uninstall keys cover seven categories: news, browser, video, game, reader,
     * social and security.
     */
    public static final String GAME_APP_UNINST = "gameappuninst";
    public static final String READER_APP_UNINST = "readerappuninst";
    public static final String SOCIAL_APP_UNINST = "socialappuninst";
    public static final String SECURITY_APP_UNINST = "securityappuninst";
    /**
     * Five notifihomepop…uninst keys cover browser, video, news, social and security. The plain
     * notifihomepop keys for the same five categories are spread over this block and the LEVEL_2
     * block, and NOTIFI_HOME_POP is the bare prefix of all ten values.
     */
    public static final String NOTIFI_HOME_POP_BROWSER_UNINST = "notifihomepopbrowseruninst";
    public static final String NOTIFI_HOME_POP_VIDEO_UNINST = "notifihomepopvideouninst";
    public static final String NOTIFI_HOME_POP_NEWS_UNINST = "notifihomepopnewsuninst";
    public static final String NOTIFI_HOME_POP_SOCIAL_UNINST = "notifihomepopsocialuninst";
    public static final String NOTIFI_HOME_POP_SECURITY_UNINST = "notifihomepopsecurityuninst";
    /**
     * The close keys cover the same seven categories as the uninstall keys; browser, video and
     * news also have a _1 variant ending in the digit 1.
     */
    public static final String BROWSER_APP_CLOSE = "browserappclose";
    public static final String VIDEO_APP_CLOSE = "videoappclose";
    public static final String NEWS_APP_CLOSE = "newsappclose";
    public static final String BROWSER_APP_CLOSE_1 = "browserappclose1";
    public static final String VIDEO_APP_CLOSE_1 = "videoappclose1";
    public static final String NEWS_APP_CLOSE_1 = "newsappclose1";
    public static final String GAME_APP_CLOSE = "gameappclose";
    public static final String READER_APP_CLOSE = "readerappclose";
    public static final String SOCIAL_APP_CLOSE = "socialappclose";
    public static final String SECURITY_APP_CLOSE = "securityappclose";
    public static final String NOTIFI_HOME_POP_BROWSER = "notifihomepopbrowser";
    public static final String NOTIFI_HOME_POP_VIDEO = "notifihomepopvideo";
    public static final String NOTIFI_HOME_POP_NEWS = "notifihomepopnews";
    
    public static final String LITTLE_MEMORY_RCMD_CM_RAND_FAILED_DATE = "little_memory_rcmd_cm_rand_failed_date";
    public static final String LITTLE_MEMORY_RCMD_CM_NOTIFY_CLICK_DATE = "little_memory_rcmd_cm_notify_click_date";
    
    public static final String TIME_CHECK = "timecheck";    

    /**
     * activatecm, activatelb, activatecms and activatebd differ only in the letters after
     * activate. ACTIVATE_CM_ONCE later uses underscores (activate_cm_once), so it does not share
     * the activatecm prefix.
     */
    public static final String ACTIVATE_CM = "activatecm";  
    public static final String ACTIVATE_LB = "activatelb";   
    public static final String ACTIVATE_CMS = "activatecms";
    public static final String ACTIVATE_BD = "activatebd"; 
    public static final String GUIDE_CM_INSTALL = "guidecminstall";
    public static final String RANK_CMB = "rankcmb";  
    
    public static final String BATTERY_RANK_RCMD_CMB_RAND_FAILED_DATE = "battery_rank_rcmd_cmb_rand_failed_date";
    public static final String BATTERY_RANK_RCMD_CMB_DATE = "battery_rank_rcmd_cmb_date";
    
    
    /**
     * notshowcountryl is notshowcountry plus a trailing l, so a startsWith test on
     * NOT_SHOW_COUNTRY would also accept NOT_SHOW_COUNTRY_L; only equals tells them apart.
     */
    public static final String OTHER_SETTING = "othersetting";
    public static final String GET_FACE_DATA_DISTANCE = "getfacedatadistance";
    public static final String NOT_SHOW_COUNTRY = "notshowcountry";//不显示推荐的国家
    public static final String NOT_SHOW_COUNTRY_L = "notshowcountryl";

    public static final String TOP_CARD_SWITCH = "topcardswitch"; //推荐顶卡
    
    public static final String MEM_MEMORY_CACHE = "memmorycache";
    /**
     * cmfamily is the prefix of every CM_FAMILY_* value, from cmfamilyatt to cmfamilypg and
     * cmfamilycms1, so any prefix test on it matches the whole group and an exact comparison is
     * needed to pick one.
     */
    public static final String CM_FAMILY = "cmfamily";
    
    /**
     * hppimday and qqpimday share the pimday ending but are distinct keys; HP_CHANNEL is the other
     * value here starting with hp.
     */
    public static final String HP_CHANNEL = "hpchannel";
    public static final String HP_PIM_DAY = "hppimday";
    /**
     * The plain title key has no letter in front, while the other title keys in this class add one
     * leading letter (ctitle, ntitle, atitle), as the context keys do (ccontext, ncontext,
     * acontext), so that letter alone separates them.
     */
    public static final String TITLE = "title";
    public static final String NOTIFI_HOME_POP = "notifihomepop";
    /**
     * finishhomepop is a prefix of finishhomepoplb, so only an exact comparison separates the two;
     * the snake_case FINISH_HOME_POP_RCMD_* values later are different strings altogether.
     */
    public static final String FINISH_HOME_POP = "finishhomepop";
    public static final String FINISH_HOME_POP_LB = "finishhomepoplb";
    public static final String BROWSER_APP_UNINST = "browserappuninst";
    public static final String VIDEO_APP_UNINST = "videoappuninst";
    
    /**
     * Second of the five LEVEL ints; like LEVEL_1, its value 2 has nothing to do with the string
     * keys around it.
     */
    public static final int LEVEL_2 = 2;
    public static final String CM_FAMILY_ATT = "cmfamilyatt";
    public static final String CM_FAMILY_CMBA = "cmfamilycmba";
    public static final String CM_FAMILY_MST_1 = "cmfamilymst1";
    public static final String CM_FAMILY_JSCP = "cmfamilyjscp";
    public static final String CM_FAMILY_FLASHLIGHT = "cmfamilyflashlight";
    public static final String CM_FAMILY_FM = "cmfamilyfm";
    public static final String CM_FAMILY_CEK = "cmfamilycek";
    public static final String CM_FAMILY_LAUNCHER = "cmfamilylauncher";
    public static final String PRIORITY = "priority";//app优先级
    public static final String NAME = "name";//app名称
    public static final String DESCRIPTION = "description";//app描述
    public static final String NUMBER = "number";
    public static final String SIZE = "size";//app的单个大小
    public static final String BTN_TEXT = "btntext";//app下载按钮名称
    
    
    /**
     * From here most values switch to snake_case. A joined value such as hotnews and a snake_case
     * value such as hot_news_id are different strings even where the words match.
     */
    public static final String RECOMMEND_DAILY_REPORT_DATE = "recommend_daily_report_date";//推荐日报日期
    public static final String SCENE_RCMD_CONFIG_VERS = "scene_rcmd_config_vers";//场景推荐配置版本号
    public static final String LASTEST_CACHE_SIZE = "lastest_cache_size";        //记录最新的缓存大小
    public static final String LASTEST_ALL_APK_SIZE = "lastest_all_apk_size";        //记录最新的全部apk大小
    /**
     * rcmd_cm_date_all ends in _all, so, unlike RCMD_CM_DATE, RCMD_KR_DATE and RCMD_LB_DATE, it
     * would not pass an endsWith test on _date.
     */
    public static final String RCMD_CM_DATE_ALL = "rcmd_cm_date_all";        //记录CM下载推荐的总时间
    public static final String RCMD_KR_DATE = "rcmd_kr_date";        //记录KR下载推荐的总时间
    public static final String RCMD_LB_DATE = "rcmd_lb_date";        //记录lb下载推荐的总时间
    public static final String HOME_POP_RCMD = "home_pop_rcmd";
    public static final String RANK_LB_DATE = "rank_lb_date";
    public static final String APP_UNINST_RCMD_CM_CLOSE_DATE = "app_uninst_rcmd _cm_close_date";        //卸载推荐CM广告栏关闭日期
    public static final String APP_UNINST_RCMD_CM_CLOSE_TIME = "app_uninst_rcmd_cm_close_time";        //卸载推荐CM广告栏关闭时间
    public static final String APP_UNINST_RCMD_KR_CLOSE_DATE = "app_uninst_rcmd _kr_close_date";        //卸载推荐KR拦截卡片关闭日期
    public static final String  NOTIFI_HOME_POP_SOCIAL= "notifihomepopsocial";

    public static final String NOTIFI_HOME_POP_SECURITY = "notifihomepopsecurity";

    /**
     * Three close keys end in cm rather than a digit: camera, video and social. The same three
     * categories are the only ones with a _close_rcmd_cm_ triple in the LEVEL_4 block.
     */
    public static final String CAMERA_APP_CLOSE_CM = "cameraappclosecm";
           
    public static final String VIDEO_APP_CLOSE_CM = "videoappclosecm";
    public static final String SOCIAL_APP_CLOSE_CM = "socialappclosecm";
    
    /**
     * hotnews is a run-together key; HOT_NEWS_ID, HOT_NEWS_DIRS_ID and the HOT_NEWS_RCMD_LB_* keys
     * are separate snake_case values that do not begin with it.
     */
    public static final String HOT_NEWS = "hotnews";
    
    /**
     * 快捷推荐
     */
    public static final String QUICK_RCMD = "quickrcmd";
    
    public static final String SCREEN_ON = "screenon";
    
    /**
     * 安装推荐
     */
    public static final String INSTALL_APP = "installapp";
    
    /**
     * uninstapp puts the verb first, unlike appuninst1 and appuninstkr, so these strings never
     * match each other; the same holds for installapp versus appinstall1.
     */
    public static final String UNINST_APP = "uninstapp";
    
    public static final String ENTER_APP = "enterapp";
    
    public static final String LEAVE_APP = "leaveapp";
    
    public static final String TIP_POP = "tippop";

    public static final String MAIN_RETURN = "mainreturn";
    
    public static final String RESULT_BACK_MAIN = "resultbackmain"; 
    
    /**
     * checkresult1 and checkresultlb share the prefix checkresult; a trailing digit or letters
     * pick the variant, in the same way as the _1 and lb names above.
     */
    public static final String CHECK_RESULT_1 = "checkresult1";
    
    
    public static final String CHECK_RESULT_LB = "checkresultlb";
    
    public static final String UPDATE_DELECT_CM = "updatedelectcm";
    
    /**
     * process, the value of PROCESS, is a prefix of processcount, processexitex and processopen,
     * so a prefix test on it would match all four.
     */
    public static final String PROCESS_EXIT_EX = "processexitex";
    
    public static final String PROCESS_OPEN= "processopen";
    //GuidePage_LB页面统计
    public static final String GUIDE_PAGE_LB="guidepagelb";
    //CM推广页展示量
    public static final String CM_FAMILY_CM = "cmfamilycm";
    //LB推广页展示量
    public static final String CM_FAMILY_LB = "cmfamilylb";
    //CMS推广页展示量
    public static final String CM_FAMILY_CMS = "cmfamilycms";
    //CMS推广页展示量
    public static final String CM_FAMILY_CMS_1 = "cmfamilycms1";
    //pg推广页，卡片展示量
    public static final String CM_FAMILY_PG = "cmfamilypg";
    
    /**
     * Third LEVEL int, value 3, followed by the per-category lb triples.
     */
    public static final int LEVEL_3 = 3;
    /**
     * Worked example of the scheme: video_uninst_rcmd_lb + SUFFIX_RAND_FAILED_DATE gives
     * video_uninst_rcmd_lb_rand_failed_date, exactly the next constant's value. The _date key here
     * ends in _date alone, not in SUFFIX_FREQUENCY_DATE.
     */
    public static final String VIDEO_UNINST_RCMD_LB_DATE = "video_uninst_rcmd_lb_date";
    
    public static final String VIDEO_UNINST_RCMD_LB_RAND_FAILED_DATE = "video_uninst_rcmd_lb_rand_failed_date";
    
    public static final String VIDEO_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "video_uninst_rcmd_lb_notify_click_date";
    
    public static final String NEWS_UNINST_RCMD_LB_DATE = "news_uninst_rcmd_lb_date";
    
    public static final String NEWS_UNINST_RCMD_LB_RAND_FAILED_DATE = "news_uninst_rcmd_lb_rand_failed_date";
    
    public static final String NEWS_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "news_uninst_rcmd_lb_notify_click_date";
    
    public static final String GAME_UNINST_RCMD_LB_DATE = "game_uninst_rcmd_lb_date";
    
    public static final String GAME_UNINST_RCMD_LB_RAND_FAILED_DATE = "game_uninst_rcmd_lb_rand_failed_date";
    
    public static final String GAME_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "game_uninst_rcmd_lb_notify_click_date";
    
    public static final String READER_UNINST_RCMD_LB_DATE = "reader_uninst_rcmd_lb_date";
    
    public static final String READER_UNINST_RCMD_LB_RAND_FAILED_DATE = "reader_uninst_rcmd_lb_rand_failed_date";
    
    public static final String READER_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "reader_uninst_rcmd_lb_notify_click_date";
    
    public static final String SOCIAL_UNINST_RCMD_LB_DATE = "social_uninst_rcmd_lb_date";
    
    public static final String SOCIAL_UNINST_RCMD_LB_RAND_FAILED_DATE = "social_uninst_rcmd_lb_rand_failed_date";
    
    public static final String SOCIAL_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "social_uninst_rcmd_lb_notify_click_date";
    
    public static final String SECURITY_UNINST_RCMD_LB_DATE = "security_uninst_rcmd_lb_date";
    
    public static final String SECURITY_UNINST_RCMD_LB_RAND_FAILED_DATE = "security_uninst_rcmd_lb_rand_failed_date";
    
    public static final String SECURITY_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "security_uninst_rcmd_lb_notify_click_date";
    
    /**
     * The close_rcmd_lb triples cover seven categories. The news notify-click key and the game,
     * reader, social and security triples come after the URL constants rather than here.
     */
    public static final String BROWSER_CLOSE_RCMD_LB_DATE = "browser_close_rcmd_lb_date";
    
    public static final String BROWSER_CLOSE_RCMD_LB_RAND_FAILED_DATE = "browser_close_rcmd_lb_rand_failed_date";
    
    public static final String BROWSER_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "browser_close_rcmd_lb_notify_click_date";
    
    public static final String VIDEO_CLOSE_RCMD_LB_DATE = "video_close_rcmd_lb_date";
    
    public static final String VIDEO_CLOSE_RCMD_LB_RAND_FAILED_DATE = "video_close_rcmd_lb_rand_failed_date";
    
    public static final String VIDEO_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "video_close_rcmd_lb_notify_click_date";
    
    public static final String NEWS_CLOSE_RCMD_LB_DATE = "news_close_rcmd_lb_date";
    
    public static final String NEWS_CLOSE_RCMD_LB_RAND_FAILED_DATE = "news_close_rcmd_lb_rand_failed_date";
    
    /**
     * The _close_time keys end in time, not date, so SUFFIX_CLOSE_DATE cannot build them. The KR,
     * CM and LB uninstall keys each have exactly one close date key and one close time key.
     */
    public static final String APP_UNINST_RCMD_KR_CLOSE_TIME = "app_uninst_rcmd_kr_close_time";        //卸载推荐KR拦截卡片关闭时间
    
    public static final String APP_UNINST_RCMD_LB_CLOSE_DATE = "app_uninst_rcmd _lb_close_date";        //卸载推荐LB广告栏关闭日期
    
    public static final String APP_UNINST_RCMD_LB_CLOSE_TIME = "app_uninst_rcmd_lb_close_time";        //卸载推荐LB广告栏关闭时间

    public static final String APP_UNINST_RCMD_CM_DATE = "app_uninst_rcmd_cm_date";
    
    /**
     * rcmd_cm_date is the tail of many values, such as app_uninst_rcmd_cm_date and
     * little_space_rcmd_cm_date, so an endsWith test on it matches all of them, not just this key.
     */
    public static final String RCMD_CM_DATE = "rcmd_cm_date";        //CM下载推荐的最近一次时间
    
    public static final String APP_UNINST_RCMD_CM_RAND_FAILED_DATE = "app_uninst_rcmd_cm_rand_failed_date";        //卸载推荐CM集中广告栏未中随机状态时间	

    
    public static final String APP_INSTALL_RCMD_CM_DATE = "app_install_rcmd_cm_date";        //装完推荐CM广告栏弹出日期
    
    public static final String APP_INSTALL_RCMD_CM_RAND_FAILED_DATE = "app_install_rcmd_cm_rand_failed_date";        //装完推荐CM集中广告栏未中随机状态时间	

    public static final String APP_INSTALL_RCMD_CM_NOTIFY_CLICK_DATE = "app_install_rcmd_cm_notify_click_date";        //装完推荐CM集中广告栏点击时间	
    
    public static final String DETECT_JUNK_RCMD_CM_RAND_FAILED_DATE = "detect_junk_rcmd_cm_rand_failed_date";        //检测清理推荐CM集中广告栏未中随机状态时间
    
    public static final String DETECT_JUNK_RCMD_CM_DATE = "detect_junk_rcmd_cm_date";        //检测清理推荐CM日期

    
    /**
     * detect_junk_rcmd_cm + SUFFIX_CLICK_DATE gives exactly this value. The other triples end in
     * _notify_click_date, which also ends with SUFFIX_CLICK_DATE, so a suffix test on _click_date
     * alone cannot tell the two endings apart.
     */
    public static final String DETECT_JUNK_RCMD_CM_CLICK_DATE = "detect_junk_rcmd_cm_click_date";        //检测推荐CM集中广告栏点击时间
    
    public static final String ACTIVATE_CM_ONCE = "activate_cm_once";        //是否只启动激活1次

    public static final String APP_UNINST_RCMD_KR_DATE = "app_uninst_rcmd_kr_date";        //卸载推荐KR拦截卡片弹出日期
    
    public static final String APP_UNINST_RCMD_KR_RAND_FAILED_DATE = "app_uninst_rcmd_kr_rand_failed_date";        //卸载推荐KR拦截卡片未中随机状态时间

    /**
     * The browser_exit triple sits beside the browser_uninst triple further down with parallel
     * endings; exit appears for no other category among the lb keys.
     */
    public static final String BROWSER_EXIT_RCMD_LB_DATE = "browser_exit_rcmd_lb_date";        //浏览器退出推荐弹出时间
    public static final String BROWSER_EXIT_RCMD_LB_RAND_FAILED_DATE = "browser_exit_rcmd_lb_rand_failed_date";        //浏览器退出推荐未中随机状态时间
    public static final String BROWSER_EXIT_RCMD_LB_NOTIFY_CLICK_DATE = "browser_exit_rcmd_lb_notify_click_date";        //浏览器退出推荐点击时间
    public static final String UPDATE_CHECKBOX_RCMD_LB_RAND_FAILED_DATE = "update_checkbox_rcmd_lb_rand_failed_date";        //检查更新勾选未中随机状态时间

    /**
     * The finish-home-pop keys form a cm pair and an lb pair, each with only a _date key and a
     * _rand_failed_date key.
     */
    public static final String FINISH_HOME_POP_RCMD_CM_DATE = "finish_home_pop_rcmd_cm_date";        //结束home提示CM集中推广展示时间
    public static final String FINISH_HOME_POP_RCMD_CM_RAND_FAILED_DATE = "finish_home_pop_rcmd_cm_rand_failed_date";        //结束home提示CM集中推广未中随机状态时间
    public static final String FINISH_HOME_POP_RCMD_LB_DATE = "finish_home_pop_rcmd_lb_date";        //结束home提示LB集中推广展示时间
    public static final String FINISH_HOME_POP_RCMD_LB_RAND_FAILED_DATE = "finish_home_pop_rcmd_lb_rand_failed_date";        //结束home提示LB集中推广未中随机状态时间
    public static final String BROWSER_UNINST_RCMD_LB_DATE = "browser_uninst_rcmd_lb_date";        //浏览器卸载推荐弹出时间
    public static final String BROWSER_UNINST_RCMD_LB_RAND_FAILED_DATE = "browser_uninst_rcmd_lb_rand_failed_date";        //浏览器卸载推荐未中随机状态时间
    public static final String BROWSER_UNINST_RCMD_LB_NOTIFY_CLICK_DATE = "browser_uninst_rcmd_lb_notify_click_date";        //浏览器卸载推荐点击时间
    /**
     * Fourth LEVEL int, value 4.
     */
    public static final int LEVEL_4 = 4;
    /**
     * hot_news_dirs_id and hot_news_id share the hot_news_ prefix but differ in the middle word,
     * so neither is a prefix of the other.
     */
    public static final String HOT_NEWS_DIRS_ID = "hot_news_dirs_id";
    public static final String CARD_RCMD_CLICK = "card_rcmd_click"; //记录推荐卡片的点击
    
    public static final String UPDATE_DELETE_CLICK = "update_delete_click";
    
    /**
     * app_update_delete_rcmd_cm has a _rand_failed_date key and a _date key; UPDATE_DELETE_CLICK
     * is a separate key outside that prefix.
     */
    public static final String APP_UPDATE_DELETE_RCMD_CM_RAND_FAILED_DATE = "app_update_delete_rcmd_cm_rand_failed_date";
    
    public static final String APP_UPDATE_DELETE_RCMD_CM_DATE = "app_update_delete_rcmd_cm_date";
    
  
    public static final String APP_INSTALL_DAY = "app_install_day";
    
    public static final String RCMD_BY_NOTIFY = "rcmd_by_notify";
    public static final String RCMD_BY_ACTIVITY = "rcmd_by_acivity";

	/**
	 * KBD_CN, KBD_GLOBAL and KBD_CMS all hold kbd and, being interned constants, the same object,
	 * so the value cannot show which one a caller chose; only the URL constants beside each
	 * differ.
	 */
	public static final String KBD_CN = "kbd";
    /**
     * The CN list and version URLs share scheme, host and path and differ only in the file name.
     * The GLOBAL pair repeats both file names on another host, and the CMS pair inserts _cms_ into
     * the file names on the CN host.
     */
    public static final String CONFIG_LIST_URL_CN = "http://cn-config.example/data/config_list.json";
    public static final String CONFIG_VERSION_URL_CN = "http://cn-config.example/data/config_version.json";
    
	public static final String KBD_GLOBAL = "kbd";
	public static final String CONFIG_LIST_URL_GLOBAL = "http://intl-config.example/data/config_list.json";
	public static final String CONFIG_VERSION_URL_GLOBAL = "http://intl-config.example/data/config_version.json";
	
	public static final String KBD_CMS = "kbd";
    public static final String CONFIG_CMS_LIST_URL_CN = "http://cn-config.example/data/config_cms_list.json";
    public static final String CONFIG_CMS_VERSION_URL_CN = "http://cn-config.example/data/config_cms_version.json";    
    
    /**
     * RESULT_CODE_14 equals F_CODE_14 and G_CODE_14, so at most one of them can be a case label in
     * a single switch; javac rejects duplicate case values.
     */
    public static final int RESULT_CODE_14 = 14;
    
    /**
     * data, errno, scene and code are plain lowercase words; ERRNO_KEY and CODE_KEY are different
     * strings, so one cannot be looked up through the other.
     */
    public static final String DATA_KEY = "data";
    public static final String ERRNO_KEY = "errno";
    public static final String SCENE_KEY = "scene";
    /**
     * SUCCESS_CODE is the String "0", while RESULT_CODE_0 is the int 0. String.equals between the
     * String and a boxed Integer 0 is false, so each must be compared with a value of its own
     * type.
     */
    public static final String SUCCESS_CODE = "0";
    public static final String CODE_KEY = "code";
    public static final int RESULT_CODE_0 = 0;
    
    /**
     * In every Play Store constant the referrer value is percent-encoded, %3D for an equals sign,
     * so the utm text stays inside the one referrer parameter. The 2002xx constants differ only in
     * the trailing digits of utm_source.
     */
    public static final String PLAY_STORE_URL_200200 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200200";
    
    public static final String PLAY_STORE_URL_200201 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200201";
    
    /**
     * Completes the news close_rcmd_lb triple whose _date and _rand_failed_date keys appear in the
     * LEVEL_3 block.
     */
    public static final String NEWS_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "news_close_rcmd_lb_notify_click_date";

    public static final String GAME_CLOSE_RCMD_LB_DATE = "game_close_rcmd_lb_date";

    public static final String GAME_CLOSE_RCMD_LB_RAND_FAILED_DATE = "game_close_rcmd_lb_rand_failed_date";

    public static final String GAME_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "game_close_rcmd_lb_notify_click_date";

    public static final String READER_CLOSE_RCMD_LB_DATE = "reader_close_rcmd_lb_date";

    public static final String READER_CLOSE_RCMD_LB_RAND_FAILED_DATE = "reader_close_rcmd_lb_rand_failed_date";

    public static final String READER_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "reader_close_rcmd_lb_notify_click_date";

    public static final String SOCIAL_CLOSE_RCMD_LB_DATE = "social_close_rcmd_lb_date";

    public static final String SOCIAL_CLOSE_RCMD_LB_RAND_FAILED_DATE = "social_close_rcmd_lb_rand_failed_date";

    public static final String SOCIAL_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "social_close_rcmd_lb_notify_click_date";

    public static final String SECURITY_CLOSE_RCMD_LB_DATE = "security_close_rcmd_lb_date";

    public static final String SECURITY_CLOSE_RCMD_LB_RAND_FAILED_DATE = "security_close_rcmd_lb_rand_failed_date";

    public static final String SECURITY_CLOSE_RCMD_LB_NOTIFY_CLICK_DATE = "security_close_rcmd_lb_notify_click_date";
    
    
    /**
     * camera_close_rcmd_cm follows the same three endings as the lb triples, with cm in place of
     * lb.
     */
    public static final String CAMERA_CLOSE_RCMD_CM_DATE = "camera_close_rcmd_cm_date";
    
    public static final String CAMERA_CLOSE_RCMD_CM_RAND_FAILED_DATE = "camera_close_rcmd_cm_rand_failed_date";
    

    public static final String CAMERA_CLOSE_RCMD_CM_NOTIFY_CLICK_DATE = "camera_close_rcmd_cm_notify_click_date";
    
    public static final String VIDEO_CLOSE_RCMD_CM_DATE = "video_close_rcmd_cm_date";
    
    public static final String VIDEO_CLOSE_RCMD_CM_RAND_FAILED_DATE = "video_close_rcmd_cm_rand_failed_date";
    
    public static final String VIDEO_CLOSE_RCMD_CM_NOTIFY_CLICK_DATE = "video_close_rcmd_cm_notify_click_date";
    
    public static final String SOCIAL_CLOSE_RCMD_CM_DATE = "social_close_rcmd_cm_date";
    
    public static final String SOCIAL_CLOSE_RCMD_CM_RAND_FAILED_DATE = "social_close_rcmd_cm_rand_failed_date";
    
    public static final String SOCIAL_CLOSE_RCMD_CM_NOTIFY_CLICK_DATE = "social_close_rcmd_cm_notify_click_date";
    
    /**
     * The hot_news_rcmd_lb triple uses the same three endings as the per-category triples.
     */
    public static final String HOT_NEWS_RCMD_LB_DATE = "hot_news_rcmd_lb_date";        //记录热闻的下载展示时间
    
    public static final String HOT_NEWS_RCMD_LB_RAND_FAILED_DATE = "hot_news_rcmd_lb_rand_failed_date";
    
    public static final String HOT_NEWS_RCMD_LB_NOTIFY_CLICK_DATE = "hot_news_rcmd_lb_notify_click_date"; 
    
    public static final String HOT_NEWS_ID   = "hot_news_id"; //保存最新的热闻号信息
    
    /**
     * Fifth and last LEVEL int, value 5.
     */
    public static final int LEVEL_5 = 5;
    
    /**
     * The id parameter of these two URLs equals PKG_LAUNCHER and PKG_CB respectively, so each URL
     * opens the listing for an app ID also held in this class.
     */
    public static final String PLAY_STORE_URL_LAUNCHER_BDFAMILY = "https://play.google.com/store/apps/details?id=com.ksmobile.launcher&referrer=utm_source%3Dbd_bdfamily";
    
    public static final String PLAY_STORE_URL_CB_SECURITY_RANK = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_security_rank";
  
    
    //package name
    public static final String PKG_ALTEREL_MGUARD_CN = "com.alterel.mguard_cn";
    /**
     * PKG_ALTEREL_MGUARD is a prefix of the _cn, .pad.hd and _cn.pad.hd IDs, so startsWith on it
     * matches all four packages; exact comparison is needed to pick one.
     */
    public static final String PKG_ALTEREL_MGUARD = "com.alterel.mguard";
    public static final String PKG_ALTEREL_MGUARD_CN_PAD_HD = "com.alterel.mguard_cn.pad.hd";
    public static final String PKG_ALTEREL_MGUARD_PAD_HD = "com.alterel.mguard.pad.hd";
    /**
     * A fully qualified class name, not a package ID; on Android an activity is addressed by
     * package plus class, so this string alone does not say which app holds it.
     */
    public static final String UI_SWITCH_ACTIVITY = "com.cooperate.UISwitchActivity";
    public static final String PKG_QIHOO360_MOBILESAFE = "com.qihoo360.mobilesafe";
    public static final String PKG_QIHOO360_MOBILESAFE_MTK6573 = "com.qihoo360.mobilesafe_mtk6573";
    public static final String PKG_QIHOO_SECURITY = "com.qihoo.security";
    public static final String PKG_QIHOO_MSAFE = "com.qihoo.msafe";
    public static final String PKG_TENCENT_POWERMANAGER = "com.tencent.powermanager";
    /**
     * The digits after the underscore here and in the next constant are part of the string, so
     * only an ID spelled with exactly those digits is equal to it.
     */
    public static final String PKG_LENOVO_SAFECENTER = "com.lenovo.safecenter_84607700";
    public static final String PKG_LBE_SECURITY = "com.lbe.security_78794100";
    public static final String PKG_DIANXINOS_DXBS = "com.dianxinos.dxbs";
    /**
     * PKG_KBATTERYDOCTOR is a prefix of PKG_KBATTERYDOCTOR_EN. KBATTERYDOCTOR_NULL_ACTIVITY is a
     * class name under the same dotted prefix, not an app ID.
     */
    public static final String PKG_KBATTERYDOCTOR = "com.drarivik.kbatterydoctor";
    public static final String PKG_KBATTERYDOCTOR_EN = "com.drarivik.kbatterydoctor_en";
    public static final String KBATTERYDOCTOR_NULL_ACTIVITY = "com.drarivik.kbatterydoctor.NullActivity";
    
    public static final String PKG_BROWSER        = "com.drarivik.browser";
    public static final String PKG_BROWSER_FAST   = "com.drarivik.browser_fast";
    /**
     * Uses the Android form package:suffix, the name a component declared with a colon-prefixed
     * process name runs under, so it names a process of com.drarivik.browser_fast rather than an
     * app ID.
     */
    public static final String PROCESS_BROWSER_FAST_PUSH   = "com.drarivik.browser_fast:cheetah_push_fast"; //新闻号进程
    public static final String LIEBAO_PUSH_SERVICE= "com.drarivik.browser.service.LiebaoPush";
    /**
     * Same value as the id parameter of every bd_ Play Store URL in this class.
     */
    public static final String PKG_CB    = "com.ksmobile.cb";
    /**
     * Both activity names sit in the same screen package and differ only in the simple class name;
     * as class names they need a package ID to form a component.
     */
    public static final String BROWSER_ACTIVITY   = "com.drarivik.browser.screen.BrowserActivity";
    public static final String SPLASH_ACTIVITY    = "com.drarivik.browser.screen.SplashActivity";
    
    public static final String KINGROOT_RUSH_ROOT = "com.kingroot.RushRoot"; //root行为
    
    public static final String PLAY_STORE_URL_200202 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200202";

    public static final String PLAY_STORE_URL_200203 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200203";
    
    public static final String PLAY_STORE_URL_200204 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200204";
    
    public static final String PLAY_STORE_URL_200206 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200206";
    
    public static final String PLAY_STORE_URL_200207 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200207";
    
    public static final String PLAY_STORE_URL_200208 = "https://play.google.com/store/apps/details?id=com.alterel.mguard&referrer=utm_source%3D200208";
    
    /**
     * Each bd_ utm_source here ends with a key text from this class. For example,
     * bd_security_securityappuninst ends with securityappuninst, the value of SECURITY_APP_UNINST,
     * and the last URL ends with finishhomepoplb, the value of FINISH_HOME_POP_LB.
     */
    public static final String PLAY_STORE_URL_SECURITY_SECURITYAPPUNINST = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_security_securityappuninst";
    public static final String PLAY_STORE_URL_NAVIGATION_SOCIALAPPUNINST = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_navigation_socialappuninst";
    public static final String PLAY_STORE_URL_SPEEDY_BROWSERAPPUNINST = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_speedy_browserappuninst";
    public static final String PLAY_STORE_URL_NAVIGATION_NEWSAPPUNINST = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_navigation_newsappuninst";
    public static final String PLAY_STORE_URL_SPEEDY_VIDEOAPPUNINST = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_speedy_videoappuninst";
    public static final String PLAY_STORE_URL_SECURITY_SECURITYAPPCLOSE = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_security_securityappclose";
    public static final String PLAY_STORE_URL_NAVIGATION_SOCIALAPPCLOSE = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_navigation_socialappclose";
    public static final String PLAY_STORE_URL_SPEEDY_BROWSERAPPCLOSE = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_speedy_browserappclose";
    public static final String PLAY_STORE_URL_NAVIGATION_NEWSAPPCLOSE = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_navigation_newsappclose";
    public static final String PLAY_STORE_URL_SPEEDY_VIDEOAPPCLOSE = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_speedy_videoappclose";
    public static final String PLAY_STORE_URL_SPEEDY_FINISHHOMEPOPLB = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_speedy_finishhomepoplb";
    
    /**
     * Uses the market: scheme, which Android hands to an installed store app through its intent
     * filter instead of a browser; the id parameter equals PKG_ALTEREL_MGUARD.
     */
    public static final String MARKET_URL_200210 = "market://details?id=com.alterel.mguard&referrer=utm_source%3D200210";

    public static final String PLAY_STORE_URL_SECURITY_CMFAMILY = "https://play.google.com/store/apps/details?id=com.ksmobile.cb&referrer=utm_source%3Dbd_security_cmfamily";
    
    /**
     * Each id in these URLs equals a PKG_ constant below, and the FAMILY URL's id equals
     * PKG_ALTEREL_SECURITY. The backup URL encodes utm_medium instead of utm_source, and one URL
     * joins two utm parameters with %26, an encoded ampersand.
     */
    public static final String PLAY_STORE_URL_FAMILY_0814 = "https://play.google.com/store/apps/details?id=com.alterel.security&referrer=utm_source%3Dbd_family_0814";
    public static final String PLAY_STORE_URL_ANTUTU =  "https://play.google.com/store/apps/details?id=com.antutu.ABenchMark&referrer=utm_source%3D100005";
    public static final String PLAY_STORE_URL_KBACKUP = "https://play.google.com/store/apps/details?id=com.drarivik.kbackup&referrer=utm_medium%3D14";
    public static final String PLAY_STORE_URL_PHOTOGRID = "https://play.google.com/store/apps/details?id=com.roidapp.photogrid&referrer=utm_source%3DDBFamily%26utm_medium%3D200005";
    public static final String PLAY_STORE_URL_FLASHLIGHT = "https://play.google.com/store/apps/details?id=com.cmcm.flashlight&referrer=utm_source%3D20000003";
    public static final String PLAY_STORE_URL_RHMSOFT_FM = "https://play.google.com/store/apps/details?id=com.rhmsoft.fm&referrer=utm_source%3D500003";
    public static final String PLAY_STORE_URL_EMOJI = "https://play.google.com/store/apps/details?id=com.cmcm.emoji&referrer=utm_source%3D1000001";
    
    
    /**
     * Java charset lookup is case-insensitive and lists UTF8 as an alias of UTF-8, so utf8
     * resolves to that charset.
     */
    public static final String UTF8_CHARSET = "utf8";
    /**
     * F_CODE_1 to F_CODE_26 hold 1 to 26, equal to their suffix. Their values overlap G_CODE_6 to
     * G_CODE_26 and RESULT_CODE_14, so an int alone does not tell which group it came from.
     */
    public static final int    F_CODE_1 = 1;
    public static final int    F_CODE_2 = 2;
    public static final int    F_CODE_3 = 3;
    public static final int    F_CODE_4 = 4;
    public static final int    F_CODE_5 = 5;
    public static final int    F_CODE_6 = 6;
    public static final int    F_CODE_7 = 7;
    public static final int    F_CODE_8 = 8;
    public static final int    F_CODE_9 = 9;
    public static final int    F_CODE_10 = 10;
    public static final int    F_CODE_11 = 11;
    public static final int    F_CODE_12 = 12;
    public static final int    F_CODE_13 = 13;
    public static final int    F_CODE_14 = 14;
    public static final int    F_CODE_15 = 15;
    public static final int    F_CODE_16 = 16;
    public static final int    F_CODE_17 = 17;
    public static final int    F_CODE_18 = 18;
    public static final int    F_CODE_19 = 19;
    public static final int    F_CODE_20 = 20;
    public static final int    F_CODE_21 = 21;
    public static final int    F_CODE_22 = 22;
    public static final int    F_CODE_23 = 23;
    public static final int    F_CODE_24 = 24;
    public static final int    F_CODE_25 = 25;
    public static final int    F_CODE_26 = 26;
    /**
     * PKG_ALTEREL_SECURITY is a prefix of PKG_ALTEREL_SECURITY_CN. DEFEND_SERVICE_PROCESS uses the
     * package:suffix process form under PKG_ALTEREL_SECURITY, while DEFEND_SERVICE_CLASS is a
     * class name whose namespace differs from that package ID.
     */
    public static final String PKG_DUBA = "com.drarivik.duba";
    public static final String PKG_ALTEREL_SECURITY = "com.alterel.security";
    public static final String PKG_ALTEREL_SECURITY_CN = "com.alterel.security_cn";
    public static final String DEFEND_SERVICE_CLASS = "ks.cm.antivirus.defend.DefendService";
    public static final String DEFEND_SERVICE_PROCESS = "com.alterel.security:DefendService";
    public static final String PKG_PHOTOGRID = "com.roidapp.photogrid";
    public static final String PKG_ANTUTU_BENCHMARK = "com.antutu.ABenchMark";
    public static final String PKG_KBACKUP = "com.drarivik.kbackup";
    
    public static final String PKG_AROUNDFOOD = "com.drarivik.aroundfood";
    public static final String PKG_CWVS_JDD = "com.cwvs.jdd";
    public static final String PKG_FLASHLIGHT = "com.cmcm.flashlight";
    public static final String PKG_RHMSOFT_FM = "com.rhmsoft.fm";
    public static final String PKG_EMOJI = "com.cmcm.emoji";
    
    public static final String PKG_LAUNCHER = "com.ksmobile.launcher";
    /**
     * com.android.vending is the Play Store app's package. GOOGLE_PLAY_MAIN_ACTIVITY is a class
     * name inside it, so the two together form a component name.
     */
    public static final String PKG_GOOGLE_PLAY = "com.android.vending";
    public static final String GOOGLE_PLAY_MAIN_ACTIVITY = "com.google.android.finsky.activities.MainActivity";
    /**
     * A class name in the platform installer package. It is not an app ID and pairs with a package
     * to form a component name.
     */
    public static final String PACKAGE_INSTALLER_ACTIVITY = "com.android.packageinstaller.PackageInstallerActivity";
    public static final String PKG_ANDROID_BROWSER = "com.android.browser";
    public static final String ANDROID_BROWSER_ACTIVITY = "com.android.browser.BrowserActivity";
    public static final String PKG_TENCENT_QQPIMSECURE = "com.tencent.qqpimsecure";
    
  //record quick rcmd apps
    public static final String QUICK_RCMD_URL_KEY = "quick_rcmd_url";
    /**
     * quick_rcmd_cache_time is a different key from the run-together pickscachetime; both end in
     * cache time but share no prefix.
     */
    public static final String QUICK_RCMD_CACHE_TIME_KEY = "quick_rcmd_cache_time";
    //快捷推荐
    public static final String AD_CONFIG_URL = "http://ads-sdk.example/b/?action=get_config";
    /**
     * AD_CONFIG_URL equals AD_BASE_URL + action=get_config exactly, and the MOBAD pair has the
     * same relation. The base ends in a question mark, so text appended to it must not start with
     * another one.
     */
    public static final String AD_BASE_URL = "http://ads-sdk.example/b/?";
    public static final String MOBAD_CONFIG_URL = "http://cn-ads-sdk.example/b/?action=get_config";
    public static final String MOBAD_BASE_URL = "http://cn-ads-sdk.example/b/?";
    public static final String PERCENT_KEY = "percent";
    
    /**
     * G_CODE_6 to G_CODE_40 hold values equal to their suffix, ranging from 6 to 40.
     */
    public static final int G_CODE_6 = 6;
    public static final int G_CODE_7 = 7;
    public static final int G_CODE_8 = 8;
    public static final int G_CODE_9 = 9;
    public static final int G_CODE_10 = 10;
    public static final int G_CODE_11 = 11;
    public static final int G_CODE_12 = 12;
    public static final int G_CODE_13 = 13;
    public static final int G_CODE_14 = 14;
    public static final int G_CODE_15 = 15;
    public static final int G_CODE_16 = 16;
    public static final int G_CODE_17 = 17;
    public static final int G_CODE_18 = 18;
    public static final int G_CODE_19 = 19;
    public static final int G_CODE_20 = 20;
    public static final int G_CODE_21 = 21;
    public static final int G_CODE_22 = 22;
    public static final int G_CODE_23 = 23;
    public static final int G_CODE_24 = 24;
    public static final int G_CODE_25 = 25;
    
    public static final int G_CODE_26 = 26;
    /**
     * G_CODE_27_UP to G_CODE_31_UP hold 27 to 31, the same values as G_CODE_27 to G_CODE_31, so an
     * _UP constant and its plain twin can never both be case labels in one switch.
     */
    public static final int G_CODE_27_UP = 27;
    public static final int G_CODE_28_UP = 28;
    public static final int G_CODE_29_UP = 29;
    public static final int G_CODE_30_UP = 30;
    public static final int G_CODE_31_UP = 31;

    public static final int G_CODE_27 = 27;
    public static final int G_CODE_28 = 28;
    public static final int G_CODE_29 = 29;
    public static final int G_CODE_30 = 30;
    public static final int G_CODE_31 = 31;
    public static final int G_CODE_32 = 32;
    public static final int G_CODE_33 = 33;
    public static final int G_CODE_34 = 34;
    public static final int G_CODE_35 = 35;
    public static final int G_CODE_36 = 36;
    public static final int G_CODE_37 = 37;
    public static final int G_CODE_38 = 38;
    public static final int G_CODE_39 = 39;
    public static final int G_CODE_40 = 40;

    /**
     * Appending a suffix to a scene prefix rebuilds keys written out above, e.g.
     * app_install_rcmd_cm + SUFFIX_RAND_FAILED_DATE equals APP_INSTALL_RCMD_CM_RAND_FAILED_DATE.
     * No value written out in this class ends in _frequency_date, _close_times or _pro_times.
     */
    public static final String SUFFIX_RAND_FAILED_DATE = "_rand_failed_date";
    public static final String SUFFIX_FREQUENCY_DATE = "_frequency_date";
    public static final String SUFFIX_CLOSE_DATE = "_close_date";
    public static final String SUFFIX_CLOSE_TIMES = "_close_times";
    public static final String SUFFIX_CLICK_DATE = "_click_date";
    public static final String SUFFIX_PRO_TIMES = "_pro_times";
    /**
     * G_INDEX_0 to G_INDEX_5 hold 0 to 5; used as array indexes, every one of them is in range
     * only for an array of at least six elements.
     */
    public static final int 	G_INDEX_0 = 0;
    public static final int 	G_INDEX_1 = 1;
    public static final int 	G_INDEX_2 = 2;
    public static final int 	G_INDEX_3 = 3;
    public static final int 	G_INDEX_4 = 4;
    public static final int 	G_INDEX_5 = 5;
    
    /**
     * iday is a prefix of idaynew (I_DAY_KEY_NEW), so only an exact comparison separates the two.
     */
    public static final String I_DAY_KEY = "iday";

	/*************************************h级别key begin ***********************************/
    public static final int H_CODE_32 = 32;
    /**
     * H_CODE_32 to H_CODE_40 repeat the values of G_CODE_32 to G_CODE_40 one for one, so an int
     * from either group cannot be traced back to its group by value.
     */
    public static final int H_CODE_33 = 33;
    public static final int H_CODE_34 = 34;
    public static final int H_CODE_35 = 35;
    public static final int H_CODE_36 = 36;
    public static final int H_CODE_37 = 37;
    public static final int H_CODE_38 = 38;
    public static final int H_CODE_39 = 39;
    public static final int H_CODE_40 = 40;
	/*************************************h级别key end ***********************************/
    
    
    /*----for config-----*/
    public static final String CLICK_KEY = "click";//卡片点击量
    public static final String EXTRA_KEY = "extra";//其他信息
    public static final String NET_TYPE_KEY = "nettype";//网络类型
    public static final String USE_TIME_KEY = "usetime";//使用时长
    
    public static final String GAID_KEY = "gaid";
    public static final String SWITCH_GAID_KEY = "switchgaid";
    public static final String I_DAY_NEW_KEY = "idaynew";//首次安装日期
    public static final String COL_DAY_KEY = "colday";//首次释放日期
    /**
     * clickday extends click, the value of CLICK_KEY, so a prefix test on click would match both.
     */
    public static final String CLICK_DAY_KEY = "clickday";//点击量
    public static final String GPRS_KEY = "gprs";//流量
    
    /**
     * ntitle and ncontext follow the one-letter scheme: they share title and context with TITLE,
     * C_TITLE_KEY and C_CONTEXT_KEY and differ only in the leading letter.
     */
    public static final String NOTIFY_TITLE_KEY = "ntitle";//通知标题
    public static final String NOTIFY_CONTEXT_KEY = "ncontext";//通知内容
    public static final String SHOW_TYPE_KEY = "showtype";//CM展示方式

    public static final String RESULT_REPORT_KEY = "resultreport";//ecpm生效量
    public static final String REPORT_PERCENT_KEY = "reportpercent";//ecpm生效量
    
    /**
     * atitle, acontext and abtntext put a in front of the plain words, and abtntext is both
     * BTN_TEXT with a leading letter and the prefix of abtntext1.
     */
    public static final String ACTION_TITLE_KEY = "atitle";//标题
    public static final String ACTION_CONTEXT_KEY = "acontext";//内容
    public static final String ACTION_BTN_TEXT_KEY = "abtntext";//按钮文字
    public static final String ACTION_BTN_TEXT_1_KEY = "abtntext1";//按钮文字
    
    /**
     * enable is a prefix of enable1, so the two keys can only be told apart by exact comparison.
     */
    public static final String ENABLE_KEY = "enable";
    public static final String ENABLE_1_KEY = "enable1";
    public static final String GO_HOME_KEY = "gohome";
    /**
     * processcount and process repeat the values of PROCESS_COUNT and PROCESS at the top. The
     * paired constants are the same interned strings, so switching between them changes no key.
     */
    public static final String PROCESS_COUNT_KEY = "processcount";
    public static final String PROCESS_KEY =  "process";

	    
}
