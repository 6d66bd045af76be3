package com.welmenia.scfocus;

/**
 * A utility class that is used to map the L.X variables into integers. It is used by
 * the data binding library.
 */
public class BR {
    /**
     * _all is 0, the id data binding uses to refresh every bindable property.
     */
    @SuppressWarnings("unused")
    public final static int _all = 0;

}
