package com.androidplus.imageloader.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import com.androidplus.imageloader.ImageLoadQueue;
import com.androidplus.utils.BitmapUtils;

/**
 * Replacement for the androidplus image load task: decodes an asset image, through a memory cache
 * when useCache is set, shows it on its view, then frees its queue slot for the next pending task.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap>
{
  private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(120);

  final Context context;
  final String path;
  final ImageView view;
  final boolean useCache;
  ImageLoadQueue queue;

  public ImageLoadTask(Context context, String path, ImageView view, boolean useCache)
  {
    this.context = context;
    this.path = path;
    this.view = view;
    this.useCache = useCache;
  }

  public void setQueue(ImageLoadQueue queue)
  {
    this.queue = queue;
  }

  @Override
  protected Bitmap doInBackground(Void... ignored)
  {
    Bitmap bitmap = useCache ? cache.get(path) : null;
    if (bitmap == null)
    {
      bitmap = BitmapUtils.decodeAsset(context, path, true);
      if (useCache && bitmap != null)
        cache.put(path, bitmap);
    }
    return bitmap;
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    view.setImageBitmap(bitmap);
    queue.runningTasks.remove(this);
    if (!queue.pendingTasks.isEmpty())
    {
      ImageLoadTask next = queue.pendingTasks.remove(0);
      next.setQueue(queue);
      queue.runningTasks.add(next);
      next.execute();
    }
  }
}
