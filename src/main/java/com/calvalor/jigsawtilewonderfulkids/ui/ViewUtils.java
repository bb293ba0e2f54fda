/*
 * Fits a text view's text to its inner width by shrinking the text size in proportion.
 */
package com.calvalor.jigsawtilewonderfulkids.ui;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

public final class ViewUtils
{
  /**
   * Shrinks the text of the view so that it fits the view's width. Call it once the window has its
   * size: before layout the width is 0 and nothing changes.
   */
  public static void adjustView(Activity activity, int viewId)
  {
    TextView view = (TextView) activity.findViewById(viewId);
    float width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
    float textWidth = view.getPaint().measureText(view.getText().toString());
    if (width > 0 && textWidth > width)
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * width / textWidth);
  }
}
