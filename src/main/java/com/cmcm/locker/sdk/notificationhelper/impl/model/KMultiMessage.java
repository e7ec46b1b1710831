package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;

import java.util.List;

/**
 * A message that groups several child messages into one entry.
 */
public interface KMultiMessage extends IMessage {
    /**
     * 添加一个子消息
     * @param message 一个已存在的子消息
     */
    public void addMessage(IMessage message);

    /**
     * 修改其中一个子消息
     * @param message 一个已修改的子消息
     */
    public void changeMessage(IMessage message);

    /**
     * 删除其中一个子消息
     * @param message 一个已处理的子消息，需要删除
     */
    public void removeMessage(IMessage message);
    /**
     * 消息中包含的子消息数量
     * @return 大于0的数值
     */
    public int getCount();

    /**
     * 获取所有子消息列表
     * @return 所有子消息列表，其中一个为当前消息
     */
    public List getList();

    /**
     * 是否支持展开操作
     */
    public boolean isSupportExpand();

    /**
     * Decides whether a message belongs in this group rather than a new one.
     */
    @Override
    public boolean isSameMessage(IMessage message);


}
