/*
 * Serializable dictionary entry with an ID, Name, Value, source table name and Remark, all
 * starting as 0 or empty strings, plus an InspectResult that starts as a new object. IsCheck and
 * ExtInfo are transient, so a serialized copy comes back unchecked and with ExtInfo null. ExtInfo
 * is also null until setExtInfo is called. IsCheck is public and can also be reached through
 * isCheck and setCheck.
 */
package com.telvolia.promotor.model;

import android.util.ArrayMap;

import java.io.Serializable;

public class DicDataItem implements Serializable {

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getDicTableName() {
		return DicTableName;
	}

	public void setDicTableName(String dicTableName) {
		DicTableName = dicTableName;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public InspectResult getResult() {
		return result;
	}

	public void setResult(InspectResult result) {
		this.result = result;
	}

	private int ID = 0;
	private String Name = "";
	private String Value = "";
	private String DicTableName = "";
	private String Remark = "";
	private InspectResult result = new InspectResult();
	public transient boolean IsCheck=false;
	public boolean isCheck() {
		return IsCheck;
	}

	public void setCheck(boolean check) {
		IsCheck = check;
	}

	private transient ArrayMap<String,String> ExtInfo;

	public ArrayMap<String, String> getExtInfo() {
		return ExtInfo;
	}

	public void setExtInfo(ArrayMap<String, String> extInfo) {
		ExtInfo = extInfo;
	}
}
