package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * Reply of the points award request; the app does not read it.
 */
public class IntegralAddBean implements Serializable {
}
