/*
 * Serializable pair of an inspect template name, starting empty, and an int fill mode, starting at
 * 0, with plain accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class EventBusRadioButton implements Serializable {

	public String getInspectTemplateName() {
		return InspectTemplateName;
	}

	public void setInspectTemplateName(String inspectTemplateName) {
		InspectTemplateName = inspectTemplateName;
	}

	public int getFillMode() {
		return FillMode;
	}

	public void setFillMode(int fillMode) {
		FillMode = fillMode;
	}

	private String InspectTemplateName="";
	private int FillMode=0;
}
