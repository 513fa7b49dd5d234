/*
 * Holds eighteen String fields for payment type, an alternate name and address, contact details,
 * bank account details and tempPolicyNo, each defaulting to an empty string. A static factory
 * creates blank beans, copy duplicates every field, and each field has one getter and setter that
 * store values with no checks. The fields are independent; setting payType, for example, neither
 * clears nor fills any other field, so callers decide which groups apply.
 */
package layout.bean.cunderwrite;

// Bean of one banktransfer@cunderwrite row: one String per layout field.
public class BanktransferBean {
	/**
	 * Any text is accepted; the bean does not restrict payType to a set of values.
	 */
	private String payType = "";
	/**
	 * The other-prefixed fields start empty; a caller reading them gets "" rather than null unless
	 * a setter stored null.
	 */
	private String otherAddress = "";
	private String otherTumbon = "";
	private String otherZipCode = "";
	private String otherFirstName = "";
	private String otherPreName = "";
	private String otherLastName = "";
	/**
	 * email and the phone fields are held as entered, with no format validation.
	 */
	private String email = "";
	private String telephone = "";
	private String mobilePhone = "";
	/**
	 * bankCode, bankBranchCode, accountType and bankAccount are Strings, so leading zeros survive
	 * and no length or checksum rule is applied here.
	 */
	private String bankCode = "";
	private String bankBranchCode = "";
	private String bankBranch = "";
	private String bankLocation = "";
	private String accountType = "";
	private String bankAccount = "";
	private String accountName = "";
	/**
	 * Last field declared; any field added after it must also be copied in copy().
	 */
	private String tempPolicyNo = "";

	public static BanktransferBean newInstance() {
		return new BanktransferBean();
	}

	/**
	 * Copies all eighteen fields in declaration order; sharing the String references is harmless
	 * because Strings are immutable, so later setter calls on either bean never show through to
	 * the other.
	 */
	public BanktransferBean copy() {
		BanktransferBean b = new BanktransferBean();
		b.payType = payType;
		b.otherAddress = otherAddress;
		b.otherTumbon = otherTumbon;
		b.otherZipCode = otherZipCode;
		b.otherFirstName = otherFirstName;
		b.otherPreName = otherPreName;
		b.otherLastName = otherLastName;
		b.email = email;
		b.telephone = telephone;
		b.mobilePhone = mobilePhone;
		b.bankCode = bankCode;
		b.bankBranchCode = bankBranchCode;
		b.bankBranch = bankBranch;
		b.bankLocation = bankLocation;
		b.accountType = accountType;
		b.bankAccount = bankAccount;
		b.accountName = accountName;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getPayType() {
		return payType;
	}

	/**
	 * No null check, so a null stored here stays null in copies and reaches the Record conversion
	 * unchanged.
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOtherAddress() {
		return otherAddress;
	}

	public void setOtherAddress(String otherAddress) {
		this.otherAddress = otherAddress;
	}

	public String getOtherTumbon() {
		return otherTumbon;
	}

	public void setOtherTumbon(String otherTumbon) {
		this.otherTumbon = otherTumbon;
	}

	public String getOtherZipCode() {
		return otherZipCode;
	}

	public void setOtherZipCode(String otherZipCode) {
		this.otherZipCode = otherZipCode;
	}

	public String getOtherFirstName() {
		return otherFirstName;
	}

	public void setOtherFirstName(String otherFirstName) {
		this.otherFirstName = otherFirstName;
	}

	public String getOtherPreName() {
		return otherPreName;
	}

	public void setOtherPreName(String otherPreName) {
		this.otherPreName = otherPreName;
	}

	public String getOtherLastName() {
		return otherLastName;
	}

	public void setOtherLastName(String otherLastName) {
		this.otherLastName = otherLastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankLocation() {
		return bankLocation;
	}

	public void setBankLocation(String bankLocation) {
		this.bankLocation = bankLocation;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	/**
	 * Like every other setter, stores the value as given, without trimming or validation.
	 */
	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
