/*
 * Holds tempRpNo, status, TLtempPolicyNo and tempPolicyNo of one linkPayment@cimb row as Strings
 * that start empty. Setters store any value, null included.
 */
package layout.bean.cimb;

// Bean of one linkPayment@cimb row: one String per layout field.
public class LinkPaymentBean {
	private String tempRpNo = "";
	private String status = "";
	/**
	 * TLtempPolicyNo and tempPolicyNo are separate fields; setting one never changes the other,
	 * and copy() carries both across.
	 */
	private String TLtempPolicyNo = "";
	private String tempPolicyNo = "";

	public static LinkPaymentBean newInstance() {
		return new LinkPaymentBean();
	}

	public LinkPaymentBean copy() {
		LinkPaymentBean b = new LinkPaymentBean();
		b.tempRpNo = tempRpNo;
		b.status = status;
		b.TLtempPolicyNo = TLtempPolicyNo;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTLtempPolicyNo() {
		return TLtempPolicyNo;
	}

	public void setTLtempPolicyNo(String TLtempPolicyNo) {
		this.TLtempPolicyNo = TLtempPolicyNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
