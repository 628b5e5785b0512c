/*
 * Holds one issue attached to an inspection record: the issue id and name, its group, a sort
 * position, an approval flag and a remark. InspectResult keeps these in its Issues list.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 巡检问题
 */
public class InspectResult_Issue implements Serializable {

    /**
     * An int flag that defaults to 0; no values are defined or checked here.
     */
    private int ApproveFlag = 0;//复核标志
    private int ID = 0;//ID
    private int Issue = 0;//问题
    private String IssueName = "";//问题名
    private String IssueGroup = "";//问题组
    /**
     * Only stored; this class does not sort by it, so any ordering has to be applied by whoever
     * reads the Issues list.
     */
    private int SortID = 0;//排序ID
    private String Remark = "";//备注

    public int getApproveFlag() {
        return ApproveFlag;
    }

    public int getID() {
        return ID;
    }

    public int getIssue() {
        return Issue;
    }

    public String getIssueGroup() {
        return IssueGroup;
    }

    public String getIssueName() {
        return IssueName;
    }

    public String getRemark() {
        return Remark;
    }

    public int getSortID() {
        return SortID;
    }

    public void setApproveFlag(int approveFlag) {
        ApproveFlag = approveFlag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIssue(int issue) {
        Issue = issue;
    }

    public void setIssueGroup(String issueGroup) {
        IssueGroup = issueGroup;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }
}
