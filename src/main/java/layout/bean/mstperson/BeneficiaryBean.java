/*
 * Holds one beneficiary row as twenty-one String fields covering the policy, the person (names,
 * birth date, ID number), the share, and rider and bank details. Every field starts as "", so a
 * bean straight from newInstance returns empty strings, not null. copy builds an independent
 * duplicate, and each getter and setter pair reads or writes one field with no parsing, trimming
 * or range check.
 */
package layout.bean.mstperson;

// Bean of one beneficiary@mstperson row: one String per layout field.
public class BeneficiaryBean {
	private String policyType = "";
	private String policyNo = "";
	private String relationshipCode = "";
	private String lastName = "";
	private String personFlag = "";
	/**
	 * If sequences are compared as strings, "10" sorts before "9", so convert them before
	 * ordering.
	 */
	private String sequence = "";
	private String preName = "";
	private String firstName = "";
	/**
	 * Kept as text; nothing here checks that it is numeric or that shares across beneficiaries add
	 * to any total.
	 */
	private String percentShare = "";
	private String birthDate = "";
	private String idNo = "";
	private String bnfType = "";
	private String applicationNo = "";
	private String addressType = "";
	private String type = "";
	private String phoneSeq = "";
	private String riderType = "";
	private String riderSequence = "";
	private String bankCode = "";
	private String shortName = "";
	private String bankName = "";

	public static BeneficiaryBean newInstance() {
		return new BeneficiaryBean();
	}

	/**
	 * Assigns all twenty-one fields in declaration order; a field added to the class but left out
	 * here would silently reset to "" in copies. Strings are immutable, so this shallow copy is
	 * still independent.
	 */
	public BeneficiaryBean copy() {
		BeneficiaryBean b = new BeneficiaryBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.relationshipCode = relationshipCode;
		b.lastName = lastName;
		b.personFlag = personFlag;
		b.sequence = sequence;
		b.preName = preName;
		b.firstName = firstName;
		b.percentShare = percentShare;
		b.birthDate = birthDate;
		b.idNo = idNo;
		b.bnfType = bnfType;
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.type = type;
		b.phoneSeq = phoneSeq;
		b.riderType = riderType;
		b.riderSequence = riderSequence;
		b.bankCode = bankCode;
		b.shortName = shortName;
		b.bankName = bankName;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPercentShare() {
		return percentShare;
	}

	/**
	 * Any string is stored, so "50.5" and "" are accepted alike; code that parses it must handle
	 * empty and non-numeric values.
	 */
	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * The birth date is stored as raw text without format checks.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		// Because it is a String, the value keeps any leading zeros it is given.
		this.idNo = idNo;
	}

	public String getBnfType() {
		return bnfType;
	}

	public void setBnfType(String bnfType) {
		this.bnfType = bnfType;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneSeq() {
		return phoneSeq;
	}

	public void setPhoneSeq(String phoneSeq) {
		this.phoneSeq = phoneSeq;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderSequence() {
		return riderSequence;
	}

	public void setRiderSequence(String riderSequence) {
		this.riderSequence = riderSequence;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * Like every setter here, this stores null as given, after which getBankName returns null
	 * instead of the "" default.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
