package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 省份请求
 */

public class ProvinceRequestObject extends BaseRequestObject {

}
