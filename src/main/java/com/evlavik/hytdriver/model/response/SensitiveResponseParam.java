/*
 * An empty type that declares no fields.
 */
package com.evlavik.hytdriver.model.response;

public class SensitiveResponseParam {
}
