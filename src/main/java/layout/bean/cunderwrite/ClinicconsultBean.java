/*
 * Eleven String fields with a getter and setter each, a static factory and a field-by-field copy;
 * dates, codes and names are all kept as plain text.
 */
package layout.bean.cunderwrite;

// Bean of one clinicconsult@cunderwrite row: one String per layout field.
public class ClinicconsultBean {
	private String referenceNo = "";
	/**
	 * yymm and the two date fields are unparsed text; any format rule is left to callers.
	 */
	private String yymm = "";
	private String receiveDocDate = "";
	private String sendDocDate = "";
	private String doctorCode = "";
	/**
	 * docReceiveer keeps this spelling in the field and in getDocReceiveer and setDocReceiveer,
	 * and callers must use that spelling.
	 */
	private String docReceiveer = "";
	private String docSender = "";
	private String sentOut = "";
	private String remark = "";
	private String firstName = "";
	/**
	 * All eleven fields default to "", so a fresh bean returns empty strings, not null.
	 */
	private String lastName = "";

	public static ClinicconsultBean newInstance() {
		return new ClinicconsultBean();
	}

	/**
	 * Copies all eleven fields; because Strings are immutable, setter calls on the copy leave this
	 * bean as it was, and the reverse.
	 */
	public ClinicconsultBean copy() {
		ClinicconsultBean b = new ClinicconsultBean();
		b.referenceNo = referenceNo;
		b.yymm = yymm;
		b.receiveDocDate = receiveDocDate;
		b.sendDocDate = sendDocDate;
		b.doctorCode = doctorCode;
		b.docReceiveer = docReceiveer;
		b.docSender = docSender;
		b.sentOut = sentOut;
		b.remark = remark;
		b.firstName = firstName;
		b.lastName = lastName;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getReceiveDocDate() {
		return receiveDocDate;
	}

	public void setReceiveDocDate(String receiveDocDate) {
		this.receiveDocDate = receiveDocDate;
	}

	public String getSendDocDate() {
		return sendDocDate;
	}

	public void setSendDocDate(String sendDocDate) {
		this.sendDocDate = sendDocDate;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getDocReceiveer() {
		return docReceiveer;
	}

	public void setDocReceiveer(String docReceiveer) {
		this.docReceiveer = docReceiveer;
	}

	public String getDocSender() {
		return docSender;
	}

	public void setDocSender(String docSender) {
		this.docSender = docSender;
	}

	public String getSentOut() {
		return sentOut;
	}

	public void setSentOut(String sentOut) {
		this.sentOut = sentOut;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * remark, like every field, is stored whole with no length limit applied here.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
