/*
 * Holds nine String fields of a warnpolicy@cunderwrite row with getters, setters and a
 * field-by-field copy. sequence and seqNo are distinct fields, and each setter writes only its
 * own.
 */
package layout.bean.cunderwrite;

// Bean of one warnpolicy@cunderwrite row: one String per layout field.
public class WarnpolicyBean {
	/**
	 * The "" defaults mean a new bean reads empty, not null, in every field.
	 */
	private String warnDate = "";
	private String warnNo = "";
	private String consult = "";
	private String sequence = "";
	private String policyNo = "";
	private String oldStatus = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";

	public static WarnpolicyBean newInstance() {
		return new WarnpolicyBean();
	}

	/**
	 * Copies all nine fields into a fresh bean. Immutable Strings keep the copy independent of
	 * later changes to either bean. Any new field needs a line here, or copies lose it.
	 */
	public WarnpolicyBean copy() {
		WarnpolicyBean b = new WarnpolicyBean();
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.consult = consult;
		b.sequence = sequence;
		b.policyNo = policyNo;
		b.oldStatus = oldStatus;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getWarnDate() {
		return warnDate;
	}

	public void setWarnDate(String warnDate) {
		this.warnDate = warnDate;
	}

	public String getWarnNo() {
		return warnNo;
	}

	public void setWarnNo(String warnNo) {
		this.warnNo = warnNo;
	}

	public String getConsult() {
		return consult;
	}

	public void setConsult(String consult) {
		this.consult = consult;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getOldStatus() {
		return oldStatus;
	}

	public void setOldStatus(String oldStatus) {
		this.oldStatus = oldStatus;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	/**
	 * seqNo is stored as text, so "01" and "1" stay different values and no numeric check applies.
	 */
	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
