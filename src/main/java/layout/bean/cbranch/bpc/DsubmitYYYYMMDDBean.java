/*
 * Stores three text fields of one dsubmitYYYYMMDD row, each starting as "", with get and set pairs
 * and a copy method. payDate is an unchecked string.
 */
package layout.bean.cbranch.bpc;

// Bean of one dsubmitYYYYMMDD@cbranch row: one String per layout field.
public class DsubmitYYYYMMDDBean {
	private String forBranch = "";
	private String tempPolicyNo = "";
	private String payDate = "";

	public static DsubmitYYYYMMDDBean newInstance() {
		return new DsubmitYYYYMMDDBean();
	}

	/**
	 * Assigns the three fields directly into a new bean. Because strings are immutable, later
	 * setter calls on either bean never reach the other.
	 */
	public DsubmitYYYYMMDDBean copy() {
		DsubmitYYYYMMDDBean b = new DsubmitYYYYMMDDBean();
		b.forBranch = forBranch;
		b.tempPolicyNo = tempPolicyNo;
		b.payDate = payDate;
		return b;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
}
