package com.androidplus.utils.listeners;

/** Replacement for the androidplus action callback. */
public interface ActionListener
{
  void onAction();
}
