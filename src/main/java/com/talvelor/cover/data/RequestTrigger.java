/*
 * Events that start an ad request; AdSwitchDetector.typeToId turns each one into a placement id.
 */
package com.talvelor.cover.data;

public enum RequestTrigger {
    Type_WindowChanged,
    Type_onStart,
    Type_Pluged,
    Type_Delayed,
    Type_Msg_AutoBright,
    Type_TimeOut_Switch,
    Type_User_Bright,
    Type_Battery_Connect,
    Type_Battery_DisConnect;
}
