/*
 * Stay-time log body; terminalType is fixed at 1 and no field has accessors.
 */
package com.welmenia.scfocus.beans.request;

public class StayLogRequest {
  private int watchSecond;
  private int terminalType = 1;
  private int foreground;

  public StayLogRequest(int watchSecond, int foreground) {
    this.watchSecond = watchSecond;
    this.foreground = foreground;
  }
}
