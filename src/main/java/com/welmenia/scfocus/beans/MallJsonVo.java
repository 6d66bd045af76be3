package com.welmenia.scfocus.beans;

/**
 * A call from the points store page: the method name and its arguments (goods code, detail JSON,
 * goods type).
 */
public class MallJsonVo {

    private String method;
    private MallData data;

    public static class MallData {
        private String url;
        private String json;
        private String ptype;

        public String getUrl() {
            return url;
        }

        public String getJson() {
            return json;
        }

        public String getPtype() {
            return ptype;
        }
    }

    public String getMethod() {
        return method;
    }

    public MallData getData() {
        return data;
    }
}
