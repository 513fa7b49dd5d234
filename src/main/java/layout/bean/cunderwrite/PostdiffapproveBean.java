/*
 * Holds the five text fields of one postdiffapprove@cunderwrite row. PostdiffapproveRecord
 * converts the bean to and from a Record through BeanRecord. Fields default to "" and copy returns
 * an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one postdiffapprove@cunderwrite row: one String per layout field.
public class PostdiffapproveBean {
	/**
	 * The amounts diffPrem and diffComm are kept as text like the date and policy number. This
	 * class does no arithmetic or parsing on them.
	 */
	private String modifyDate = "";
	private String codeL = "";
	private String policyNo = "";
	private String diffPrem = "";
	private String diffComm = "";

	public static PostdiffapproveBean newInstance() {
		return new PostdiffapproveBean();
	}

	/**
	 * Assigns each of the five fields to a new bean. Immutable Strings make the copy fully
	 * separate, though new fields must be added here as well.
	 */
	public PostdiffapproveBean copy() {
		PostdiffapproveBean b = new PostdiffapproveBean();
		b.modifyDate = modifyDate;
		b.codeL = codeL;
		b.policyNo = policyNo;
		b.diffPrem = diffPrem;
		b.diffComm = diffComm;
		return b;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getCodeL() {
		return codeL;
	}

	public void setCodeL(String codeL) {
		this.codeL = codeL;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDiffPrem() {
		return diffPrem;
	}

	public void setDiffPrem(String diffPrem) {
		this.diffPrem = diffPrem;
	}

	public String getDiffComm() {
		return diffComm;
	}

	public void setDiffComm(String diffComm) {
		this.diffComm = diffComm;
	}
}
