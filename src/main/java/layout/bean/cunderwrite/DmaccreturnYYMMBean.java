/*
 * Holds an application number, account number and name, bank code and branch, and a reserve field
 * as Strings that start empty. It has getters, setters, a factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmaccreturnYYMM@cunderwrite row: one String per layout field.
public class DmaccreturnYYMMBean {
	/**
	 * None of the six setters checks its argument, so null or any text is stored as given and
	 * returned by the matching getter.
	 */
	private String applicationNo = "";
	private String accountNo = "";
	private String accountName = "";
	private String bankCode = "";
	private String bankBranch = "";
	private String reserve = "";

	public static DmaccreturnYYMMBean newInstance() {
		return new DmaccreturnYYMMBean();
	}

	/**
	 * Duplicates every field into a new bean, giving a copy that later setter calls on the source
	 * do not affect.
	 */
	public DmaccreturnYYMMBean copy() {
		DmaccreturnYYMMBean b = new DmaccreturnYYMMBean();
		b.applicationNo = applicationNo;
		b.accountNo = accountNo;
		b.accountName = accountName;
		b.bankCode = bankCode;
		b.bankBranch = bankBranch;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
