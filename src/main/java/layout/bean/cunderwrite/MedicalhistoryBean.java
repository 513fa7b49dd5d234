/*
 * Holds one medicalhistory row as fourteen String fields that start empty, so a new bean returns
 * "" from every getter until a setter stores something else, null included. Callers create it with
 * newInstance, fill it through setters and take independent duplicates with copy. Other than copy,
 * each method reads or writes exactly one field.
 */
package layout.bean.cunderwrite;

// Bean of one medicalhistory@cunderwrite row: one String per layout field.
public class MedicalhistoryBean {
	/**
	 * requestDate and receiveDate are kept as text, and nothing here checks their format or their
	 * order.
	 */
	private String requestDate = "";
	private String referenceNo = "";
	/**
	 * insuredIDNO, hospitalCode and referenceNo are stored exactly as given, with no trimming or
	 * validation.
	 */
	private String insuredIDNO = "";
	private String hospitalCode = "";
	private String receiveDate = "";
	/**
	 * The person's name is split into preName, firstName and lastName, and each is set and copied
	 * on its own.
	 */
	private String firstName = "";
	private String preName = "";
	private String lastName = "";
	/**
	 * approveStatus and patientStatus are separate free-text fields; changing one leaves the other
	 * untouched.
	 */
	private String approveStatus = "";
	/**
	 * underwriter and whoOrder are independent Strings with their own setters.
	 */
	private String underwriter = "";
	private String whoOrder = "";
	private String patientStatus = "";
	/**
	 * jobNo and seqNo are plain text, so comparing or sorting by them works on String order, not
	 * numeric order.
	 */
	private String jobNo = "";
	private String seqNo = "";

	public static MedicalhistoryBean newInstance() {
		return new MedicalhistoryBean();
	}

	/**
	 * Assigns every one of the fourteen fields to a fresh bean, so the copy and the original can
	 * then be changed independently.
	 */
	public MedicalhistoryBean copy() {
		MedicalhistoryBean b = new MedicalhistoryBean();
		b.requestDate = requestDate;
		b.referenceNo = referenceNo;
		b.insuredIDNO = insuredIDNO;
		b.hospitalCode = hospitalCode;
		b.receiveDate = receiveDate;
		b.firstName = firstName;
		b.preName = preName;
		b.lastName = lastName;
		b.approveStatus = approveStatus;
		b.underwriter = underwriter;
		b.whoOrder = whoOrder;
		b.patientStatus = patientStatus;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getInsuredIDNO() {
		return insuredIDNO;
	}

	public void setInsuredIDNO(String insuredIDNO) {
		this.insuredIDNO = insuredIDNO;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(String approveStatus) {
		this.approveStatus = approveStatus;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}

	public String getWhoOrder() {
		return whoOrder;
	}

	public void setWhoOrder(String whoOrder) {
		this.whoOrder = whoOrder;
	}

	public String getPatientStatus() {
		return patientStatus;
	}

	public void setPatientStatus(String patientStatus) {
		this.patientStatus = patientStatus;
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

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
