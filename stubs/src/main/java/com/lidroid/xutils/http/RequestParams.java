// Stand-in for xUtils 2's RequestParams (not served by any registry): headers and a body entity.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpEntity bodyEntity;

    public void addHeader(String name, String value) {
        // A repeated name overwrites here; xUtils 2 keeps both.
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setBodyEntity(HttpEntity entity) {
        this.bodyEntity = entity;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }
}
