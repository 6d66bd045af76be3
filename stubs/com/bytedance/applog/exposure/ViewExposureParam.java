// Stand-in for the RangersAppLog analytics SDK (not served): the properties of one view exposure.
package com.bytedance.applog.exposure;

import org.json.JSONObject;

public class ViewExposureParam {
    private final JSONObject exposureParam;

    public ViewExposureParam(JSONObject exposureParam) {
        this.exposureParam = exposureParam;
    }

    public JSONObject getExposureParam() {
        return exposureParam;
    }
}
