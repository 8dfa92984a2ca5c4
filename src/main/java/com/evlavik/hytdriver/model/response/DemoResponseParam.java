/*
 * Carries nine private string fields for a user and vehicle record and declares no methods of its
 * own; it is Serializable, so Java object serialization can write it.
 */
package com.evlavik.hytdriver.model.response;

import java.io.Serializable;

public class DemoResponseParam implements Serializable{

    private String userId;//用户ID
    private String name;//用户姓名
    private String phone;//手机号
    private String remind;
    private String checkStatus;//审核状态
    private String imgurl;
    private String carId;
    private String carLongType;
    private String invitationCode;

}
