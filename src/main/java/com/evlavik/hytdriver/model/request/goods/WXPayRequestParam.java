/*
 * An empty parameter type with no fields; instances carry no data.
 */
package com.evlavik.hytdriver.model.request.goods;

public class WXPayRequestParam {
}
