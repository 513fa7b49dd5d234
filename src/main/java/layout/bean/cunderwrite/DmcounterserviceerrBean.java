/*
 * Holds five text fields that each start as "", so getters return non-null values until a setter
 * is passed null. newInstance and copy both create instances through the implicit no-argument
 * constructor.
 */
package layout.bean.cunderwrite;

// Bean of one dmcounterserviceerr@cunderwrite row: one String per layout field.
public class DmcounterserviceerrBean {
	private String payDate = "";
	private String payCode = "";
	private String balance = "";
	private String amount = "";
	private String userID = "";

	public static DmcounterserviceerrBean newInstance() {
		return new DmcounterserviceerrBean();
	}

	/**
	 * Assigns each of the five fields to a fresh bean. Strings are immutable, so a later setter
	 * call on either bean leaves the other unchanged. A new field must also be added here, or
	 * copies keep its "" default.
	 */
	public DmcounterserviceerrBean copy() {
		DmcounterserviceerrBean b = new DmcounterserviceerrBean();
		b.payDate = payDate;
		b.payCode = payCode;
		b.balance = balance;
		b.amount = amount;
		b.userID = userID;
		return b;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
