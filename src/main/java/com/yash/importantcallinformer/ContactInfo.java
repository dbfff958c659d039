/*
 * Holds one contact's name, number and timestamp as public fields, plus a private selection flag,
 * each with a getter and setter.
 */
package com.yash.importantcallinformer;

public class ContactInfo {

	public String name;
    public String number;
    public long timestamp;
    private boolean selected;

    /**
     * Leaves name and number null, timestamp 0 and selected false.
     */
    public ContactInfo() {
    }

    /**
     * The timestamp stays 0 until setTimestamp is called.
     */
    public ContactInfo(String name, String number) {
        this.name = name;
        this.number = number;
        this.selected = false;
    }

	public String getName() {
		return name;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    
    public long getTimestamp(){
    	return timestamp;
    }

	public boolean isSelected() {
		return selected;
	}

}
