/*
 * Single-method callback interface; each call passes one boolean, isStart.
 */
package com.syrinex.charging.animation.banner;

public interface AutoScrollListener {
  void changeAutoScroll(boolean isStart);
}
