/*
 * Holds seven fields of one medicalhistory@cimb row as Strings that start empty, with requestDate
 * kept as unchecked text. copy() duplicates all seven, so a copy that is later changed leaves its
 * source as it was.
 */
package layout.bean.cimb;

// Bean of one medicalhistory@cimb row: one String per layout field.
public class MedicalhistoryBean {
	private String customerID = "";
	private String personType = "";
	private String sequence = "";
	private String referenceNo = "";
	private String requestDate = "";
	/**
	 * insuredIDNO is a separate field from customerID, and nothing here keeps the two in step.
	 */
	private String insuredIDNO = "";
	private String hospitalCode = "";

	public static MedicalhistoryBean newInstance() {
		return new MedicalhistoryBean();
	}

	/**
	 * The assignments must cover every field declared above; a field missing here would come out
	 * as "" in the copy.
	 */
	public MedicalhistoryBean copy() {
		MedicalhistoryBean b = new MedicalhistoryBean();
		b.customerID = customerID;
		b.personType = personType;
		b.sequence = sequence;
		b.referenceNo = referenceNo;
		b.requestDate = requestDate;
		b.insuredIDNO = insuredIDNO;
		b.hospitalCode = hospitalCode;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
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
}
