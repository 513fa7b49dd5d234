/*
 * One canceldetail@cunderwrite row held as three String fields that CanceldetailRecord converts
 * through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one canceldetail@cunderwrite row: one String per layout field.
public class CanceldetailBean {
	private String policyNo = "";
	/**
	 * sequenceNo is text; no numeric range or increment is enforced by this class.
	 */
	private String sequenceNo = "";
	private String loginName = "";

	public static CanceldetailBean newInstance() {
		return new CanceldetailBean();
	}

	public CanceldetailBean copy() {
		// Copies all three fields; the default of "" carries over for any field never set.
		CanceldetailBean b = new CanceldetailBean();
		b.policyNo = policyNo;
		b.sequenceNo = sequenceNo;
		b.loginName = loginName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
