/*
 * Carries eleven string values of one row between callers. Every value starts as an empty string,
 * so a fresh instance from newInstance never yields null until a setter is handed one. The
 * accessors read and write the fields directly, and copy builds a second instance with the same
 * values.
 */
package layout.bean.adc;

// Bean of one refundmain@adc row: one String per layout field.
public class RefundmainBean {
	/**
	 * Each field must also be assigned in copy; a field added here but not there will stay empty
	 * in every copy.
	 */
	private String refundID = "";
	private String letterYYYY = "";
	private String letterNo = "";
	private String refundType = "";
	private String refundReference = "";
	private String bankCode = "";
	private String refundStatus = "";
	private String completeDate = "";
	private String approveDate = "";
	private String branchTL = "";
	private String firstName = "";

	public static RefundmainBean newInstance() {
		return new RefundmainBean();
	}

	/**
	 * Copies each of the eleven fields by reference. Because String is immutable, later setter
	 * calls on either bean never show through in the other: setting the copy's refundStatus to "B"
	 * leaves the original's value as it was.
	 */
	public RefundmainBean copy() {
		RefundmainBean b = new RefundmainBean();
		b.refundID = refundID;
		b.letterYYYY = letterYYYY;
		b.letterNo = letterNo;
		b.refundType = refundType;
		b.refundReference = refundReference;
		b.bankCode = bankCode;
		b.refundStatus = refundStatus;
		b.completeDate = completeDate;
		b.approveDate = approveDate;
		b.branchTL = branchTL;
		b.firstName = firstName;
		return b;
	}

	public String getRefundID() {
		return refundID;
	}

	/**
	 * Stores the argument as is, with no trimming, length or null check, so a null passed here
	 * later comes back from getRefundID.
	 */
	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public String getLetterYYYY() {
		return letterYYYY;
	}

	public void setLetterYYYY(String letterYYYY) {
		this.letterYYYY = letterYYYY;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getRefundReference() {
		return refundReference;
	}

	public void setRefundReference(String refundReference) {
		this.refundReference = refundReference;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(String completeDate) {
		this.completeDate = completeDate;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getBranchTL() {
		return branchTL;
	}

	public void setBranchTL(String branchTL) {
		this.branchTL = branchTL;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
