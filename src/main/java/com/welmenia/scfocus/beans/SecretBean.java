package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * The signed query string appended to a protected live stream address.
 */
public class SecretBean implements Serializable {

    private String secret;

    public String getSecret() {
        return secret;
    }
}
