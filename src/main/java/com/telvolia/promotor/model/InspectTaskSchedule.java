/*
 * Holds one inspection schedule row as plain get/set properties: task, client with address and
 * coordinates, promoter, product, on and off times, rest times and a remark. Every field starts at
 * a non-null default, so reads made before any setter return "", 0 or 0.0 rather than null. Each
 * object can also carry a list of further InspectTaskSchedule objects and one InspectAttendance.
 * Both are created eagerly, so those getters return null only after a setter was given null. No
 * method here checks or converts values: setters overwrite the field, and getters return what is
 * stored.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡查任务执行
 */
public class InspectTaskSchedule implements Serializable {

    private int ID = 0;
    private int Task = 0;
    private String TaskName = "";
    private int Client = 0;
    private String ClientName = "";
    private String ClientAddr = "";
    /**
     * Coordinates are doubles starting at 0.0, so an unset position reads as 0.0/0.0 and cannot be
     * told apart from a real point at those values.
     */
    private double Longitude = 0.0;
    private double Latitude = 0.0;
    private int TaskClient = 0;
    private int Promotor = 0;
    private String PromotorName = "";
    /**
     * On and off times are kept as text; nothing here parses or validates their format.
     */
    private String OnTime = "";
    private String OffTime = "";
    private int Product = 0;
    private String ProductName = "";
    private String Remark = "";
    /**
     * Unlike the other properties these two are public, so callers can change them directly as
     * well as through the setters; both start as the text "1900-01-01".
     */
    public String RestOnTime = "1900-01-01";
    public String RestOffTime = "1900-01-01";
    /**
     * Nested schedules of the same type; Java serialization of this object writes this list and
     * its elements too, so every element must be serializable.
     */
    private List<InspectTaskSchedule> inspectTaskScheduleList = new ArrayList<>();

    public int getClient() {
        return Client;
    }

    public String getClientAddr() {
        return ClientAddr;
    }

    public String getClientName() {
        return ClientName;
    }

    public int getID() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getOffTime() {
        return OffTime;
    }

    public String getOnTime() {
        return OnTime;
    }

    public int getProduct() {
        return Product;
    }

    public String getProductName() {
        return ProductName;
    }

    public int getPromotor() {
        return Promotor;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRestOffTime() {
        return RestOffTime;
    }

    public String getRestOnTime() {
        return RestOnTime;
    }

    public int getTask() {
        return Task;
    }

    public int getTaskClient() {
        return TaskClient;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setClient(int client) {
        Client = client;
    }

    public void setClientAddr(String clientAddr) {
        ClientAddr = clientAddr;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setOffTime(String offTime) {
        OffTime = offTime;
    }

    public void setOnTime(String onTime) {
        OnTime = onTime;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRestOffTime(String restOffTime) {
        RestOffTime = restOffTime;
    }

    public void setRestOnTime(String restOnTime) {
        RestOnTime = restOnTime;
    }

    public void setTask(int task) {
        Task = task;
    }

    public void setTaskClient(int taskClient) {
        TaskClient = taskClient;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public List<InspectTaskSchedule> getInspectTaskScheduleList() {
        return inspectTaskScheduleList;
    }

    /**
     * Keeps the given list reference as it is; passing null makes the getter return null.
     */
    public void setInspectTaskScheduleList(List<InspectTaskSchedule> inspectTaskScheduleList) {
        this.inspectTaskScheduleList = inspectTaskScheduleList;
    }

    /**
     * Created per instance, so each schedule starts with its own InspectAttendance object rather
     * than one shared with other schedules.
     */
    private InspectAttendance inspectAttendance = new InspectAttendance();

    public InspectAttendance getInspectAttendance() {
        return inspectAttendance;
    }

    public void setInspectAttendance(InspectAttendance inspectAttendance) {
        this.inspectAttendance = inspectAttendance;
    }
}
