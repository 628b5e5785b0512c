/*
 * Holds one selectable value of an indicator as a code and name pair, with an optional remark.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 指标项选项
 */
public class InspectItemOption implements Serializable {
    private String Code = "";//编号
    private String Name = "";//名称
    private String Remark = "";//备注

    /**
     * This is the only constructor, so every option gets its code and name at creation, and Remark
     * stays empty until setRemark is called.
     */
    public InspectItemOption(String code, String name){
        setCode(code);
        setName(name);
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
