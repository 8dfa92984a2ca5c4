/*
 * Serializable filter for the order list: area, origin and destination region types and ids, a
 * query type and a creation date. Every field is a String with plain accessors and no defaults or
 * checks, so any filter left unset stays null. Callers must fill origin and destination with ids
 * chosen under the matching parent types.
 */
package com.evlavik.hytdriver.model.request.goods;

import java.io.Serializable;

/**
 * @Description 需要的参数
 */
public class OrderListRequestParam implements Serializable {

    /**
     * "areaId":"省#市#区县",
     * oriType: //类型父ID（全部，省会城市，珠三角，泛珠三角，长三角）
     * desType //类型父ID（全部，省会城市，珠三角，泛珠三角，长三角）
     * origin: "gdsz",//始发地，询之前先选择地区ID ，查询字段传递为父ID ，如选择广东（父ID 2 ）；
     * destination: "bjsh",//目的地，同始发地
     * queryType:  "1",//查询类型   1 专线未操作  2 专线已操作 3 个人发布
     * createdate：//日期
     */
    private String areaId;

    private String oriType;

    private String desType;

    private String origin;
    private String destination;
    /**
     * A String rather than a number, so codes such as 1, 2 or 3 are stored as "1", "2" or "3".
     */
    private String queryType;
    /**
     * Kept as free text; nothing in this class checks the date format.
     */
    private String createdate;

    public String getOriType() {
        return oriType;
    }

    public void setOriType(String oriType) {
        this.oriType = oriType;
    }

    public String getDesType() {
        return desType;
    }

    public void setDesType(String desType) {
        this.desType = desType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
