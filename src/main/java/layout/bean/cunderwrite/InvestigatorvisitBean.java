/*
 * Holds nine text values of one investigatorvisit row, each starting as an empty string. Accessors
 * pass values through unchanged, and copy duplicates all nine into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one investigatorvisit@cunderwrite row: one String per layout field.
public class InvestigatorvisitBean {
	/**
	 * caseType, referenceNo and requestDate repeat the first three fields of InvestigationBean;
	 * the two beans are separate, and nothing here keeps them in step.
	 */
	private String caseType = "";
	private String referenceNo = "";
	private String requestDate = "";
	private String visitDate = "";
	private String province = "";
	/**
	 * total is text; sums or comparisons need parsing by the caller.
	 */
	private String total = "";
	private String address1 = "";
	private String amphur = "";
	/**
	 * printSlip is stored as given; no flag values are checked.
	 */
	private String printSlip = "";

	public static InvestigatorvisitBean newInstance() {
		return new InvestigatorvisitBean();
	}

	/**
	 * Assigns each field. Because strings are immutable, the copy and this bean can be changed
	 * independently through their setters.
	 */
	public InvestigatorvisitBean copy() {
		InvestigatorvisitBean b = new InvestigatorvisitBean();
		b.caseType = caseType;
		b.referenceNo = referenceNo;
		b.requestDate = requestDate;
		b.visitDate = visitDate;
		b.province = province;
		b.total = total;
		b.address1 = address1;
		b.amphur = amphur;
		b.printSlip = printSlip;
		return b;
	}

	public String getCaseType() {
		return caseType;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAmphur() {
		return amphur;
	}

	public void setAmphur(String amphur) {
		this.amphur = amphur;
	}

	public String getPrintSlip() {
		return printSlip;
	}

	public void setPrintSlip(String printSlip) {
		this.printSlip = printSlip;
	}
}
