/*
 * Holds one casemovement@cumis row of six Strings, three of them date fields kept as unparsed
 * text, all starting as ""; CasemovementRecord turns it into a Record of that layout and back.
 */
package layout.bean.cumis;

// Bean of one casemovement@cumis row: one String per layout field.
public class CasemovementBean {
	private String tempPolicyNo = "";
	private String reCommission = "";
	/**
	 * The date fields are plain Strings; the bean neither parses nor checks their format.
	 */
	private String trDate = "";
	private String tempRpNo = "";
	private String appsignDate = "";
	private String chequeDate = "";

	public static CasemovementBean newInstance() {
		return new CasemovementBean();
	}

	/**
	 * Copies all six fields to a new bean; a field added to the class must also be copied here or
	 * the copy keeps "" for it.
	 */
	public CasemovementBean copy() {
		CasemovementBean b = new CasemovementBean();
		b.tempPolicyNo = tempPolicyNo;
		b.reCommission = reCommission;
		b.trDate = trDate;
		b.tempRpNo = tempRpNo;
		b.appsignDate = appsignDate;
		b.chequeDate = chequeDate;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getReCommission() {
		return reCommission;
	}

	public void setReCommission(String reCommission) {
		this.reCommission = reCommission;
	}

	public String getTrDate() {
		return trDate;
	}

	public void setTrDate(String trDate) {
		this.trDate = trDate;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getAppsignDate() {
		return appsignDate;
	}

	public void setAppsignDate(String appsignDate) {
		this.appsignDate = appsignDate;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}
}
