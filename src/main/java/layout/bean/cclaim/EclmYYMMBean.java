/*
 * Stores the nine values of an eclmYYMM@cclaim row, with a getter and a setter for each.
 * newInstance returns an empty bean, and copy duplicates one. Cause codes and details come in
 * numbered pairs kept as separate raw Strings, with no link enforced between a code and its
 * detail.
 */
package layout.bean.cclaim;

// Bean of one eclmYYMM@cclaim row: one String per layout field.
public class EclmYYMMBean {
	/**
	 * All nine fields default to "", so a getter returns null only after its setter was given
	 * null.
	 */
	private String sectionCode = "";
	private String orderNo = "";
	private String claimType = "";
	private String considerID = "";
	private String hospitalCode = "";
	/**
	 * causeCode1 and causeCode2 are independent. Setting one leaves the other, and both details,
	 * unchanged.
	 */
	private String causeCode1 = "";
	private String causeCode2 = "";
	private String causeDetail1 = "";
	private String causeDetail2 = "";

	public static EclmYYMMBean newInstance() {
		return new EclmYYMMBean();
	}

	/**
	 * Assigns all nine fields to a new bean. Immutable Strings make the copy independent of later
	 * setter calls. A field missing here would be "" in the copy.
	 */
	public EclmYYMMBean copy() {
		EclmYYMMBean b = new EclmYYMMBean();
		b.sectionCode = sectionCode;
		b.orderNo = orderNo;
		b.claimType = claimType;
		b.considerID = considerID;
		b.hospitalCode = hospitalCode;
		b.causeCode1 = causeCode1;
		b.causeCode2 = causeCode2;
		b.causeDetail1 = causeDetail1;
		b.causeDetail2 = causeDetail2;
		return b;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getClaimType() {
		return claimType;
	}

	public void setClaimType(String claimType) {
		this.claimType = claimType;
	}

	public String getConsiderID() {
		return considerID;
	}

	public void setConsiderID(String considerID) {
		this.considerID = considerID;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getCauseCode1() {
		return causeCode1;
	}

	public void setCauseCode1(String causeCode1) {
		this.causeCode1 = causeCode1;
	}

	public String getCauseCode2() {
		return causeCode2;
	}

	public void setCauseCode2(String causeCode2) {
		this.causeCode2 = causeCode2;
	}

	public String getCauseDetail1() {
		return causeDetail1;
	}

	public void setCauseDetail1(String causeDetail1) {
		this.causeDetail1 = causeDetail1;
	}

	public String getCauseDetail2() {
		return causeDetail2;
	}

	public void setCauseDetail2(String causeDetail2) {
		this.causeDetail2 = causeDetail2;
	}
}
