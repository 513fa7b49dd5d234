/*
 * Holds five string values of one row, starting empty, with plain accessors and a copy method that
 * gives an independent bean.
 */
package layout.bean.adc;

// Bean of one yesconfirm@adc row: one String per layout field.
public class YesconfirmBean {
	private String tempPolicyNo = "";
	private String bankCode = "";
	/**
	 * yy is kept as given, with no width or digit check, so "7" and "07" are each stored as they
	 * come.
	 */
	private String yy = "";
	private String lotID = "";
	private String accountNo = "";

	public static YesconfirmBean newInstance() {
		return new YesconfirmBean();
	}

	/**
	 * All five fields are copied by reference, which leaves the two beans independent since String
	 * is immutable; setters on the copy leave this bean unchanged.
	 */
	public YesconfirmBean copy() {
		YesconfirmBean b = new YesconfirmBean();
		b.tempPolicyNo = tempPolicyNo;
		b.bankCode = bankCode;
		b.yy = yy;
		b.lotID = lotID;
		b.accountNo = accountNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getYy() {
		return yy;
	}

	public void setYy(String yy) {
		this.yy = yy;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
}
