/*
 * Carries the 41 text fields of one alotrnYYYYMMDD@srvservice row between the program and a
 * Record; AlotrnYYYYMMDDRecord does the conversion. Every field starts as an empty string and is
 * read and written through its own getter and setter. None of them converts or validates, so
 * amounts, dates, modes and ages stay as plain text. newInstance gives an all-empty bean, and copy
 * duplicates all fields into a separate instance.
 */
package layout.bean.srvservice;

// Bean of one alotrnYYYYMMDD@srvservice row: one String per layout field.
public class AlotrnYYYYMMDDBean {
	/**
	 * Each field defaults to "", so a bean whose setters were never called returns "" from every
	 * getter.
	 */
	private String policyType = "";
	private String policyNo = "";
	private String inputDate = "";
	private String submitBranch = "";
	/**
	 * policyStatus1 and policyStatus2 are declared here, but their dates, policyStatusDate1 and
	 * policyStatusDate2, come last in the field list. The class keeps no link between a status and
	 * its date.
	 */
	private String policyStatus1 = "";
	private String policyStatus2 = "";
	private String oldSex = "";
	private String newSex = "";
	/**
	 * documentDate, documentNo, registerNo, printDate and changePeriod are unrelated plain
	 * Strings. Each can be set in any order.
	 */
	private String documentDate = "";
	private String documentNo = "";
	private String registerNo = "";
	private String printDate = "";
	private String changePeriod = "";
	/**
	 * refund holds text, so an amount keeps whatever form was set; an unset refund reads as "".
	 */
	private String refund = "";
	/**
	 * From oldPlanCode to newLifePremium the fields come in old/new pairs. Each half is an
	 * independent String that the bean never compares with or copies into its partner.
	 */
	private String oldPlanCode = "";
	private String newPlanCode = "";
	private String oldEffectiveDate = "";
	private String newEffectiveDate = "";
	/**
	 * The date pairs, like oldDueDate and newDueDate, are stored without any format check; any
	 * text or "" is accepted.
	 */
	private String oldDueDate = "";
	private String newDueDate = "";
	private String oldPayPeriod = "";
	private String newPayPeriod = "";
	/**
	 * oldMode and newMode are free text; no set of allowed values is enforced here.
	 */
	private String oldMode = "";
	private String newMode = "";
	/**
	 * oldSum and newSum are Strings, so any arithmetic must parse them elsewhere. An unset sum is
	 * "", not "0".
	 */
	private String oldSum = "";
	private String newSum = "";
	private String oldOccupationType = "";
	private String newOccupationType = "";
	private String oldInsuredAge = "";
	private String newInsuredAge = "";
	private String oldBirthDate = "";
	private String newBirthDate = "";
	private String oldLifePremium = "";
	private String newLifePremium = "";
	/**
	 * ownBranch and ownerBranch are two distinct fields with their own getters and setters.
	 * Writing to one does not change the other.
	 */
	private String ownBranch = "";
	private String transactionType = "";
	private String userID = "";
	private String ownerBranch = "";
	/**
	 * authorizeID, like userID, is plain text, and the class checks nothing about it.
	 */
	private String authorizeID = "";
	private String policyStatusDate1 = "";
	private String policyStatusDate2 = "";

	/**
	 * Equivalent to the no-argument constructor; all 41 fields of the result are "".
	 */
	public static AlotrnYYYYMMDDBean newInstance() {
		return new AlotrnYYYYMMDDBean();
	}

