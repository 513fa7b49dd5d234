/*
 * Two string fields, both starting empty, with a factory, a value-for-value copy, and a getter and
 * setter for each.
 */
package layout.bean.mstpolicy;

// Bean of one returnletter@mstpolicy row: one String per layout field.
public class ReturnletterBean {
	private String policyNo = "";
	private String recordDate = "";

	public static ReturnletterBean newInstance() {
		return new ReturnletterBean();
	}

	/**
	 * Shares only immutable String references, so later setter calls on the copy never reach the
	 * original.
	 */
	public ReturnletterBean copy() {
		ReturnletterBean b = new ReturnletterBean();
		b.policyNo = policyNo;
		b.recordDate = recordDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
