/*
 * An empty parameter type; instances hold no data.
 */
package com.evlavik.hytdriver.model.request.my;

public class UpdatePhoneRequestParam {
}
