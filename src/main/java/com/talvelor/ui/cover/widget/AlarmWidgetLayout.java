/*
 * Shows the next system alarm as a row of two styled text views: a glyph icon, then the time text,
 * whose size, colour and font come from XML attributes. updateNextAlarm reads the alarm string the
 * system publishes in Settings.System. If that string is empty, it hides the whole row; otherwise
 * it hands the string to AlarmTextTask. parseAlarmTime tries each pattern from getAlarmFormats in
 * turn and turns the first match into an "EEE kk:mm" label with its weekday characters normalised.
 * It returns null when no pattern matches. The alarmStyle attribute decides which of the two views
 * stay shown.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.ui.cover.style.StyleTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmWidgetLayout extends LinearLayout {
    private StyleTextView iconView;
    StyleTextView timeView;
    Thread refreshThread;
    /**
     * When attrs is null the attribute block is skipped, so the colour keeps this value and
     * alarmSize stays 0.
     */
    private int alarmColor = -1;
    private int alarmSize;
    private String fontName;
    /**
     * 0 shows both views, 1 hides the time view and 2 hides the icon view; any other value behaves
     * like 0.
     */
    private int alarmStyle = 0;

    public AlarmWidgetLayout(Context context) {
        this(context, null);
    }

    public AlarmWidgetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmWidgetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // The TypedArray is recycled once all five values are read and must not be used after
            // that.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AlarmWidget);
            alarmStyle = ta.getInteger(R.styleable.AlarmWidget_alarmStyle, 0);
            alarmColor = ta.getColor(R.styleable.AlarmWidget_alarmColor, alarmColor);
            // When the attribute is missing, the default is 14dp converted to pixels.
            alarmSize = ta.getDimensionPixelSize(R.styleable.AlarmWidget_alarmSize, DisplayUtils.dpToPx(14.0f));
            // May be null when the attribute is absent; it is passed as-is to timeView.applyFont.
            fontName = ta.getString(R.styleable.AlarmWidget_font);
            ta.recycle();
        }

        setOrientation(HORIZONTAL);

        iconView = new StyleTextView(getContext());
        iconView.setTextColor(alarmColor);
        // The unit is pixels because alarmSize was read with getDimensionPixelSize, so the size is
        // not scaled a second time.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.alarmSize);
        // The icon always uses the bundled date font, independent of the font attribute that
        // styles the time text.
        iconView.applyFont("fonts/date.otf");
        iconView.setText(ScreenSaverUtils.codePointToString(0xf104));
        iconView.setShadowLayer(15.0f, 0.0f, 0.0f, 1073741824);
        iconView.setSingleLine();
        iconView.setGravity(Gravity.CENTER_VERTICAL);
        // -2 is WRAP_CONTENT in both directions, so each view takes only the width of its own
        // text.
        addView(iconView, new LayoutParams(-2, -2));

        timeView = new StyleTextView(getContext());
        timeView.setTextColor(alarmColor);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.alarmSize);
        timeView.applyFont(fontName);
        timeView.setGravity(Gravity.CENTER_VERTICAL);
        timeView.setShadowLayer(15.0f, 0.0f, 0.0f, 1073741824);
        timeView.setSingleLine();
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        // Leaves a 1dp gap between the icon and the time text.
        layoutParams.leftMargin = DisplayUtils.dpToPx(1.0f);
        addView(timeView, layoutParams);

        switch (this.alarmStyle) {
            case 1:
                timeView.setVisibility(GONE);
                break;
            case 2:
                iconView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Returns true whenever an alarm string exists. Style 1 has no time view, so it only shows the
     * icon again and skips parsing. Styles 0 and 2 start an AlarmTextTask with this layout and the
     * raw string.
     */
    public final boolean updateNextAlarm() {
        String nextAlarm = Settings.System.getString(getContext().getContentResolver(),
                Settings.System.NEXT_ALARM_FORMATTED);

        // isEmpty covers both a null setting and an empty string; the row becomes GONE so it takes
        // no layout space.
        if (TextUtils.isEmpty(nextAlarm)) {
            setVisibility(View.GONE);
            return false;
        } else {
            setVisibility(View.VISIBLE);

            if (alarmStyle == 1) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                new AlarmTextTask(this, nextAlarm).execute();
            }
            return true;
        }
    }

    // Candidate patterns for parsing the system alarm text, preferred clock format first
    String[] getAlarmFormats() {
        // kk is an hour from 1 to 24 and KK an hour from 0 to 11 paired with the a marker. The
        // patterns with no space after EEE match labels where the weekday and the time are joined.
        return DateFormat.is24HourFormat(getContext())
                ? new String[]{"EEE kk:mm", "EEE KK:mm a", "EEE aKK:mm", "EEEkk:mm", "EEEKK:mm a", "EEEaKK:mm"}
                : new String[]{"EEE KK:mm a", "EEE aKK:mm", "EEE kk:mm", "EEEKK:mm a", "EEEaKK:mm", "EEEkk:mm"};
    }

    /**
     * One SimpleDateFormat is reused, with applyPattern switching it to each later pattern. The
     * first successful parse returns at once; each ParseException is printed and the next pattern
     * tried. The locale decides which weekday and AM/PM names are accepted. For example, in
     * 12-hour order "Mon 07:30 AM" matches the first pattern, "EEE KK:mm a", and is returned right
     * away.
     */
    static CharSequence parseAlarmTime(final String nextAlarm, Locale locale, String[] alarmFormats) {
        String format;
        // A new instance is made per call, so no formatter state carries over between calls.
        SimpleDateFormat alarmFormat = new SimpleDateFormat(alarmFormats[0], locale);
        for (int i = 0, size = alarmFormats.length; i < size; i++) {
            if (i == 0) {
                try {
                    return formatAlarmDate(alarmFormat.parse(nextAlarm));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                format = alarmFormats[i];
                alarmFormat.applyPattern(format);
                try {
                    return formatAlarmDate(alarmFormat.parse(nextAlarm));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static CharSequence formatAlarmDate(final Date alarmDate) {
        // The constructor without a locale formats with the device's default locale, which can
        // differ from the locale passed to parseAlarmTime.
        final String alarmTime = new SimpleDateFormat("EEE kk:mm").format(alarmDate);

        String timeDesc = alarmTime;
        // A label such as "星期一 07:30" is shortened to "周一 07:30"; only the first occurrence is
        // replaced.
        if (alarmTime.contains("星期")) {
            timeDesc = alarmTime.replaceFirst("星期", "周");
        }
        timeDesc = toChineseWeekday(timeDesc);

        // A trailing space is added, and the span runs from index 1 to the end. The first
        // character keeps the view's own font and the rest, including the space, uses "sans".
        final SpannableString cs = new SpannableString(timeDesc + " ");
        cs.setSpan(new TypefaceSpan("sans"), 1, cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return cs;
    }

    private static String toChineseWeekday(final String timeDesc) {
        String finalDesc = timeDesc;
        try {

            // replace changes every occurrence, unlike the replaceFirst above; for example "週一
            // 07:30" becomes "周一 07:30".
            if (timeDesc.contains("週")) {
                finalDesc = timeDesc.replace("週", "周");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalDesc;
    }
}
