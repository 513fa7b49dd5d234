/*
 * Holds one othererror row as two String fields, policy number and error code, both starting
 * empty. copy duplicates both, and the accessors do no checking.
 */
package layout.bean.mstlogfile;

// Bean of one othererror@mstlogfile row: one String per layout field.
public class OthererrorBean {
	private String policyNo = "";
	private String errorCode = "";

	public static OthererrorBean newInstance() {
		return new OthererrorBean();
	}

	/**
	 * Any new field needs adding here too.
	 */
	public OthererrorBean copy() {
		OthererrorBean b = new OthererrorBean();
		b.policyNo = policyNo;
		b.errorCode = errorCode;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
