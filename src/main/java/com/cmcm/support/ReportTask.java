/*
 * Runnable that asks the client's report scheduler to run, and does nothing before init creates
 * it.
 */
package com.cmcm.support;

class ReportTask implements Runnable {

  final SupportClient owner;

  ReportTask(SupportClient supportclient) {
    owner = supportclient;
  }

  @Override
  public void run() {
    if (owner.reportScheduler != null) {
      owner.reportScheduler.schedule();
    }
  }
}
