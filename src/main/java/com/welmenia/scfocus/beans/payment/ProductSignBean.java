package com.welmenia.scfocus.beans.payment;

import java.io.Serializable;

/**
 * Reply of a paid-content API; nothing in the app reads its fields yet.
 */
public class ProductSignBean implements Serializable {
}