	/**
	 * Assigns all 41 fields to a new bean in declaration order. Strings are immutable, so the two
	 * beans can be changed independently. A field added to the class also needs a line here, or
	 * copies will hold "" for it.
	 */
	public AlotrnYYYYMMDDBean copy() {
		AlotrnYYYYMMDDBean b = new AlotrnYYYYMMDDBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.inputDate = inputDate;
		b.submitBranch = submitBranch;
		b.policyStatus1 = policyStatus1;
		b.policyStatus2 = policyStatus2;
		b.oldSex = oldSex;
		b.newSex = newSex;
		b.documentDate = documentDate;
		b.documentNo = documentNo;
		b.registerNo = registerNo;
		b.printDate = printDate;
		b.changePeriod = changePeriod;
		b.refund = refund;
		b.oldPlanCode = oldPlanCode;
		b.newPlanCode = newPlanCode;
		b.oldEffectiveDate = oldEffectiveDate;
		b.newEffectiveDate = newEffectiveDate;
		b.oldDueDate = oldDueDate;
		b.newDueDate = newDueDate;
		b.oldPayPeriod = oldPayPeriod;
		b.newPayPeriod = newPayPeriod;
		b.oldMode = oldMode;
		b.newMode = newMode;
		b.oldSum = oldSum;
		b.newSum = newSum;
		b.oldOccupationType = oldOccupationType;
		b.newOccupationType = newOccupationType;
		b.oldInsuredAge = oldInsuredAge;
		b.newInsuredAge = newInsuredAge;
		b.oldBirthDate = oldBirthDate;
		b.newBirthDate = newBirthDate;
		b.oldLifePremium = oldLifePremium;
		b.newLifePremium = newLifePremium;
		b.ownBranch = ownBranch;
		b.transactionType = transactionType;
		b.userID = userID;
		b.ownerBranch = ownerBranch;
		b.authorizeID = authorizeID;
		b.policyStatusDate1 = policyStatusDate1;
		b.policyStatusDate2 = policyStatusDate2;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	/**
	 * Stores the argument as is. A null is kept, and getPolicyType will return it.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getOldSex() {
		return oldSex;
	}

	public void setOldSex(String oldSex) {
		this.oldSex = oldSex;
	}

	public String getNewSex() {
		return newSex;
	}

	public void setNewSex(String newSex) {
		this.newSex = newSex;
	}

	public String getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(String documentDate) {
		this.documentDate = documentDate;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getChangePeriod() {
		return changePeriod;
	}

	public void setChangePeriod(String changePeriod) {
		this.changePeriod = changePeriod;
	}

	public String getRefund() {
		return refund;
	}

	/**
	 * Keeps the text unchanged, with no parsing, rounding or sign check.
	 */
	public void setRefund(String refund) {
		this.refund = refund;
	}

	public String getOldPlanCode() {
		return oldPlanCode;
	}

	public void setOldPlanCode(String oldPlanCode) {
		this.oldPlanCode = oldPlanCode;
	}

	public String getNewPlanCode() {
		return newPlanCode;
	}

	public void setNewPlanCode(String newPlanCode) {
		this.newPlanCode = newPlanCode;
	}

	public String getOldEffectiveDate() {
		return oldEffectiveDate;
	}

	public void setOldEffectiveDate(String oldEffectiveDate) {
		this.oldEffectiveDate = oldEffectiveDate;
	}

	public String getNewEffectiveDate() {
		return newEffectiveDate;
	}

	public void setNewEffectiveDate(String newEffectiveDate) {
		this.newEffectiveDate = newEffectiveDate;
	}

	public String getOldDueDate() {
		return oldDueDate;
	}

	public void setOldDueDate(String oldDueDate) {
		this.oldDueDate = oldDueDate;
	}

	public String getNewDueDate() {
		return newDueDate;
	}

	public void setNewDueDate(String newDueDate) {
		this.newDueDate = newDueDate;
	}

	public String getOldPayPeriod() {
		return oldPayPeriod;
	}

	public void setOldPayPeriod(String oldPayPeriod) {
		this.oldPayPeriod = oldPayPeriod;
	}

	public String getNewPayPeriod() {
		return newPayPeriod;
	}

	public void setNewPayPeriod(String newPayPeriod) {
		this.newPayPeriod = newPayPeriod;
	}

	public String getOldMode() {
		return oldMode;
	}

	public void setOldMode(String oldMode) {
		this.oldMode = oldMode;
	}

	public String getNewMode() {
		return newMode;
	}

	public void setNewMode(String newMode) {
		this.newMode = newMode;
	}

	public String getOldSum() {
		return oldSum;
	}

	public void setOldSum(String oldSum) {
		this.oldSum = oldSum;
	}

	/**
	 * Returns the stored text exactly; nothing formats it as a number.
	 */
	public String getNewSum() {
		return newSum;
	}

	public void setNewSum(String newSum) {
		this.newSum = newSum;
	}

	public String getOldOccupationType() {
		return oldOccupationType;
	}

	public void setOldOccupationType(String oldOccupationType) {
		this.oldOccupationType = oldOccupationType;
	}

	public String getNewOccupationType() {
		return newOccupationType;
	}

	public void setNewOccupationType(String newOccupationType) {
		this.newOccupationType = newOccupationType;
	}

	public String getOldInsuredAge() {
		return oldInsuredAge;
	}

	public void setOldInsuredAge(String oldInsuredAge) {
		this.oldInsuredAge = oldInsuredAge;
	}

	public String getNewInsuredAge() {
		return newInsuredAge;
	}

	public void setNewInsuredAge(String newInsuredAge) {
		this.newInsuredAge = newInsuredAge;
	}

	public String getOldBirthDate() {
		return oldBirthDate;
	}

	public void setOldBirthDate(String oldBirthDate) {
		this.oldBirthDate = oldBirthDate;
	}

	public String getNewBirthDate() {
		return newBirthDate;
	}

	public void setNewBirthDate(String newBirthDate) {
		this.newBirthDate = newBirthDate;
	}

	public String getOldLifePremium() {
		return oldLifePremium;
	}

	public void setOldLifePremium(String oldLifePremium) {
		this.oldLifePremium = oldLifePremium;
	}

	public String getNewLifePremium() {
		return newLifePremium;
	}

	public void setNewLifePremium(String newLifePremium) {
		this.newLifePremium = newLifePremium;
	}

	public String getOwnBranch() {
		return ownBranch;
	}

	public void setOwnBranch(String ownBranch) {
		this.ownBranch = ownBranch;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getOwnerBranch() {
		return ownerBranch;
	}

	public void setOwnerBranch(String ownerBranch) {
		this.ownerBranch = ownerBranch;
	}

	public String getAuthorizeID() {
		return authorizeID;
	}

	public void setAuthorizeID(String authorizeID) {
		this.authorizeID = authorizeID;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	/**
	 * Last field in both the declarations and copy. Like every setter here, it accepts any value,
	 * null included.
	 */
	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}
}
