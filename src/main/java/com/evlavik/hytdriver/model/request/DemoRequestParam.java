/*
 * Serializable holder of four private strings with no accessors or constructors; each field starts
 * as null.
 */
package com.evlavik.hytdriver.model.request;

import java.io.Serializable;

public class DemoRequestParam implements Serializable{
    /**
     * loginName : 123
     * userPwd : ddd
     * type : 2
     */

    private String loginName;
    private String userPwd;
    private String type;
    private String captch; // 验证码
}
