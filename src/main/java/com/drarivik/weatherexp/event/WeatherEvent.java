/*
 * An empty ModelEvent subclass; only its type distinguishes it.
 */
package com.drarivik.weatherexp.event;

import client.core.model.ModelEvent;

public final class WeatherEvent extends ModelEvent {
}
