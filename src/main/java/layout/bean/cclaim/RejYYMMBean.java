/*
 * Holds one rejYYMM@cclaim row as six Strings that start empty. RejYYMMRecord turns the bean into
 * a Record of that layout through BeanRecord and casts records back to this class. No field is
 * checked, so rejectFlag and rejectAmount hold whatever text a setter receives.
 */
package layout.bean.cclaim;

// Bean of one rejYYMM@cclaim row: one String per layout field.
public class RejYYMMBean {
	private String policyNo = "";
	private String accidentDate = "";
	private String receiveDate = "";
	private String claimGroup = "";
	private String rejectFlag = "";
	private String rejectAmount = "";

	public static RejYYMMBean newInstance() {
		return new RejYYMMBean();
	}

	/**
	 * Copies all six fields; because Strings are immutable, changing the copy's rejectFlag later
	 * leaves the original's value as it was.
	 */
	public RejYYMMBean copy() {
		RejYYMMBean b = new RejYYMMBean();
		b.policyNo = policyNo;
		b.accidentDate = accidentDate;
		b.receiveDate = receiveDate;
		b.claimGroup = claimGroup;
		b.rejectFlag = rejectFlag;
		b.rejectAmount = rejectAmount;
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

	public String getClaimGroup() {
		return claimGroup;
	}

	public void setClaimGroup(String claimGroup) {
		this.claimGroup = claimGroup;
	}

	public String getRejectFlag() {
		return rejectFlag;
	}

	public void setRejectFlag(String rejectFlag) {
		this.rejectFlag = rejectFlag;
	}

	public String getRejectAmount() {
		return rejectAmount;
	}

	public void setRejectAmount(String rejectAmount) {
		this.rejectAmount = rejectAmount;
	}
}
