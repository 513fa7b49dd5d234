/*
 * Holds the twelve text fields of one dependent row. Every field starts as "", getters return
 * exactly what the setters stored, and copy() produces an independent duplicate.
 */
package layout.bean.mstpolicy;

// Bean of one dependent@mstpolicy row: one String per layout field.
public class DependentBean {
	private String policyNo = "";
	private String dependentType = "";
	private String sequence = "";
	private String nameID = "";
	/**
	 * Age is held as a String, so callers must parse it before doing arithmetic; an unset bean
	 * yields "", which Integer.parseInt rejects with NumberFormatException.
	 */
	private String age = "";
	private String status = "";
	/**
	 * Dates are kept as unparsed text; comparing them as strings orders them correctly only if
	 * every value uses one fixed-width, year-first format.
	 */
	private String statusDate = "";
	private String startDate = "";
	private String riderSequence = "";
	/**
	 * The three message lines are separate fields; nothing here joins them or limits their length.
	 */
	private String messageLine1 = "";
	private String messageLine2 = "";
	private String messageLine3 = "";

	public static DependentBean newInstance() {
		return new DependentBean();
	}

	/**
	 * Copies all twelve fields. After b = a.copy(), a.setStatus("X") leaves b.getStatus() at its
	 * old value, because only references to immutable Strings were shared.
	 */
	public DependentBean copy() {
		DependentBean b = new DependentBean();
		b.policyNo = policyNo;
		b.dependentType = dependentType;
		b.sequence = sequence;
		b.nameID = nameID;
		b.age = age;
		b.status = status;
		b.statusDate = statusDate;
		b.startDate = startDate;
		b.riderSequence = riderSequence;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		b.messageLine3 = messageLine3;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDependentType() {
		return dependentType;
	}

	public void setDependentType(String dependentType) {
		this.dependentType = dependentType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getRiderSequence() {
		return riderSequence;
	}

	public void setRiderSequence(String riderSequence) {
		this.riderSequence = riderSequence;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}

	public String getMessageLine3() {
		return messageLine3;
	}

	public void setMessageLine3(String messageLine3) {
		this.messageLine3 = messageLine3;
	}
}
