/*
 * Carries one dmticketpro@dmapp row as ten text fields behind plain getters and setters, and
 * DmticketproRecord turns it into a Record and back. Dates, the premium and yyyymm are kept as the
 * strings given; nothing here parses, pads or validates them.
 */
package layout.bean.dmapp;

// Bean of one dmticketpro@dmapp row: one String per layout field.
public class DmticketproBean {
	/**
	 * All fields default to an empty string, so an unset field reads as "" rather than null.
	 */
	private String nameID = "";
	private String policyNo = "";
	private String payPeriod = "";
	private String name = "";
	private String dueDate = "";
	private String payDate = "";
	private String premium = "";
	private String type = "";
	private String yyyymm = "";
	private String runDate = "";

	public static DmticketproBean newInstance() {
		return new DmticketproBean();
	}

	/**
	 * Copies each of the ten fields by reference, which yields an independent bean because String
	 * is immutable. A newly added field needs a line here too, or copies fall back to its empty
	 * default.
	 */
	public DmticketproBean copy() {
		DmticketproBean b = new DmticketproBean();
		b.nameID = nameID;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.name = name;
		b.dueDate = dueDate;
		b.payDate = payDate;
		b.premium = premium;
		b.type = type;
		b.yyyymm = yyyymm;
		b.runDate = runDate;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getRunDate() {
		return runDate;
	}

	public void setRunDate(String runDate) {
		this.runDate = runDate;
	}
}
