/*
 * Sends this app's view of one candidate, plus the current config, to another package as a
 * broadcast with action "com.charingsaver.state.action". The public static strings are the extra
 * keys and command names of that exchange. send refuses an empty target or missing data and
 * registers the target with QueryController as awaiting a reply. It then fills the intent with the
 * sender package, the candidate's three flags, and the config's version and raw JSON.
 */
package com.drarivik.screensavershared.mutual;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarivik.screensavershared.util.MLog;

/**
 * 消息广播器
 * 
 */

public final class StateBroadcaster
{

    /**
     * These values are the names peers read extras by, so changing one breaks the exchange with
     * apps that still use the old string.
     */
    public static String needReply = "need_reply"; /** 需要回复 */
    public static String from = "from"; /** 消息来源 */
    public static String commandType = "commond_type"; /** 命令类型 */
    /** 内部命令 */
    public static String commandTypeInternal = "commond_type_internal";
    public static String internalCmdType = "internal_cmd_type"; /** 内部命令的类型 */
    /** 内部命令类型：候选者状态改变 */
    public static String internalSwitchChange = "internal_type_switch_change";
    /** 内部命令类型：候选者展示改变 */
    public static String internalShowChange = "internal_type_show_change";
    /** 内部消息：开关状态改变 */
    public static String internalSwitchChanged = "internal_switch_changed";
    /** 内部消息：候选者是否可以展示屏保 */
    public static String internalSaverStateChanged = "internal_saver_state_changed";
    /** 候选者的开关状态 */
    public static String saverSwitchState = "saver_switch_state";
    /** 候选者的展示状态 */
    public static String saverShowActualState = "saver_show_actual_state";
    /** 候选者的引导状态 */
    public static String saverGuideActualState = "saver_guide_actual_state";
    /** 配置的版本 */
    public static String configVersion = "config_version";
    /** 配置的细节 */
    public static String configDetail = "config_detail";

    private Context context;
    private QueryController queryController;

    public StateBroadcaster(Context context, QueryController queryController)
    {
        this.context = context;
        this.queryController = queryController;
    }

    /**
     * Quick快方式，不反复权衡配置与Candidate的合法性了 packageName 广播对象 candidate
     * 广播对象的状态 config 广播对象保有的配置 needReply 是否向对方要求立即回执
     */
    public final boolean send(String packageName,
            CandidateState candidate, ScreenSaverConfig config,
            boolean needReply)
    {
        if (TextUtils.isEmpty(packageName) || candidate == null
            || config == null)
            return false;
        // The target becomes pending whatever needReply says, and stays pending until
        // removePendingPackage or the QueryTask deadline clears it.
        queryController.addPendingPackage(packageName);
        MLog.d("tell " + packageName);
        Intent changeIntent = new Intent();
        changeIntent.setAction("com.charingsaver.state.action");
        changeIntent.putExtra(StateBroadcaster.needReply, needReply);
        // setPackage limits delivery to receivers in that one package; returning true only means
        // the broadcast was handed to the system.
        changeIntent.setPackage(packageName);

        changeIntent.putExtra(StateBroadcaster.from, context.getPackageName());
        changeIntent.putExtra(StateBroadcaster.saverSwitchState, candidate.switchOn);
        changeIntent.putExtra(StateBroadcaster.saverShowActualState, candidate.showActual);
        changeIntent.putExtra(StateBroadcaster.saverGuideActualState, candidate.guideActual);

        changeIntent.putExtra(StateBroadcaster.configVersion, config.version);
        changeIntent.putExtra(StateBroadcaster.configDetail, config.rawConfig);

        context.sendBroadcast(changeIntent);

        return true;

    }
}
