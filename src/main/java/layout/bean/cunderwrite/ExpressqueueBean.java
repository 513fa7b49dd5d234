/*
 * Holds eleven fields for one applicationNo as Strings starting at "", with direct getters and
 * setters and a copy that duplicates every field.
 */
package layout.bean.cunderwrite;

// Bean of one expressqueue@cunderwrite row: one String per layout field.
public class ExpressqueueBean {
	/**
	 * Every field defaults to "", so a fresh bean has no nulls; setters store null if given it.
	 */
	private String applicationNo = "";
	private String receiveDate = "";
	private String processNo = "";
	/**
	 * inYYMM and inYYYYMM are separate fields; no code here derives one from the other, so callers
	 * must set each one they need.
	 */
	private String inYYMM = "";
	/**
	 * sum, quota and reserve are text as well; nothing here parses or totals them.
	 */
	private String sum = "";
	private String quota = "";
	private String reserve = "";
	private String inYYYYMM = "";
	private String employeeID = "";
	private String senior = "";
	private String bookNo = "";

	public static ExpressqueueBean newInstance() {
		return new ExpressqueueBean();
	}

	/**
	 * Lists all eleven fields by hand, so a field added to the class but not here stays at "" in
	 * copies. Strings are immutable, so later setters on either bean do not affect the other.
	 */
	public ExpressqueueBean copy() {
		ExpressqueueBean b = new ExpressqueueBean();
		b.applicationNo = applicationNo;
		b.receiveDate = receiveDate;
		b.processNo = processNo;
		b.inYYMM = inYYMM;
		b.sum = sum;
		b.quota = quota;
		b.reserve = reserve;
		b.inYYYYMM = inYYYYMM;
		b.employeeID = employeeID;
		b.senior = senior;
		b.bookNo = bookNo;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getInYYMM() {
		return inYYMM;
	}

	public void setInYYMM(String inYYMM) {
		this.inYYMM = inYYMM;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getInYYYYMM() {
		return inYYYYMM;
	}

	public void setInYYYYMM(String inYYYYMM) {
		this.inYYYYMM = inYYYYMM;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getSenior() {
		return senior;
	}

	public void setSenior(String senior) {
		this.senior = senior;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
