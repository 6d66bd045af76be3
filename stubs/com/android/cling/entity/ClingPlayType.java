// Stand-in for the DLNA cast wrapper's ClingPlayType (com.android.cling, unpublished).
package com.android.cling.entity;

public enum ClingPlayType { TYPE_VIDEO }
