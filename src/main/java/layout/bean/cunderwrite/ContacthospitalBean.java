/*
 * Holds the fourteen text values of one contact-hospital entry and lets callers read, replace and
 * duplicate them. Every field starts as an empty string, so a getter on a new bean never returns
 * null unless a setter has stored null. ContacthospitalRecord turns this bean into a Record and
 * back. The bean itself does no validation, parsing or formatting.
 */
package layout.bean.cunderwrite;

// Bean of one contacthospital@cunderwrite row: one String per layout field.
public class ContacthospitalBean {
	/**
	 * The dates in this class are plain strings. No format or range is checked here, so whatever a
	 * setter receives is exactly what the matching getter returns later.
	 */
	private String requestDate = "";
	private String referenceNo = "";
	private String insuredIDNO = "";
	private String hospitalCode = "";
	private String result = "";
	private String orderNo = "";
	private String resultDate = "";
	private String orderDate = "";
	private String dummyLocation = "";
	private String remark = "";
	private String requestedPerson = "";
	private String requestedSection = "";
	private String document = "";
	private String other = "";

	/**
	 * Same as the no-argument constructor: every field of the returned bean is the empty string,
	 * not null.
	 */
	public static ContacthospitalBean newInstance() {
		return new ContacthospitalBean();
	}

	/**
	 * Builds an independent copy field by field. Sharing the String references is enough because
	 * String is immutable, so later setter calls on either bean leave the other unchanged. A field
	 * added to the class must also be added here, or copies will come back with it empty.
	 */
	public ContacthospitalBean copy() {
		ContacthospitalBean b = new ContacthospitalBean();
		b.requestDate = requestDate;
		b.referenceNo = referenceNo;
		b.insuredIDNO = insuredIDNO;
		b.hospitalCode = hospitalCode;
		b.result = result;
		b.orderNo = orderNo;
		b.resultDate = resultDate;
		b.orderDate = orderDate;
		b.dummyLocation = dummyLocation;
		b.remark = remark;
		b.requestedPerson = requestedPerson;
		b.requestedSection = requestedSection;
		b.document = document;
		b.other = other;
		return b;
	}

	public String getRequestDate() {
		return requestDate;
	}

	/**
	 * Setters store the argument as given, including null or blank text. Nothing is trimmed or
	 * checked, so after setRequestDate(null) the getter returns null rather than the empty
	 * default.
	 */
	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getInsuredIDNO() {
		return insuredIDNO;
	}

	public void setInsuredIDNO(String insuredIDNO) {
		this.insuredIDNO = insuredIDNO;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getDummyLocation() {
		return dummyLocation;
	}

	public void setDummyLocation(String dummyLocation) {
		this.dummyLocation = dummyLocation;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequestedPerson() {
		return requestedPerson;
	}

	public void setRequestedPerson(String requestedPerson) {
		this.requestedPerson = requestedPerson;
	}

	public String getRequestedSection() {
		return requestedSection;
	}

	public void setRequestedSection(String requestedSection) {
		this.requestedSection = requestedSection;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
