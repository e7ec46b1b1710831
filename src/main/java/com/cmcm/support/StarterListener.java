/*
 * Message-loop listener that casts each posted object to Params and passes it to
 * SupportStarter.handleResponse for sending.
 */
package com.cmcm.support;

import com.cm.kinfoc.base.MessageListener;

class StarterListener implements MessageListener {

  final SupportStarter owner;

  StarterListener(SupportStarter supportstarter) {
    owner = supportstarter;
  }

  public void onResponse(Params params) {
    owner.handleResponse(params);
  }

  @Override
  public void onMessage(Object obj) {
    onResponse((Params) obj);
  }
}
