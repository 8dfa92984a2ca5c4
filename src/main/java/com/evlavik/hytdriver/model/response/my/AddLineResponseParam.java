/*
 * Serializable record type with no fields, so it carries no data of its own.
 */
package com.evlavik.hytdriver.model.response.my;

import java.io.Serializable;

public class AddLineResponseParam implements Serializable {
}
