/*
 * Holds three int constants, 0 to 2, named _all, click and user.
 */
package com.ly.yls;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int user = 2;
}
