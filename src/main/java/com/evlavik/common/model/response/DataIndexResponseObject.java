/*
 * Dictionary reply. dataList starts as an empty list, so requestDicDataIndex's loop runs zero
 * times when the reply has no list, unless setDataList is given null.
 */
package com.evlavik.common.model.response;

import java.util.ArrayList;
import java.util.List;

public class DataIndexResponseObject extends BaseResponseObject {
    private List<DataIndexResponseParam> dataList = new ArrayList<>();

    public List<DataIndexResponseParam> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataIndexResponseParam> dataList) {
        this.dataList = dataList;
    }
}
