package layout.bean.cunderwrite;

// Bean of one cancelendorsed@cunderwrite row: one String per layout field.
public class CancelendorsedBean {
	private String policyNo = "";
	private String cancelDate = "";
	private String endorseNo = "";
	private String endorseType = "";

	public static CancelendorsedBean newInstance() {
		return new CancelendorsedBean();
	}

	public CancelendorsedBean copy() {
		CancelendorsedBean b = new CancelendorsedBean();
		b.policyNo = policyNo;
		b.cancelDate = cancelDate;
		b.endorseNo = endorseNo;
		b.endorseType = endorseType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getEndorseType() {
		return endorseType;
	}

	public void setEndorseType(String endorseType) {
		this.endorseType = endorseType;
	}
}
