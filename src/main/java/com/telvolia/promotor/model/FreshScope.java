/*
 * Serializable range from BeginDay to EndDay with a Status, all ints defaulting to 0. Date and
 * Quantity are public transient fields, so they are dropped on serialization and come back as null
 * and 0.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class FreshScope implements Serializable {

	public int getBeginDay() {
		return BeginDay;
	}

	public void setBeginDay(int beginDay) {
		BeginDay = beginDay;
	}

	public int getEndDay() {
		return EndDay;
	}

	public void setEndDay(int endDay) {
		EndDay = endDay;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	private int Status = 0;

	private int BeginDay = 0;
	private int EndDay = 0;

	public transient String Date = "";
	public transient int Quantity;
}
