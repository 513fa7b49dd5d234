/*
 * Carries yymm, applicationNo and approveAmount as text, each starting as ""; AdjustfundRecord
 * converts the bean to and from adjustfund@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one adjustfund@cunderwrite row: one String per layout field.
public class AdjustfundBean {
	private String yymm = "";
	private String applicationNo = "";
	/**
	 * Held as text, so any arithmetic needs parsing by the caller, and parsing the default "" as a
	 * number throws NumberFormatException.
	 */
	private String approveAmount = "";

	public static AdjustfundBean newInstance() {
		return new AdjustfundBean();
	}

	/**
	 * A field not listed here stays "" in the copy.
	 */
	public AdjustfundBean copy() {
		AdjustfundBean b = new AdjustfundBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.approveAmount = approveAmount;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getApproveAmount() {
		return approveAmount;
	}

	public void setApproveAmount(String approveAmount) {
		this.approveAmount = approveAmount;
	}
}
