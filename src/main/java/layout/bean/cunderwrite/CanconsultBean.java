/*
 * Keeps one canconsult row's five values as Strings that start empty. copy duplicates them, and
 * the setters replace them one at a time.
 */
package layout.bean.cunderwrite;

// Bean of one canconsult@cunderwrite row: one String per layout field.
public class CanconsultBean {
	private String policyNo = "";
	private String processNo = "";
	private String regionCode = "";
	private String rpNo = "";
	private String recordDate = "";

	public static CanconsultBean newInstance() {
		return new CanconsultBean();
	}

	/**
	 * Each field is copied by reference, which is enough because Strings are immutable: setting a
	 * field on the copy leaves the source untouched.
	 */
	public CanconsultBean copy() {
		CanconsultBean b = new CanconsultBean();
		b.policyNo = policyNo;
		b.processNo = processNo;
		b.regionCode = regionCode;
		b.rpNo = rpNo;
		b.recordDate = recordDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores whatever is passed, null included.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
