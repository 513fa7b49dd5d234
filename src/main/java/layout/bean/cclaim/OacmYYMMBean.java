/*
 * Stores the seven values of an oacmYYMM@cclaim row, with a getter and a setter for each. The
 * fields are those of IacmYYMMBean plus payDate. newInstance returns an empty bean, and copy
 * duplicates one. Dates stay raw text, with no ordering among accidentDate, receiveDate and
 * payDate enforced.
 */
package layout.bean.cclaim;

// Bean of one oacmYYMM@cclaim row: one String per layout field.
public class OacmYYMMBean {
	/**
	 * All seven fields default to "", so a getter returns null only after its setter was passed
	 * null.
	 */
	private String policyNo = "";
	private String accidentDate = "";
	private String receiveDate = "";
	private String payDate = "";
	private String sectionCode = "";
	private String orderNo = "";
	private String dependentType = "";

	public static OacmYYMMBean newInstance() {
		return new OacmYYMMBean();
	}

	/**
	 * Copies all seven references into a new bean. Strings are immutable, so setters on either
	 * bean never affect the other. A field added without a line here would be "" in the copy.
	 */
	public OacmYYMMBean copy() {
		OacmYYMMBean b = new OacmYYMMBean();
		b.policyNo = policyNo;
		b.accidentDate = accidentDate;
		b.receiveDate = receiveDate;
		b.payDate = payDate;
		b.sectionCode = sectionCode;
		b.orderNo = orderNo;
		b.dependentType = dependentType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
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

	public String getDependentType() {
		return dependentType;
	}

	public void setDependentType(String dependentType) {
		this.dependentType = dependentType;
	}
}
