/*
 * Shows a weekly forecast card in two modes: a six-day grid of icons and short dates above a
 * temperature curve, and a ten-day list of dates, icons or descriptions, and low/high
 * temperatures. onViewCreated looks up the views once. updateData then refreshes the cached date
 * labels and binds both modes from the same daily data, so either mode can be shown without
 * rebinding. onClick switches modes through two buttons and their extra-space areas. A tap on the
 * ten-day list swaps icons for descriptions and dates for weekday names, using texts cached during
 * binding. Curve data reaches the view through a posted CurveUpdateTask.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.days.CurveView;
import com.obsarel.weather.utils.SDKIconUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeeklyWeatherCard extends DataCard implements View.OnClickListener {

	private final Context context;

	private View weekDaysLayout = null;
	/**
	 * Package-private because CurveUpdateTask reads it when it runs; stays null until
	 * onViewCreated.
	 */
	CurveView curveView = null;

	private View tenDayView = null;
	/**
	 * Six slots each, one per grid day; a slot stays null when its day layout cannot be found, and
	 * the binding code checks for that.
	 */
	private StyleTextView[] dayIconViews = null;
	private StyleTextView[] dayDescViews = null;

	/**
	 * Label caches for ten days counted from the first forecast day: "M/d" short dates for the
	 * grid, full English weekday names and "MM/dd" dates for the ten-day list. They are rebuilt
	 * only when the first short date changes.
	 */
	private String[] shortDates = new String[10];
	private String[] weekdayNames = new String[10];
	private String[] monthDayDates = new String[10];

	/**
	 * Filled per row by bindTenDayList so onClick can switch a row between icon and description
	 * without the daily data.
	 */
	private String[] dayIconTexts = new String[10];
	private String[] dayDescriptions = new String[10];

	private View fiveDayExtraSpace = null;
	private View tenDayExtraSpace = null;
	private StyleTextView fiveDayButton = null;
	private StyleTextView tenDayButton = null;

	/**
	 * Null until the first click; onClick then treats the five-day button as selected, matching
	 * the starting mode.
	 */
	private View selectedView = null;

	private LinearLayout dateLayout = null;
	private LinearLayout iconLayout = null;
	private LinearLayout temperatureLayout = null;

	/**
	 * True shows icon glyphs and MM/dd dates in the ten-day list, false shows descriptions and
	 * weekday names; flipped by tapping the ten-day view.
	 */
	private boolean isIconMode = true;

	public WeeklyWeatherCard(Context context) {
		this.context = context;
	}

	@Override
	protected final View createView(LayoutInflater layoutInflater, View container) {
		// Inflated without a parent, so no root layout params are applied here.
		return layoutInflater.inflate(R.layout.obsarel_weather_card_weekly,null);
	}

	@Override
	protected final void onViewCreated(View contentView) {
		weekDaysLayout = contentView.findViewById(R.id.week_weather_days_layout);
		curveView = (CurveView)contentView.findViewById(R.id.week_weather_curveview);

        // for 10 days view
        tenDayView = contentView.findViewById(R.id.week_weather_card_10day_view);
        dateLayout = (LinearLayout) contentView.findViewById(R.id.week_weather_card_10day_date_view);
        iconLayout = (LinearLayout) contentView.findViewById(R.id.week_weather_card_10day_icon_view);
        temperatureLayout = (LinearLayout) contentView.findViewById(R.id.week_weather_card_10day_temperature_view);

		// find views
		dayIconViews = new StyleTextView[6];
		dayDescViews = new StyleTextView[6];

        // Day layouts are resolved by name, week_weather_day1_layout through
        // week_weather_day6_layout, so index i maps to the layout numbered i + 1.
        for (int i = 0; i < dayIconViews.length; i++) {
            View dayView = null;
            String viewIdName = String.format("week_weather_day%s_layout", String.valueOf(i + 1));
            // Without a context no id can be resolved, and that day's slots stay null.
            if (context != null) {
                int id = context.getResources().getIdentifier(viewIdName, "id", context.getPackageName());
                dayView = contentView.findViewById(id);
            }
            if (dayView != null) {
                dayDescViews[i] = (StyleTextView)dayView.
                        findViewById(R.id.week_weather_day_des);
                dayDescViews[i].setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                dayIconViews[i] = (StyleTextView)dayView.
                        findViewById(R.id.week_weather_day_icon);
                dayIconViews[i].setTypeface("fonts/obsarel_weather_font_custom.ttf");
                // Starts each grid icon on a fixed glyph until updateData binds real weather.
                dayIconViews[i].setText(SDKIconUtils.getIcon(61441));
            }
        }

        // switch view
        fiveDayButton = (StyleTextView) contentView.findViewById(R.id.week_weather_card_button_5day);
        tenDayButton = (StyleTextView) contentView.findViewById(R.id.week_weather_card_button_10day);
        fiveDayExtraSpace = contentView.findViewById(R.id.week_weather_card_button_5day_extra_space);
        tenDayExtraSpace = contentView.findViewById(R.id.week_weather_card_button_10day_extra_space);

        if (fiveDayButton != null) {
            fiveDayButton.setOnClickListener(this);
        }
        if (tenDayButton != null) {
            tenDayButton.setOnClickListener(this);
        }
        if (fiveDayExtraSpace != null) {
            fiveDayExtraSpace.setOnClickListener(this);
        }
        if (tenDayExtraSpace != null) {
            tenDayExtraSpace.setOnClickListener(this);
        }

        // Taps on the ten-day list go to onClick, where they toggle between icon and description
        // mode.
        tenDayView.setOnClickListener(this);
    }

	@Override
	public final void updateData(WeatherDailyData[] dailyDatas, WeatherAlertData[] alerts,
								 WeatherHourlyData[] hourlyDatas, WeatherSunPhaseTimeData sunData) {
		boolean update = false;
		// Locale.US keeps the M/d, weekday and MM/dd labels in English names and digits whatever
		// the device locale.
		SimpleDateFormat sdf = new SimpleDateFormat("M/d", Locale.US);
		SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", Locale.US);
		SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd", Locale.US);
		if (dailyDatas != null && dailyDatas.length > 0) {
			String firstDate = dailyDatas[0].getDate();
			if (firstDate != null) {
				Date d = null;
				// Parsing uses the device locale; a malformed date leaves d null, which sends
				// control to the current-time fallback below.
				SimpleDateFormat sdfTmp = new SimpleDateFormat("yyyy-MM-dd");
				try {
					d = sdfTmp.parse(firstDate);
				} catch (ParseException e) {
				}
				if (d != null) {
					String todayValue = sdf.format(d);
					// Only the first label is compared, so the ten cached labels are rebuilt just
					// when the first forecast day changes.
					if (!todayValue.equals(shortDates[0])) {
						for (int i = 0; i < shortDates.length; i++) {
							if (i == 0) {
								shortDates[i] = todayValue;
								weekdayNames[i] = sdf1.format(d);
								monthDayDates[i] = sdf2.format(d);
							} else {
								// Adds whole calendar days, so a daylight-saving change does not
								// shift the formatted day.
								Calendar cal = Calendar.getInstance();
								cal.setTime(d);
								cal.add(Calendar.DAY_OF_MONTH, i);
								Date addDay = cal.getTime();
								shortDates[i] = sdf.format(addDay);
								weekdayNames[i] = sdf1.format(addDay);
								monthDayDates[i] = sdf2.format(addDay);
							}
						}
					}
					// Set even when the labels were already current, so the fallback below does
					// not overwrite labels derived from the data.
					update = true;
				}
			}
		}
		// With no usable first date the labels count from the current moment instead.
		if (!update) {
			long now = System.currentTimeMillis();
			Date d = new Date();
			String todayValue = sdf.format(d);
			if (!todayValue.equals(shortDates[0])) {
				for (int i = 0; i < shortDates.length; i++) {
					if (i == 0) {
						shortDates[i] = todayValue;
						weekdayNames[i] = sdf1.format(d);
						monthDayDates[i] = sdf2.format(d);
					} else {
						// Steps in fixed 24-hour blocks of milliseconds: for i = 2 the offset is 2
						// × 86,400,000 = 172,800,000 ms; unlike the Calendar arithmetic above,
						// these steps ignore daylight-saving changes.
						Date addDay = new Date(now + i * 24L * 60L * 60L * 1000L);
						shortDates[i] = sdf.format(addDay);
						weekdayNames[i] = sdf1.format(addDay);
						monthDayDates[i] = sdf2.format(addDay);
					}
				}
			}
		}

		// fill the weather data
		WeatherHourlyData mainHourlyData = null;
		// Only the first hourly entry is used, to pick today's icon.
		if (hourlyDatas != null && hourlyDatas.length > 0) {
			mainHourlyData = hourlyDatas[0];
		}

		// Runs after the labels are settled because both binders read shortDates, weekdayNames and
		// monthDayDates.
		bindSixDayGrid(dailyDatas, mainHourlyData, sunData);
		bindTenDayList(dailyDatas, mainHourlyData, sunData);
	}

	private void bindSixDayGrid(WeatherDailyData[] dailyDatas, WeatherHourlyData hourlyData,
								WeatherSunPhaseTimeData sunData) {
        // Returns when onViewCreated has not yet run and these are still null.
        if (curveView == null || dayIconViews == null || dayDescViews == null) {
            return;
        }

		// At least six days are needed because the grid reads indexes 0 to 5 without further
		// bounds checks.
		if (dailyDatas != null && dailyDatas.length >= 6) {
			// init the curve
			int[] daysHigh = WeatherDisplayUtils.getHighTemperatures(dailyDatas);
			int[] daysLow = WeatherDisplayUtils.getLowTemperatures(dailyDatas);
			// Posted without animation; the task trims or pads the arrays to six values.
			updateCurve(daysHigh, daysLow, false);

			// init 6 days data
			for (int i = 0; i < 6; i++) {
				WeatherDailyData dayData = dailyDatas[i];
				StyleTextView iconView = dayIconViews[i];
				StyleTextView descView = dayDescViews[i];
				if (iconView != null && descView != null) {
					KWeatherType type = dayData.getWeatherTypeToday();
					// The first column reads "today"; its icon comes from the first hourly entry
					// and sun times when both exist, otherwise from the day type alone.
					if (i == 0) {
						descView.setText(context.getResources().getText(R.string.obsarel_weather_7days_today));
						if (hourlyData != null && sunData != null) {
							iconView.setText(SDKIconUtils.getIcon(type.getWeatherIcon(hourlyData, sunData)));
						} else {
							iconView.setText(SDKIconUtils.getIcon(type.getWeatherIcon()));
						}
					} else {
						descView.setText(shortDates[i]);
						// Later days use their short M/d label and the icon variant chosen by the
						// false argument.
						iconView.setText(SDKIconUtils.getIcon(type.getWeatherIcon(false)));
					}
				}
			}
		} else {
			// use default values
			updateCurve(null, null, false);
			for (int i = 0; i < dayIconViews.length; i++) {
				StyleTextView iconView = dayIconViews[i];
				StyleTextView descView = dayDescViews[i];
				if (iconView != null) {
					// Each available column falls back to a fixed placeholder glyph.
					iconView.setText(SDKIconUtils.getIcon(61704));
				}
				// Column 0 keeps its current label; the others show MM/dd for now plus i whole
				// 24-hour blocks.
				if (i > 0) {
					if (descView != null) {
						descView.setText(DateFormat.format("MM/dd", System.currentTimeMillis() + i * 24L * 60L * 60L * 1000L).toString());
					}
				}
			}
		}
	}

    private void bindTenDayList(WeatherDailyData[] dailyDatas, WeatherHourlyData hourlyData,
                                WeatherSunPhaseTimeData sunData) {

        if (dailyDatas == null || dailyDatas.length == 0) {
            return;
        }

        // Caps the rows at the ten cached labels: seven days give seven rows, fifteen give ten.
        int childCount = Math.min(dailyDatas.length, shortDates.length);

        if (context == null || context.getResources() == null
                || dateLayout == null || iconLayout == null || temperatureLayout == null) {
            return;
        }

        int dateTextViewCount = dateLayout.getChildCount();
        // Rows left over from a longer earlier update are hidden, not removed. The three layouts
        // gain children together, so their counts match and the same index is valid in each.
        if (dateTextViewCount > childCount) {
            for (int i = childCount ; i < dateTextViewCount; i++) {
                dateLayout.getChildAt(i).setVisibility(View.GONE);
                iconLayout.getChildAt(i).setVisibility(View.GONE);
                temperatureLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }

        if (dateTextViewCount < childCount) {
            // Each new row is 39 dp tall, converted to pixels for the current display.
            int textViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39,
                    context.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, textViewHeight);
            // Adds only the missing rows, one date, icon and temperature view per day, so rows are
            // reused across updates.
            for ( int i = dateTextViewCount ; i < childCount; i++) {
                StyleTextView textView = new StyleTextView(context);
                textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                textView.setTextColor(context.getResources().getColor(R.color.obsarel_weather_color_dialog_text_pos));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setGravity(Gravity.CENTER_VERTICAL);

                StyleTextView iconTextView = new StyleTextView(context);
                iconTextView.setTextColor(context.getResources()
                        .getColor(R.color.obsarel_weather_color_dialog_text_pos));
                iconTextView.setGravity(Gravity.CENTER_VERTICAL);

                StyleTextView temperatureTextView = new StyleTextView(context);
                temperatureTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                temperatureTextView.setTextColor(context.getResources().getColor(R.color.obsarel_weather_color_dialog_text_pos));
                temperatureTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                temperatureTextView.setGravity(Gravity.CENTER_VERTICAL);

                dateLayout.addView(textView, layoutParams);
                iconLayout.addView(iconTextView, layoutParams);
                temperatureLayout.addView(temperatureTextView, layoutParams);
            }
        }

        // Binds every row up to childCount and makes it visible again, undoing any earlier hide.
        for (int i = 0; i < childCount; i++) {
            StyleTextView dateTextView = (StyleTextView) dateLayout.getChildAt(i);
            StyleTextView iconTextView = (StyleTextView) iconLayout.getChildAt(i);
            StyleTextView temperatureTextView = (StyleTextView) temperatureLayout.getChildAt(i);

            // set date text
            if (i == 0) {
                dateTextView.setText(context.getResources().getText(R.string.obsarel_weather_7days_today));
            } else {
                // Later rows follow the current mode: MM/dd dates go with icons, weekday names
                // with descriptions.
                String dateText = isIconMode ? monthDayDates[i] : weekdayNames[i];
                dateTextView.setText(dateText);

            }

            // set weather data
            WeatherDailyData dailyData =  dailyDatas[i];
            // A missing day or weather type leaves the row's icon and temperature text as they
            // were.
            KWeatherType type = null;
            if (dailyData != null) {
                type = dailyData.getWeatherTypeToday();
            }
            if (type != null) {
                if (i == 0) {
                    if (hourlyData != null && sunData != null) {
                        dayIconTexts[i] = SDKIconUtils.getIcon(type.getWeatherIcon(hourlyData, sunData));
                    } else {
                        dayIconTexts[i] = SDKIconUtils.getIcon(type.getWeatherIcon());
                    }
                } else {
                    dayIconTexts[i] = SDKIconUtils.getIcon(type.getWeatherIcon(false));
                }
                // Both forms are cached whatever the mode, so onClick can switch without the daily
                // data.
                dayDescriptions[i] = type.getWeatherDesc();

                if (isIconMode) {
                    iconTextView.setTypeface("fonts/obsarel_weather_font_custom.ttf");
                    iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
                    iconTextView.setText(dayIconTexts[i]);
                } else {
                    iconTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    iconTextView.setText(dayDescriptions[i]);
                }

                int lowTemperature = dailyData.getTemperatureLow();
                int highTemperature = dailyData.getTemperatureHigh();

                // Low comes first, then four spaces, then high; the false argument is passed to
                // the formatter for both.
                String temperatureText = WeatherDisplayUtils.formatTemperatureWithUnit(lowTemperature, false)
                        + "    "+ WeatherDisplayUtils.formatTemperatureWithUnit(highTemperature, false);

                temperatureTextView.setText(temperatureText);
            }
            dateTextView.setVisibility(View.VISIBLE);
            iconTextView.setVisibility(View.VISIBLE);
            temperatureTextView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Does nothing when either array or the curve view is null.
	 */
	private void updateCurve(final int[] highs, final int[] lows, final boolean animated) {
		if (highs != null && lows != null && curveView != null) {
			// Posting queues the update on the view's message queue, so setData runs later on the
			// UI thread rather than during this call.
			curveView.post(new CurveUpdateTask(WeeklyWeatherCard.this, highs, lows, animated));
		}
	}


	@Override
	public final void onClick(View view) {
        // Before any click the five-day mode counts as selected, so a first tap on the five-day
        // button changes nothing.
        if (selectedView == null) {
            selectedView = fiveDayButton;
        }
        // The extra-space areas act as larger tap targets for their buttons.
        if (view == fiveDayExtraSpace) {
            view = fiveDayButton;
        }
        if (view == tenDayExtraSpace) {
            view = tenDayButton;
        }
        // Tapping the mode already shown is ignored.
        if (view == selectedView) {
            return;
        }

        // Colors are skipped when there is no context.
        Resources resource = context != null ? context.getResources() : null;
        if (view == fiveDayButton) {
            selectedView = view;
            // set view visibility
            if (weekDaysLayout != null) {
                weekDaysLayout.setVisibility(View.VISIBLE);
            }
            if (curveView != null) {
                curveView.setVisibility(View.VISIBLE);
            }
            if (tenDayView != null) {
                tenDayView.setVisibility(View.GONE);
            }

            // set colors
            if (fiveDayButton != null && resource != null) {
                fiveDayButton.setTextColor(resource.getColor(R.color.obsarel_weather_color_dialog_text_pos));
            }
            if (tenDayButton != null && resource != null) {
                tenDayButton.setTextColor(resource.getColor(R.color.obsarel_weather_color_dialog_text_disable));
            }
        } else if (view == tenDayButton) {
            selectedView = view;
			// set view visibility
			if (weekDaysLayout != null) {
				weekDaysLayout.setVisibility(View.GONE);
			}
            if (curveView != null) {
                curveView.setVisibility(View.GONE);
            }
            if (tenDayView != null) {
                tenDayView.setVisibility(View.VISIBLE);
            }

            // set colors
            if (fiveDayButton != null && resource != null) {
                fiveDayButton.setTextColor(resource.getColor(R.color.obsarel_weather_color_dialog_text_disable));
            }
            if (tenDayButton != null && resource != null) {
                tenDayButton.setTextColor(resource.getColor(R.color.obsarel_weather_color_dialog_text_pos));
            }
        } else if (view == tenDayView && context != null && (dateLayout != null || iconLayout != null)) {
            isIconMode = !isIconMode;
            Animation hideAnimation = null;
            Animation showAnimation = null;
            // A failed load leaves the animation null, and the text then changes without
            // animation.
            try {
                hideAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.obsarel_weather_card_weekly_10d_animation_hide);
                showAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.obsarel_weather_card_weekly_10d_animation_show);
            } catch (Exception ignored) {
            }

            if (dateLayout != null) {
                int childCount = dateLayout.getChildCount();
                // Starts at 1 so row 0 keeps its "today" label.
                for (int i = 1; i < childCount ; i++) {
                    StyleTextView textView = (StyleTextView) dateLayout.getChildAt(i);
                    // Hidden rows sit at the end, so the first one marks where the current data
                    // stops.
                    if (textView.getVisibility() != View.VISIBLE) {
                        break;
                    }
                    if (hideAnimation != null) {
                        textView.startAnimation(hideAnimation);
                    }

                    // Same choice as in bindTenDayList, taken from the cached labels.
                    String textStr = isIconMode ? monthDayDates[i] : weekdayNames[i];

                    textView.setText(textStr);
                    if (showAnimation != null) {
                        textView.startAnimation(showAnimation);
                    }
                }
            }

            if (iconLayout != null) {
                int childCount = iconLayout.getChildCount();
                // Starts at 0 because the first row's icon also changes with the mode.
                for (int i = 0; i < childCount; i++) {
                    StyleTextView textView = (StyleTextView) iconLayout.getChildAt(i);
                    if (textView.getVisibility() != View.VISIBLE) {
                        break;
                    }
                    // Typeface and size are set for the mode before the text, as in
                    // bindTenDayList.
                    if (isIconMode) {
                        textView.setTypeface("fonts/obsarel_weather_font_custom.ttf");
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
                        if (hideAnimation != null) {
                            textView.startAnimation(hideAnimation);
                        }

                        textView.setText(dayIconTexts[i]);
                        if (showAnimation != null) {
                            textView.startAnimation(showAnimation);
                        }
                    } else {
                        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        if (hideAnimation != null) {
                            textView.startAnimation(hideAnimation);
                        }

                        textView.setText(dayDescriptions[i]);
                        if (showAnimation != null) {
                            textView.startAnimation(showAnimation);
                        }
                    }
                }
            }

        }
	}
}
