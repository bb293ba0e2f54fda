package com.androidplus.imageloader;

import com.androidplus.imageloader.tasks.ImageLoadTask;

import java.util.ArrayList;
import java.util.List;

/** Replacement for the androidplus image load queue: the running and the waiting load tasks. */
public final class ImageLoadQueue
{
  private static ImageLoadQueue instance;

  public final List<ImageLoadTask> runningTasks = new ArrayList<ImageLoadTask>();
  public final List<ImageLoadTask> pendingTasks = new ArrayList<ImageLoadTask>();

  public static ImageLoadQueue getInstance()
  {
    if (instance == null)
      instance = new ImageLoadQueue();
    return instance;
  }
}
