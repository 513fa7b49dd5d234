package layout.bean.universal;

// Bean of one uldsubmit@universal row: one String per layout field.
public class UldsubmitBean {
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";
	private String tempPolicyNo = "";
	private String sysDate = "";
	private String originalStatus = "";
	private String submitBranch = "";
	private String premiumFlag = "";
	private String forBranch = "";
	private String reference = "";

	public static UldsubmitBean newInstance() {
		return new UldsubmitBean();
	}

	public UldsubmitBean copy() {
		UldsubmitBean b = new UldsubmitBean();
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.sequenceRpno = sequenceRpno;
		b.tempPolicyNo = tempPolicyNo;
		b.sysDate = sysDate;
		b.originalStatus = originalStatus;
		b.submitBranch = submitBranch;
		b.premiumFlag = premiumFlag;
		b.forBranch = forBranch;
		b.reference = reference;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSequenceRpno() {
		return sequenceRpno;
	}

	public void setSequenceRpno(String sequenceRpno) {
		this.sequenceRpno = sequenceRpno;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getPremiumFlag() {
		return premiumFlag;
	}

	public void setPremiumFlag(String premiumFlag) {
		this.premiumFlag = premiumFlag;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
}
