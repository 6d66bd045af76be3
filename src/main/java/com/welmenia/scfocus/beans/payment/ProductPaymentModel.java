package com.welmenia.scfocus.beans.payment;

/**
 * Body of a paid-content request; nothing in the app builds one yet.
 */
public class ProductPaymentModel {
}
