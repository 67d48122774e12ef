/*
 * Callback that receives a row view, its item, position and parent.
 */
package com.sydadex.xiashu.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface GetViewListener
{
  public void getView(View view, Object item, int position, ViewGroup parent);
}
