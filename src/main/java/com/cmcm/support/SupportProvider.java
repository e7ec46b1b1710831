/*
 * Describes a named component that supplies its config, context and enabled flag.
 */
package com.cmcm.support;

import android.content.Context;

public interface SupportProvider {

  String getName();
  ConfigSpec getConfig();
  Context getContext();
  Boolean getEnabled();

}
