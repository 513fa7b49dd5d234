/*
 * Holds the five String fields of a warnsales@cunderwrite row, each starting empty, with getters,
 * setters and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one warnsales@cunderwrite row: one String per layout field.
public class WarnsalesBean {
	private String warnDate = "";
	private String warnNo = "";
	private String employeeID = "";
	private String warnType = "";
	private String sendTo = "";

	public static WarnsalesBean newInstance() {
		return new WarnsalesBean();
	}

	/**
	 * Copies all five fields. They are immutable Strings, so later setter calls on either bean do
	 * not show in the other. Add any new field here as well.
	 */
	public WarnsalesBean copy() {
		WarnsalesBean b = new WarnsalesBean();
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.employeeID = employeeID;
		b.warnType = warnType;
		b.sendTo = sendTo;
		return b;
	}

	public String getWarnDate() {
		return warnDate;
	}

	/**
	 * The setters keep the argument exactly as given, including null.
	 */
	public void setWarnDate(String warnDate) {
		this.warnDate = warnDate;
	}

	public String getWarnNo() {
		return warnNo;
	}

	public void setWarnNo(String warnNo) {
		this.warnNo = warnNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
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
}
