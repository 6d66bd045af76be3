package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The user's sign-in record: the days signed in.
 */
public class SignInfo implements Serializable {

    private List<Integer> signInInfo;

    public List<Integer> getSignInInfo() {
        return signInInfo;
    }
}
