/*
 * Response type that adds nothing to the base response, so only inherited fields carry data.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

public class DeleteLineResponseObject extends BaseResponseObject {
}
