package com.cmcm.support;

import com.cmcm.support.common.ResponseListener;

/**
 * Routes client responses to the starter; any object that is not Params throws ClassCastException.
 */
class StarterListener implements ResponseListener {

  final SupportStarter owner;

  StarterListener(SupportStarter supportstarter) {
    owner = supportstarter;
  }

  public void onResponse(Params params) {
    owner.handleResponse(params);
  }

  @Override
  public void onResponse(Object obj) {
    onResponse((Params) obj);
  }
}
