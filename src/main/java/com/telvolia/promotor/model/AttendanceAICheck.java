/*
 * Serializable record of one check tied to an attendance by id. It holds operation and check
 * category codes and names, a result, a description, a remark and attachments. As in the other
 * models, every field starts non-null and is reached only through plain getters and setters.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考勤AI检核
 */
public class AttendanceAICheck implements Serializable {

    private long ID = 0;
    /**
     * ID and Attendance are long here, while Attendance.getID returns int. Copying that id in
     * widens with no loss; copying back needs a cast.
     */
    private long Attendance = 0;
    /* 操作类别 */
    private int Classify = 0;
    private String ClassifyName = "";
    /* 检核类别 */
    private int CheckClassify = 0;
    private String CheckClassifyName = "";

    /* 检核结果 */
    private String CheckResult = "";
    /* 检核结果描述 */
    private String CheckInfo = "";
    private String Remark = "";

    /**
     * getAtts returns this live list, and setAtts swaps in the caller's list as is.
     */
    private List<Attachment> Atts = new ArrayList<>();//文件列表

    public long getAttendance() {
        return Attendance;
    }

    public List<Attachment> getAtts() {
        return Atts;
    }

    public int getCheckClassify() {
        return CheckClassify;
    }

    public String getCheckClassifyName() {
        return CheckClassifyName;
    }

    public String getCheckInfo() {
        return CheckInfo;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public int getClassify() {
        return Classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public long getID() {
        return ID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAttendance(long attendance) {
        Attendance = attendance;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }

    public void setCheckClassify(int checkClassify) {
        CheckClassify = checkClassify;
    }

    public void setCheckClassifyName(String checkClassifyName) {
        CheckClassifyName = checkClassifyName;
    }

    public void setCheckInfo(String checkInfo) {
        CheckInfo = checkInfo;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    /**
     * Setters store values without checks; a null list or string passed in is kept and returned
     * later.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
