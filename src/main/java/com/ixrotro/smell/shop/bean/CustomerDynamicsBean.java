/*
 * Records one customer action: a long time, an operation code from CustomerDynamicsOperationType,
 * a source code from CustomerDynamicsOperationSourceType, and a fastjson JSONObject of extra data.
 * The defaults are BROWSE from APP with an empty JSONObject.
 */
package com.ixrotro.smell.shop.bean;

import com.alibaba.fastjson.JSONObject;

public class CustomerDynamicsBean {

    /**
     * 时间
     */
    private long time = 0;

    /**
     * 操作类型
     */
    private int operationType = CustomerDynamicsOperationType.BROWSE;

    /**
     * 操作来源
     */
    private int operationSourceType = CustomerDynamicsOperationSourceType.APP;

    /**
     * 数据
     */
    private JSONObject dateJSON = new JSONObject();

    public CustomerDynamicsBean() {
    }

    /**
     * Sets the time and both codes, while dateJSON keeps its fresh empty object, so it is non-null
     * unless setDateJSON(null) is called.
     */
    public CustomerDynamicsBean(long time, int operationType, int operationSourceType) {
        this.time = time;
        this.operationType = operationType;
        this.operationSourceType = operationSourceType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getOperationSourceType() {
        return operationSourceType;
    }

    public void setOperationSourceType(int operationSourceType) {
        this.operationSourceType = operationSourceType;
    }

    /**
     * Returns the held JSONObject itself, so keys a caller puts into it change this bean's data
     * directly.
     */
    public JSONObject getDateJSON() {
        return dateJSON;
    }

    public void setDateJSON(JSONObject dateJSON) {
        this.dateJSON = dateJSON;
    }
}
