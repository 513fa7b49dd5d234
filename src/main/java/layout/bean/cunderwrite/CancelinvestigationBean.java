/*
 * One cancelinvestigation@cunderwrite row as six String fields behind getters and setters;
 * confirm, the two dates and caseType are text with no parsing or allowed-value check.
 */
package layout.bean.cunderwrite;

// Bean of one cancelinvestigation@cunderwrite row: one String per layout field.
public class CancelinvestigationBean {
	/**
	 * Starts as "" like the other fields, so an unset confirm reads as empty text rather than
	 * null.
	 */
	private String confirm = "";
	private String cancelDate = "";
	private String caseType = "";
	private String referenceNo = "";
	/**
	 * requestDate and cancelDate are stored separately; nothing here checks their order.
	 */
	private String requestDate = "";
	private String remark = "";

	public static CancelinvestigationBean newInstance() {
		return new CancelinvestigationBean();
	}

	public CancelinvestigationBean copy() {
		// Field-by-field copy into a new bean; sharing the String references is harmless because
		// Strings are immutable.
		CancelinvestigationBean b = new CancelinvestigationBean();
		b.confirm = confirm;
		b.cancelDate = cancelDate;
		b.caseType = caseType;
		b.referenceNo = referenceNo;
		b.requestDate = requestDate;
		b.remark = remark;
		return b;
	}

	public String getConfirm() {
		return confirm;
	}

	public void setConfirm(String confirm) {
		this.confirm = confirm;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
