/*
 * Holds the ten fields of one endorsedapp row as Strings, each starting as "", so a bean from
 * newInstance has no null fields until a setter stores one. Getters and setters read and write the
 * fields directly with no checks. copy builds a second bean holding the same values.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedapp@cunderwrite row: one String per layout field.
public class EndorsedappBean {
	/**
	 * Every field defaults to "", not null; setters store whatever they are given, null included.
	 */
	private String policyNo = "";
	private String endorseNo = "";
	private String saveBy = "";
	private String requestDate = "";
	private String cause = "";
	private String causeOther1 = "";
	private String causeOther2 = "";
	private String enclosePolicy = "";
	private String encloseEndorse = "";
	private String other = "";

	public static EndorsedappBean newInstance() {
		return new EndorsedappBean();
	}

	/**
	 * Copies all ten fields one by one, so a field added to the class must also be added here, or
	 * copies keep it at "". Strings are immutable, so a later setter on the copy leaves the
	 * original unchanged.
	 */
	public EndorsedappBean copy() {
		EndorsedappBean b = new EndorsedappBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.saveBy = saveBy;
		b.requestDate = requestDate;
		b.cause = cause;
		b.causeOther1 = causeOther1;
		b.causeOther2 = causeOther2;
		b.enclosePolicy = enclosePolicy;
		b.encloseEndorse = encloseEndorse;
		b.other = other;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getSaveBy() {
		return saveBy;
	}

	public void setSaveBy(String saveBy) {
		this.saveBy = saveBy;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getCauseOther1() {
		return causeOther1;
	}

	public void setCauseOther1(String causeOther1) {
		this.causeOther1 = causeOther1;
	}

	public String getCauseOther2() {
		return causeOther2;
	}

	public void setCauseOther2(String causeOther2) {
		this.causeOther2 = causeOther2;
	}

	public String getEnclosePolicy() {
		return enclosePolicy;
	}

	public void setEnclosePolicy(String enclosePolicy) {
		this.enclosePolicy = enclosePolicy;
	}

	public String getEncloseEndorse() {
		return encloseEndorse;
	}

	public void setEncloseEndorse(String encloseEndorse) {
		this.encloseEndorse = encloseEndorse;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
