/*
 * Empty serializable parameter type; it declares no fields, so an instance carries no data of its
 * own.
 */
package com.evlavik.hytdriver.model.request.login;

import java.io.Serializable;

public class AccountInfoRequestParam implements Serializable {
}
