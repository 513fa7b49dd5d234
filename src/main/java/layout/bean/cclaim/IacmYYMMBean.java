/*
 * Stores the six values of an iacmYYMM@cclaim row: a policy number, two dates, section, order
 * number and dependent type. Each is a String behind a plain getter and setter. newInstance
 * returns an empty bean, and copy duplicates one without checking anything.
 */
package layout.bean.cclaim;

// Bean of one iacmYYMM@cclaim row: one String per layout field.
public class IacmYYMMBean {
	/**
	 * Every field starts as "". accidentDate and receiveDate are not parsed, so their order is
	 * never checked.
	 */
	private String policyNo = "";
	private String accidentDate = "";
	private String receiveDate = "";
	private String sectionCode = "";
	private String orderNo = "";
	private String dependentType = "";

	public static IacmYYMMBean newInstance() {
		return new IacmYYMMBean();
	}

	/**
	 * Assigns all six fields to a new bean. A field missing here would remain "" in the copy.
	 */
	public IacmYYMMBean copy() {
		IacmYYMMBean b = new IacmYYMMBean();
		b.policyNo = policyNo;
		b.accidentDate = accidentDate;
		b.receiveDate = receiveDate;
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
