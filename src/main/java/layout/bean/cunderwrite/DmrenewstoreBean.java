/*
 * Mutable holder for nine text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(); nothing is parsed or validated.
 */
package layout.bean.cunderwrite;

// Bean of one dmrenewstore@cunderwrite row: one String per layout field.
public class DmrenewstoreBean {
	/**
	 * Fields default to the empty string, so unset values read back as "" rather than null.
	 */
	private String storeID = "";
	private String storeName = "";
	private String renewType = "";
	private String issueDate = "";
	private String endDate = "";
	/**
	 * amount and balance are text; the bean never keeps them consistent or computes one from the
	 * other.
	 */
	private String amount = "";
	private String balance = "";
	private String status = "";
	private String remark = "";

	/**
	 * Equivalent to the no-argument constructor.
	 */
	public static DmrenewstoreBean newInstance() {
		return new DmrenewstoreBean();
	}

	public DmrenewstoreBean copy() {
		// Copies all nine references into a fresh bean; Strings are immutable, so the copy is
		// independent.
		DmrenewstoreBean b = new DmrenewstoreBean();
		b.storeID = storeID;
		b.storeName = storeName;
		b.renewType = renewType;
		b.issueDate = issueDate;
		b.endDate = endDate;
		b.amount = amount;
		b.balance = balance;
		b.status = status;
		b.remark = remark;
		return b;
	}

	public String getStoreID() {
		return storeID;
	}

	/**
	 * Stores the argument as given, null included, with no checks.
	 */
	public void setStoreID(String storeID) {
		this.storeID = storeID;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getRenewType() {
		return renewType;
	}

	public void setRenewType(String renewType) {
		this.renewType = renewType;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
