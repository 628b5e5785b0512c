/*
 * Serializable holder that pairs an Attendance record with its state number, its state text and a
 * list of AttendanceAICheck entries. attendance and the list start as new non-null objects, but
 * AttendanceStateName has no initializer and is null until set. The getters return the stored
 * objects themselves, so callers edit them in place.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectAttendance implements Serializable {
	public Attendance getAttendance() {
		return attendance;
	}

	public void setAttendance(Attendance attendance) {
		this.attendance = attendance;
	}

	public int getAttendanceState() {
		return AttendanceState;
	}

	public void setAttendanceState(int attendanceState) {
		AttendanceState = attendanceState;
	}

	public String getAttendanceStateName() {
		return AttendanceStateName;
	}

	public void setAttendanceStateName(String attendanceStateName) {
		AttendanceStateName = attendanceStateName;
	}

	public List<AttendanceAICheck> getAttendanceAICheck() {
		return attendanceAICheck;
	}

	public void setAttendanceAICheck(List<AttendanceAICheck> attendanceAICheck) {
		this.attendanceAICheck = attendanceAICheck;
	}

	private Attendance attendance = new Attendance();

	private int AttendanceState;

	private String AttendanceStateName;
	private List<AttendanceAICheck> attendanceAICheck = new ArrayList<>();
}
