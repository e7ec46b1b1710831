/*
 * Receives broadcasts for ACTION and passes them to ChargingSaverStateHolder. Intents tagged with
 * the internal command type carry this app's own switch or show changes. Any other intent is
 * parsed as a peer's state and config, and is passed on only if it names a package and a config
 * version.
 */
package com.drarivik.screensavershared.mutual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarivik.screensavershared.util.MLog;

public class CharingSaverStateReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.charingsaver.state.action";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            // A missing extra reads as false, and then no answer is sent back.
            boolean needReply = intent.getBooleanExtra(StateBroadcaster.needReply, false); // query or reply
            String cmdType = intent.getStringExtra(StateBroadcaster.commandType);

            if(!TextUtils.isEmpty(cmdType) && StateBroadcaster.commandTypeInternal.equals(cmdType)){ //internal event
                doParseInternalMessage(intent);
            } else {

                final StateMessage msgToSender = parseIntent(intent);
                if (msgToSender != null) {
                    ChargingSaverStateHolder.getInst().onQueryStateCalled(msgToSender, needReply);
                }
            }
        }
    }

    /**
     * Missing boolean extras become false; missing strings stay null, and a null package name or
     * version then fails checkValid.
     */
    private StateMessage parseIntent(Intent intent) {

        StateMessage msgToSelf = new StateMessage();

        // get sender info
        msgToSelf.packageState.packageName = intent.getStringExtra(StateBroadcaster.from);

        msgToSelf.packageState.switchOn = intent.getBooleanExtra(StateBroadcaster.saverSwitchState, false);
        msgToSelf.packageState.showActual = intent.getBooleanExtra(StateBroadcaster.saverShowActualState, false);
        msgToSelf.packageState.guideActual = intent.getBooleanExtra(StateBroadcaster.saverGuideActualState, false);

        msgToSelf.configState.version = intent.getStringExtra(StateBroadcaster.configVersion);
        msgToSelf.configState.rawConfig = intent.getStringExtra(StateBroadcaster.configDetail);

        return checkValid(msgToSelf)? msgToSelf : null;
    }

    /**
     * parseIntent always supplies both nested objects, so for its messages only the package name
     * and version checks can fail.
     */
    private boolean checkValid(StateMessage msg) {
        return msg != null && msg.packageState != null && msg.configState != null && !TextUtils.isEmpty(msg.packageState.packageName)
                && !TextUtils.isEmpty(msg.configState.version);
    }

    private void doParseInternalMessage(Intent intent){

        // A missing or empty subtype, or one that matches neither change type, is ignored.
        String type = intent.getStringExtra(StateBroadcaster.internalCmdType);
        if(!TextUtils.isEmpty(type)){

            MLog.d("doParseInternalMessage");

            if(StateBroadcaster.internalSwitchChange.equals(type)) {

                boolean isOpenForInternal = intent.getBooleanExtra(StateBroadcaster.internalSwitchChanged, false);
                ChargingSaverStateHolder.getInst().onScreenSaverSwitchChanged(isOpenForInternal);

            } else if (StateBroadcaster.internalShowChange.equals(type)) {

                boolean isStartShow = intent.getBooleanExtra(StateBroadcaster.internalSaverStateChanged, false);
                ChargingSaverStateHolder.getInst().onScreenSaverShowStateChanged(isStartShow);
            }
        }

    }

    /**
     * Pairs one peer's candidate state with its config; both start empty and are filled by
     * parseIntent.
     */
    public static final class StateMessage {

        CandidateState packageState = new CandidateState();
        ScreenSaverConfig configState = new ScreenSaverConfig();
    }

}
