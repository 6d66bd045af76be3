/*
 * Tracking payload; all twelve package-private fields start as empty strings rather than null and
 * have no accessors.
 */
package com.welmenia.scfocus.beans.request;

public class StartTracking {

  String deviceId = "";
  String userId = "";
  String channel = "";
  String channelName = "";
  String itemId = "";
  String itemType = "";
  String videoLength = "";
  String deviceBrand = "";
  String deviceModel = "";
  String watchSecond = "";
  String sourceType = "";
  String terminalType = "";
}
