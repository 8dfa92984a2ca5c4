package com.evlavik.hytdriver.model.request;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * 获取敏感字
 */

public class SensitiveRequestObject extends BaseRequestObject {

}
