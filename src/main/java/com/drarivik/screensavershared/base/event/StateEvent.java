/*
 * Model event with no data, identified by its type alone.
 */
package com.drarivik.screensavershared.base.event;

import client.core.model.ModelEvent;

public final class StateEvent
  extends ModelEvent
{}
