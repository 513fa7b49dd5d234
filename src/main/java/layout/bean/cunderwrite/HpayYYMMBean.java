/*
 * Holds the twelve text values of an hpayYYMM@cunderwrite row. Every field starts as an empty
 * string, so an unset field reads as empty rather than null. HpayYYMMRecord turns the bean into a
 * Record and back, and copy() makes a field-by-field duplicate that can be edited without changing
 * the original.
 */
package layout.bean.cunderwrite;

// Bean of one hpayYYMM@cunderwrite row: one String per layout field.
public class HpayYYMMBean {
	/**
	 * Fields keep raw text. chequeDate, chequeNo and chequeAccount are not parsed, padded or
	 * checked here, so formatting is up to whoever sets them.
	 */
	private String applicationNo = "";
	private String chequeNo = "";
	private String bankName = "";
	private String bankBranch = "";
	private String chequeDate = "";
	private String cashierName = "";
	private String confuse = "";
	private String referenceNo = "";
	private String privilegeCode = "";
	/**
	 * select is an ordinary identifier in Java, so this field, unlike package_ in HridYYMMBean,
	 * needs no renaming.
	 */
	private String select = "";
	private String chequeAccount = "";
	private String reserve = "";

	public static HpayYYMMBean newInstance() {
		return new HpayYYMMBean();
	}

	/**
	 * Copies all twelve fields. A field added to the class but left out here would reset to an
	 * empty string in every copy.
	 */
	public HpayYYMMBean copy() {
		HpayYYMMBean b = new HpayYYMMBean();
		b.applicationNo = applicationNo;
		b.chequeNo = chequeNo;
		b.bankName = bankName;
		b.bankBranch = bankBranch;
		b.chequeDate = chequeDate;
		b.cashierName = cashierName;
		b.confuse = confuse;
		b.referenceNo = referenceNo;
		b.privilegeCode = privilegeCode;
		b.select = select;
		b.chequeAccount = chequeAccount;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getCashierName() {
		return cashierName;
	}

	public void setCashierName(String cashierName) {
		this.cashierName = cashierName;
	}

	public String getConfuse() {
		return confuse;
	}

	public void setConfuse(String confuse) {
		this.confuse = confuse;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getPrivilegeCode() {
		return privilegeCode;
	}

	public void setPrivilegeCode(String privilegeCode) {
		this.privilegeCode = privilegeCode;
	}

	public String getSelect() {
		return select;
	}

	public void setSelect(String select) {
		this.select = select;
	}

	public String getChequeAccount() {
		return chequeAccount;
	}

	public void setChequeAccount(String chequeAccount) {
		this.chequeAccount = chequeAccount;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * Stores the argument unchanged, so passing null replaces the empty default with null.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
