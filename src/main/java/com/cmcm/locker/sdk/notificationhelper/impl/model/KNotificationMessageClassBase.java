/*
 * Turns a posted status-bar notification into this message object. buildFromStatusBarNotification
 * copies flags, id, tag, time, intents and icon, then reads the text of each setText action in the
 * normal and expanded RemoteViews by reflection. It picks title and content from those texts and
 * calls the subclass hook rebuild, or rebuild5x on 5.0 and later, so each app's format can be
 * reshaped. Hooks give their verdict through setRuleMatched; if none does, isValid() decides. When
 * the notification is present, the returned list is never empty, since this object is added when
 * the hooks add nothing.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;
import android.widget.RemoteViews;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.INotificationWrapper;
import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.ReflectHelper;
import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从StatusBarNotification中复制信息，一条通知可能生成多条消息。
 *
 */
public abstract class KNotificationMessageClassBase extends KAbstractNotificationMessage {
    /**
     * sIsAndroid40 is true below API 16; sIsAndroid50OrHigher, true from API 21, selects
     * rebuild5x.
     */
    protected static final boolean sIsAndroid40 = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN);
    protected static final boolean sIsAndroid50OrHigher = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

    /**
     * These are the platform's internal view ids for the standard title and text views, and they
     * are used to pick title and content by id.
     */
    private static final int ANDROID_INTERNAL_ID_TITLE = getAndroidStaticIdValue("title");
    private static final int ANDROID_INTERNAL_ID_TEXT = getAndroidStaticIdValue("text");

    /**
     * Reads a static int field of the internal R.id class by reflection; any failure is printed
     * and -1 is returned.
     */
    private static int getAndroidStaticIdValue(final String name) {
        int result = -1;
        try {
            final Class idClass = Class.forName("com.android.internal.R$id");
            result = (Integer) idClass.getDeclaredField(name).get(null);
        } catch (final ClassCastException e) {
            e.printStackTrace();
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final NoSuchFieldException e) {
            e.printStackTrace();
        } catch (final RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null means no hook has decided yet, so the base falls back to isValid() and ruleMatched()
     * reports true.
     */
    private Boolean mRuleMatched = null;

    protected KNotificationMessageClassBase(final int type) {
        super(type);
    }

    /**
     * Prefers the standard view ids and otherwise uses the order of the setText actions: the first
     * text is the title and the second is the content, with an empty string when there are too
     * few. E.g. texts {7->"Desk", 9->"hello"} with no standard id give title "Desk" and content
     * "hello".
     */
    private void buildTitleAndContent_wrapper(final List result, final Map<Integer, String> contentViewTexts, final Map<Integer, String> bigContentViewTexts) {
        final String title;
        final String content;

        if (contentViewTexts.containsKey(ANDROID_INTERNAL_ID_TITLE)) {
            title = contentViewTexts.get(ANDROID_INTERNAL_ID_TITLE);
        } else {
            if (contentViewTexts.size() >= 1) {
                title = (String) contentViewTexts.values().toArray()[0];
            } else {
                title = "";
            }
        }

        if (contentViewTexts.containsKey(ANDROID_INTERNAL_ID_TEXT)) {
            content = contentViewTexts.get(ANDROID_INTERNAL_ID_TEXT);
        } else {
            if (contentViewTexts.size() >= 2) {
                content = (String) contentViewTexts.values().toArray()[1];
            } else {
                content = "";
            }
        }

        setTitle(title);
        setContent(content);
        // The lists are stored before the hooks run because subclass hooks index into them.
        setNotificationContentViewTexts(new ArrayList<String>(contentViewTexts.values()));
        setNotificationBigContentViewTexts(new ArrayList<String>(bigContentViewTexts.values()));

        if (sIsAndroid50OrHigher) {
            rebuild5x(result);
        } else {
            rebuild(result);
        }

        // Only when no hook called setRuleMatched does validity decide the verdict.
        if (mRuleMatched == null) {
            setRuleMatched(isValid());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final List buildFromStatusBarNotification(final INotificationWrapper notificationWrapper) {
        final List result = new ArrayList();
        if (notificationWrapper != null && notificationWrapper.getNotification() != null) {
            setNotificationTickerText(notificationWrapper.getNotification().tickerText);
            setNotificationFlags(notificationWrapper.getNotification().flags);

            // Ongoing notifications, the default mask, are not treated as messages; subclasses can
            // change the mask through flagsMask.
            if ((getNotificationFlags() & flagsMask()) != 0) {
                setIsNotMessage();
            }

            // Non-messages skip all copying and text extraction, but this object is still returned
            // in the list.
            if (!isNotMessage()) {
                setRawNotification(notificationWrapper);
                setTag(notificationWrapper.getTag());
                setPackageName(notificationWrapper.getPackageName());
                setBitmap(notificationWrapper.getNotification().largeIcon);
                setId(notificationWrapper.getId());
                setTime(notificationWrapper.getNotification().when);
                setContentIntent(notificationWrapper.getNotification().contentIntent);
                setDeleteIntent(notificationWrapper.getNotification().deleteIntent);
                try {
                    // From Android N a builder-made notification has no content view, only extras;
                    // the views Android builds from them are read then.
                    final Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationWrapper.getNotification().contentView == null) ? Notification.Builder.recoverBuilder(Commons.getBaseContext(), notificationWrapper.getNotification()) : null;
                    // Extracting the texts can flag the item as not a message when a setProgress
                    // action is present.
                    final Map<Integer, String> contentTexts = getRemoteViewTexts(builder != null ? builder.createContentView() : notificationWrapper.getNotification().contentView);
                    // Expanded views are read only from API 16; earlier versions get an empty map.
                    final Map<Integer, String> bigContentTexts = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ? getRemoteViewTexts(builder != null ? builder.createBigContentView() : notificationWrapper.getNotification().bigContentView) : new LinkedHashMap<Integer, String>();
                    // Rechecked because getRemoteViewTexts may have just called setIsNotMessage.
                    if (!isNotMessage()) {
                        buildTitleAndContent_wrapper(result, contentTexts, bigContentTexts);
                    }
                } catch (final RuntimeException e) {
                    e.printStackTrace();
                    setTitle(null);
                    setContent(null);
                    setRuleMatched(false);
                } finally {
                    // The raw notification is held only during extraction and the hooks, and is
                    // dropped afterwards even on failure.
                    setRawNotification(null);
                }
            }

            if (result.size() == 0) {
                result.add(this);
            }
        }
        return result;
    }

    @Override
    protected final void copyFromMessage(final IMessage message) {
        super.copyFromMessage(message);
        // ruleMatched() turns null into true, so the copy always holds an explicit verdict.
        if (message instanceof KNotificationMessageClassBase) {
            setRuleMatched(((KNotificationMessageClassBase) message).ruleMatched());
        }
    }

    /**
     * 当受欢迎的程序增加状态栏通知时，我们要保证消息名称正确。
     */
    protected void rebuild(final List result) {
    }

    /**
     * Defaults to rebuild; subclasses override it only when 5.0 and later needs different
     * handling.
     */
    protected void rebuild5x(final List result) {
        rebuild(result);
    }

    /**
     * Walks the private mActions list and maps each view id to its text in action order. A later
     * setText on the same id replaces the text but keeps the first position. Null views give an
     * empty map, and a reflection failure returns whatever was gathered before it.
     */
    private LinkedHashMap getRemoteViewTexts(final RemoteViews remoteViews) {
        final String setText = "setText";
        final String setProgress = "setProgress";

        final LinkedHashMap result = new LinkedHashMap();
        if (remoteViews == null) {
            return result;
        }

        String currentMethodName;

        try {
            @SuppressWarnings("CastToConcreteClass") final List mActions = (List) ReflectHelper.getFieldValue(remoteViews, "mActions");

            if (mActions != null) {
                for (final Object action : mActions) {
                    currentMethodName = StringUtils.nullStrToEmpty(getActionField(action, "methodName"));
                    if (setProgress.equals(currentMethodName)) {
                        setIsNotMessage();
                    }

                    if (setText.equals(currentMethodName)) {
                        // Actions whose view id cannot be read as an Integer are skipped.
                        Integer viewId = null;
                        try {
                            viewId = (Integer) getActionField(action, "viewId");
                        } catch (final ClassCastException e) {
                            e.printStackTrace();
                        }
                        if (viewId != null) {
                            // A null text is stored as an empty string, so the text lists hold no
                            // nulls.
                            result.put(viewId, StringUtils.nullStrToEmpty(getActionField(action, "value")));
                        }
                    }
                }
            }
        } catch (final ClassCastException e) {
            e.printStackTrace();
        } catch (final NullPointerException e) {
            e.printStackTrace();
        } catch (final RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a RemoteViews action field under its old name ("viewId") or, on newer systems, under
     * its m-prefixed name ("mViewId").
     */
    private static Object getActionField(final Object action, final String name) {
        // The m-prefixed name is tried only when the plain field reads null; name must be
        // non-empty because of charAt(0).
        final Object value = ReflectHelper.getFieldValue(action, name);
        return value != null ? value : ReflectHelper.getFieldValue(action, "m" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }

    /**
     * 如果flags包含指定的值，则这个消息不处理
     */
    protected int flagsMask() {
        return Notification.FLAG_ONGOING_EVENT;
    }

    /**
     * 判断信息是否重复
     *
     * @param other 进行比较的另一个Message
     * @return 两者是否重复
     */
    @Override
    public final boolean isDuplicated(final KAbstractMessage other) {
        // Messages that are not notification messages are never duplicates.
        return other instanceof KAbstractNotificationMessage && isDuplicated((KAbstractNotificationMessage) other);
    }

    protected boolean isDuplicated(final KAbstractNotificationMessage other) {
        // By default the ticker is ignored and both text lists must match.
        return isDuplicated(other, false, true, true);
    }

    /**
     * includeTicker is passed on to equals; with ifEqualOnlyCompareText both text
     * lists must also match.
     */
    protected final boolean isDuplicated(final KAbstractNotificationMessage other, final boolean includeTicker, final boolean ifEqualOnlyCompareText, final boolean textMustBePresent) {
        // equals receives the inverse of textMustBePresent, and the text lists are compared only
        // when that base comparison succeeds.
        final boolean baseResult = equals(other, includeTicker, !textMustBePresent);

        final boolean textResult = baseResult && (
                getNotificationContentViewTexts().equals(other.getNotificationContentViewTexts()) &&
                        getNotificationBigContentViewTexts().equals(other.getNotificationBigContentViewTexts())
        );

        return ifEqualOnlyCompareText ? textResult : baseResult;
    }

    /**
     * 如果没有调用setRuleMatched，此属性默认为true。
     */
    @Override
    public final boolean ruleMatched() {
        return mRuleMatched == null || mRuleMatched;
    }

    protected final void setRuleMatched(final boolean ruleMatched) {
        mRuleMatched = ruleMatched;
    }
}
