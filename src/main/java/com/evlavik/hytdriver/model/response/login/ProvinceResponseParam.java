package com.evlavik.hytdriver.model.response.login;

import java.io.Serializable;

/**
 * Area, province and city codes and names. lstCity and lstArea are held as plain strings.
 */
public class ProvinceResponseParam implements Serializable{

    private String areaId;//地区ID
    private String provinceId;//省id
    private String areaName;//区名称
    private String proCode;//省级代号
    private String lstCity;//市成员
    private String cityCode;//市级代号
    private String cityName;//市名称
    private String lstArea;//区县级成员
    private String areaCode;//区县级代号

}
