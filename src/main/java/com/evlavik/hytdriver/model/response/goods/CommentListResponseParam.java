/*
 * An empty type; instances hold no data.
 */
package com.evlavik.hytdriver.model.response.goods;

public class CommentListResponseParam {
}
