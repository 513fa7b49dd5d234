/*
 * Holds the sixteen text fields of one postconcludeconfirm@cunderwrite row in memory, and
 * PostconcludeconfirmRecord hands the bean to BeanRecord in either direction. Every field starts
 * as an empty string. The setters store whatever they are given. copy produces a second bean with
 * the same values, so one can be edited without touching the other.
 */
package layout.bean.cunderwrite;

// Bean of one postconcludeconfirm@cunderwrite row: one String per layout field.
public class PostconcludeconfirmBean {
	/**
	 * Because fields start at "" rather than null, the getters of a fresh bean return empty text
	 * for any field never set. A setter can still store null, since none of them checks its
	 * argument.
	 */
	private String concludeDate = "";
	private String concludeType = "";
	private String branch = "";
	private String encloseType = "";
	private String oldStory = "";
	private String policyNo = "";
	private String sendLetterStatus = "";
	private String reconsiderType = "";
	private String reconsiderPreName = "";
	private String reconsiderFirstName = "";
	private String reconsiderLastName = "";
	private String causeConfirm = "";
	private String encloseOther = "";
	private String typeOfPCH = "";
	private String oldBookNo = "";
	private String oldLetterNo = "";

	/**
	 * Static factory that does the same as the no-argument constructor; each call returns a
	 * distinct bean with every field empty.
	 */
	public static PostconcludeconfirmBean newInstance() {
		return new PostconcludeconfirmBean();
	}

	/**
	 * Copies field by field. Since String is immutable, sharing the references is enough for the
	 * two beans to change independently afterwards. A field added to the class must also be copied
	 * here, or the copy keeps the empty default for it.
	 */
	public PostconcludeconfirmBean copy() {
		PostconcludeconfirmBean b = new PostconcludeconfirmBean();
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.branch = branch;
		b.encloseType = encloseType;
		b.oldStory = oldStory;
		b.policyNo = policyNo;
		b.sendLetterStatus = sendLetterStatus;
		b.reconsiderType = reconsiderType;
		b.reconsiderPreName = reconsiderPreName;
		b.reconsiderFirstName = reconsiderFirstName;
		b.reconsiderLastName = reconsiderLastName;
		b.causeConfirm = causeConfirm;
		b.encloseOther = encloseOther;
		b.typeOfPCH = typeOfPCH;
		b.oldBookNo = oldBookNo;
		// Example: if this bean holds policyNo "A1", the copy's getPolicyNo returns "A1", and a
		// later setPolicyNo on either bean leaves the other still at "A1".
		b.oldLetterNo = oldLetterNo;
		return b;
	}

	/**
	 * Getters return the stored reference unchanged, with no trimming or padding. Dates, types and
	 * numbers are all plain text at this level.
	 */
	public String getConcludeDate() {
		return concludeDate;
	}

	/**
	 * Setters accept any String, null and over-long text included, with no format or length check
	 * in this class.
	 */
	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getEncloseType() {
		return encloseType;
	}

	public void setEncloseType(String encloseType) {
		this.encloseType = encloseType;
	}

	public String getOldStory() {
		return oldStory;
	}

	public void setOldStory(String oldStory) {
		this.oldStory = oldStory;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSendLetterStatus() {
		return sendLetterStatus;
	}

	public void setSendLetterStatus(String sendLetterStatus) {
		this.sendLetterStatus = sendLetterStatus;
	}

	public String getReconsiderType() {
		return reconsiderType;
	}

	public void setReconsiderType(String reconsiderType) {
		this.reconsiderType = reconsiderType;
	}

	public String getReconsiderPreName() {
		return reconsiderPreName;
	}

	public void setReconsiderPreName(String reconsiderPreName) {
		this.reconsiderPreName = reconsiderPreName;
	}

	public String getReconsiderFirstName() {
		return reconsiderFirstName;
	}

	public void setReconsiderFirstName(String reconsiderFirstName) {
		this.reconsiderFirstName = reconsiderFirstName;
	}

	public String getReconsiderLastName() {
		return reconsiderLastName;
	}

	public void setReconsiderLastName(String reconsiderLastName) {
		this.reconsiderLastName = reconsiderLastName;
	}

	public String getCauseConfirm() {
		return causeConfirm;
	}

	public void setCauseConfirm(String causeConfirm) {
		this.causeConfirm = causeConfirm;
	}

	public String getEncloseOther() {
		return encloseOther;
	}

	public void setEncloseOther(String encloseOther) {
		this.encloseOther = encloseOther;
	}

	public String getTypeOfPCH() {
		return typeOfPCH;
	}

	public void setTypeOfPCH(String typeOfPCH) {
		this.typeOfPCH = typeOfPCH;
	}

	public String getOldBookNo() {
		return oldBookNo;
	}

	public void setOldBookNo(String oldBookNo) {
		this.oldBookNo = oldBookNo;
	}

	public String getOldLetterNo() {
		return oldLetterNo;
	}

	public void setOldLetterNo(String oldLetterNo) {
		this.oldLetterNo = oldLetterNo;
	}
}
