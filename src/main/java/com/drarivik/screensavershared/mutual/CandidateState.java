package com.drarivik.screensavershared.mutual;

/** 候选者的状态 */
public final class CandidateState
{
    /** 包名 */
    public String packageName;
    /** 响应状态：1为在线，3为未响应 */
    public int state;
    /** 候选者的开关状态 */
    public boolean switchOn;
    /** 候选者的实际展示状态 */
    public boolean showActual;
    /** 候选者的实际引导状态 */
    public boolean guideActual;
}
