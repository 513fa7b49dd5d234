/*
 * Holds the 15 text fields of one alnmbnYYYYMMDD@srvservice row; AlnmbnYYYYMMDDRecord converts it
 * to and from a Record. Fields start as empty strings and change only through their setters, which
 * accept any value. copy yields an independent duplicate.
 */
package layout.bean.srvservice;

// Bean of one alnmbnYYYYMMDD@srvservice row: one String per layout field.
public class AlnmbnYYYYMMDDBean {
	/**
	 * Every field defaults to "", so an unset field reads as an empty string, not null.
	 */
	private String policyType = "";
	private String policyNo = "";
	private String inputDate = "";
	private String personType = "";
	private String submitBranch = "";
	private String printDate = "";
	private String registerNo = "";
	private String transactionType = "";
	private String ownerBranch = "";
	/**
	 * changeName, changeBenefit, cancelFlag and changeSign are Strings, not booleans. The class
	 * gives no meaning to any value, and an unset one reads as "".
	 */
	private String changeName = "";
	private String changeBenefit = "";
	private String cancelFlag = "";
	private String userID = "";
	private String changeSign = "";
	/**
	 * changePercent is text as well; nothing here checks that it holds a number or a range.
	 */
	private String changePercent = "";

	/**
	 * Same as the no-argument constructor; all 15 fields of the result are "".
	 */
	public static AlnmbnYYYYMMDDBean newInstance() {
		return new AlnmbnYYYYMMDDBean();
	}

	/**
	 * Copies all 15 fields to a new bean in declaration order. Because Strings are immutable,
	 * changing either bean afterwards does not affect the other.
	 */
	public AlnmbnYYYYMMDDBean copy() {
		AlnmbnYYYYMMDDBean b = new AlnmbnYYYYMMDDBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.inputDate = inputDate;
		b.personType = personType;
		b.submitBranch = submitBranch;
		b.printDate = printDate;
		b.registerNo = registerNo;
		b.transactionType = transactionType;
		b.ownerBranch = ownerBranch;
		b.changeName = changeName;
		b.changeBenefit = changeBenefit;
		b.cancelFlag = cancelFlag;
		b.userID = userID;
		b.changeSign = changeSign;
		b.changePercent = changePercent;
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

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getOwnerBranch() {
		return ownerBranch;
	}

	public void setOwnerBranch(String ownerBranch) {
		this.ownerBranch = ownerBranch;
	}

	public String getChangeName() {
		return changeName;
	}

	public void setChangeName(String changeName) {
		this.changeName = changeName;
	}

	public String getChangeBenefit() {
		return changeBenefit;
	}

	public void setChangeBenefit(String changeBenefit) {
		this.changeBenefit = changeBenefit;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	/**
	 * Stores the argument unchanged; no particular flag value is enforced.
	 */
	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getChangeSign() {
		return changeSign;
	}

	public void setChangeSign(String changeSign) {
		this.changeSign = changeSign;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}
}
