/*
 * Holds the three text fields of a receive row, each starting as "". receiveDate is plain text and
 * is never parsed here. copy returns a separate bean carrying the same values.
 */
package layout.bean.cimb;

// Bean of one receivepro@cimb row: one String per layout field.
public class ReceiveproBean {
	private String tempPolicyNo = "";
	private String proID = "";
	private String receiveDate = "";

	public static ReceiveproBean newInstance() {
		return new ReceiveproBean();
	}

	/**
	 * Copies all three fields. A field added to the class must also be copied here, or copies hold
	 * "" for it.
	 */
	public ReceiveproBean copy() {
		ReceiveproBean b = new ReceiveproBean();
		b.tempPolicyNo = tempPolicyNo;
		b.proID = proID;
		b.receiveDate = receiveDate;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getProID() {
		return proID;
	}

	public void setProID(String proID) {
		this.proID = proID;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	/**
	 * Stores the date text unchanged. No format or range is checked.
	 */
	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}
}
