/*
 * Holds nine String fields of a warn@cunderwrite row, including four separate policy slots,
 * policy1 to policy4, with accessors and a full copy. Each field starts as empty text.
 */
package layout.bean.cunderwrite;

// Bean of one warn@cunderwrite row: one String per layout field.
public class WarnBean {
	private String employeeID = "";
	private String warnDate = "";
	private String warnNo = "";
	private String warnType = "";
	private String sendTo = "";
	/**
	 * The four policy fields are independent slots. Nothing here keeps them ordered or unique, or
	 * requires them to be filled from the first one up.
	 */
	private String policy1 = "";
	private String policy2 = "";
	private String policy3 = "";
	private String policy4 = "";

	public static WarnBean newInstance() {
		return new WarnBean();
	}

	/**
	 * Copies all nine fields. Strings are immutable, so the new bean can be changed without
	 * affecting this one. A field added to the class needs its own line here.
	 */
	public WarnBean copy() {
		WarnBean b = new WarnBean();
		b.employeeID = employeeID;
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.warnType = warnType;
		b.sendTo = sendTo;
		b.policy1 = policy1;
		b.policy2 = policy2;
		b.policy3 = policy3;
		b.policy4 = policy4;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * The setters store the argument unchanged, null included.
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getWarnDate() {
		return warnDate;
	}

	public void setWarnDate(String warnDate) {
		this.warnDate = warnDate;
	}

	public String getWarnNo() {
		return warnNo;
	}

	public void setWarnNo(String warnNo) {
		this.warnNo = warnNo;
	}

	public String getWarnType() {
		return warnType;
	}

	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}

	public String getSendTo() {
		return sendTo;
	}

	public void setSendTo(String sendTo) {
		this.sendTo = sendTo;
	}

	public String getPolicy1() {
		return policy1;
	}

	public void setPolicy1(String policy1) {
		this.policy1 = policy1;
	}

	public String getPolicy2() {
		return policy2;
	}

	public void setPolicy2(String policy2) {
		this.policy2 = policy2;
	}

	public String getPolicy3() {
		return policy3;
	}

	public void setPolicy3(String policy3) {
		this.policy3 = policy3;
	}

	public String getPolicy4() {
		return policy4;
	}

	public void setPolicy4(String policy4) {
		this.policy4 = policy4;
	}
}
