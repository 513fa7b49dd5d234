/*
 * Holds the eleven fields of one statusue@srvservice row as Strings. StatusueRecord converts the
 * bean to and from a Record through BeanRecord. The date fields and the cash fields are raw text,
 * so any arithmetic or date comparison on them has to parse the values outside this class.
 */
package layout.bean.srvservice;

// Bean of one statusue@srvservice row: one String per layout field.
public class StatusueBean {
	/**
	 * All eleven fields start as the empty string, so a new bean never returns null from a getter.
	 */
	private String policyNo = "";
	private String paidUp = "";
	private String extend = "";
	private String status = "";
	private String startDate = "";
	private String coverDate = "";
	private String payReturnDate = "";
	private String cashReturn = "";
	private String cashReturnInt = "";
	private String closeDate = "";
	private String extendReturn = "";

	public static StatusueBean newInstance() {
		return new StatusueBean();
	}

	/**
	 * Copies all eleven references into a new bean; String immutability keeps the two beans
	 * independent.
	 */
	public StatusueBean copy() {
		StatusueBean b = new StatusueBean();
		b.policyNo = policyNo;
		b.paidUp = paidUp;
		b.extend = extend;
		b.status = status;
		b.startDate = startDate;
		b.coverDate = coverDate;
		b.payReturnDate = payReturnDate;
		b.cashReturn = cashReturn;
		b.cashReturnInt = cashReturnInt;
		b.closeDate = closeDate;
		b.extendReturn = extendReturn;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPaidUp() {
		return paidUp;
	}

	public void setPaidUp(String paidUp) {
		this.paidUp = paidUp;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getCoverDate() {
		return coverDate;
	}

	public void setCoverDate(String coverDate) {
		this.coverDate = coverDate;
	}

	public String getPayReturnDate() {
		return payReturnDate;
	}

	public void setPayReturnDate(String payReturnDate) {
		this.payReturnDate = payReturnDate;
	}

	public String getCashReturn() {
		return cashReturn;
	}

	/**
	 * cashReturn and cashReturnInt are separate fields, and setting one leaves the other as it
	 * was.
	 */
	public void setCashReturn(String cashReturn) {
		this.cashReturn = cashReturn;
	}

	public String getCashReturnInt() {
		return cashReturnInt;
	}

	public void setCashReturnInt(String cashReturnInt) {
		this.cashReturnInt = cashReturnInt;
	}

	public String getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(String closeDate) {
		this.closeDate = closeDate;
	}

	public String getExtendReturn() {
		return extendReturn;
	}

	public void setExtendReturn(String extendReturn) {
		this.extendReturn = extendReturn;
	}
}
