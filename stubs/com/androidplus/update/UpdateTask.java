package com.androidplus.update;

import java.util.TimerTask;

/** Replacement for the androidplus update check, run by the updater's timer. */
public final class UpdateTask extends TimerTask
{
  final Updater updater;

  public UpdateTask(Updater updater)
  {
    this.updater = updater;
  }

  @Override
  public void run()
  {
  }
}
