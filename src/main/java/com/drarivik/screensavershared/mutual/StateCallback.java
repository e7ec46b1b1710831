package com.drarivik.screensavershared.mutual;

/**
 * 互斥状态变化的逻辑入口类
 * 
 */
public abstract interface StateCallback
{
    /** 候选这T状态发生改变时，是否外部引导状态决策的回调 */
    public abstract void onExternalGuideChanged(boolean useExternalGuide);

    /** 候选这T状态发生改变时，是否展示全屏判定回调*/
    public abstract void onJudgeResultChanged(boolean judgeResult);
}
