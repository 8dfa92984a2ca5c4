/*
 * Empty type with no fields or methods, so an instance carries no data.
 */
package com.evlavik.hytdriver.model.response.my;

public class CheckVersionResponseParam {
}
