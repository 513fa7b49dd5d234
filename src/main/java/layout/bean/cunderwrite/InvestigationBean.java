/*
 * Holds twenty-two text values of one investigation row, each starting as an empty string, so a
 * fresh bean returns "" from every getter. Setters store their argument unchanged with no parsing
 * or checks, and copy builds a separate bean carrying every value.
 */
package layout.bean.cunderwrite;

// Bean of one investigation@cunderwrite row: one String per layout field.
public class InvestigationBean {
	/**
	 * caseType, referenceNo and requestDate also begin InvestigatorvisitBean's field list; this
	 * bean enforces no link between the two.
	 */
	private String caseType = "";
	private String referenceNo = "";
	private String requestDate = "";
	/**
	 * sum and premium are held as text. Callers that compute with them must parse them, and an
	 * empty string is the unset default.
	 */
	private String sum = "";
	private String receiveDate = "";
	/**
	 * status and result are independent text values; nothing here ties a result to a particular
	 * status.
	 */
	private String status = "";
	private String result = "";
	private String orderNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * The field is spelled underwritor, and its accessors follow that spelling as getUnderwritor
	 * and setUnderwritor.
	 */
	private String underwritor = "";
	private String branchCode = "";
	/**
	 * resultDate is text, like requestDate, receiveDate and haveDocDate; this bean checks no date
	 * format or ordering.
	 */
	private String resultDate = "";
	private String planCode = "";
	private String aspect = "";
	private String premium = "";
	private String jobNo = "";
	private String seqNo = "";
	/**
	 * haveDocument and haveDocDate are set independently; setting one does not clear or fill the
	 * other.
	 */
	private String haveDocument = "";
	private String reserve = "";
	private String haveDocDate = "";

	public static InvestigationBean newInstance() {
		return new InvestigationBean();
	}

	/**
	 * Assigns all twenty-two fields one by one. Because strings are immutable, the copy can be
	 * changed without affecting this bean. A field added to the class must be added here too, or
	 * copies keep its empty default.
	 */
	public InvestigationBean copy() {
		InvestigationBean b = new InvestigationBean();
		b.caseType = caseType;
		b.referenceNo = referenceNo;
		b.requestDate = requestDate;
		b.sum = sum;
		b.receiveDate = receiveDate;
		b.status = status;
		b.result = result;
		b.orderNo = orderNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.underwritor = underwritor;
		b.branchCode = branchCode;
		b.resultDate = resultDate;
		b.planCode = planCode;
		b.aspect = aspect;
		b.premium = premium;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.haveDocument = haveDocument;
		b.reserve = reserve;
		b.haveDocDate = haveDocDate;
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

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getUnderwritor() {
		return underwritor;
	}

	public void setUnderwritor(String underwritor) {
		this.underwritor = underwritor;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getAspect() {
		return aspect;
	}

	public void setAspect(String aspect) {
		this.aspect = aspect;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getHaveDocument() {
		return haveDocument;
	}

	public void setHaveDocument(String haveDocument) {
		this.haveDocument = haveDocument;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getHaveDocDate() {
		return haveDocDate;
	}

	/**
	 * Stores the argument as is; a null here comes back from getHaveDocDate and is carried into
	 * copies.
	 */
	public void setHaveDocDate(String haveDocDate) {
		this.haveDocDate = haveDocDate;
	}
}
