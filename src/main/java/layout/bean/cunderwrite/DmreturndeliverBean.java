/*
 * Mutable holder for nine text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(); no field is parsed or validated.
 */
package layout.bean.cunderwrite;

// Bean of one dmreturndeliver@cunderwrite row: one String per layout field.
public class DmreturndeliverBean {
	/**
	 * All fields default to the empty string, so an unset field reads back as "" instead of null.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String type = "";
	/**
	 * seqNo and yymm are text, so numeric or date use needs parsing by the caller.
	 */
	private String seqNo = "";
	private String receiveDate = "";
	private String causeReturn = "";
	private String other = "";
	private String transBy = "";
	private String transRemark = "";

	/**
	 * Same as the no-argument constructor.
	 */
	public static DmreturndeliverBean newInstance() {
		return new DmreturndeliverBean();
	}

	public DmreturndeliverBean copy() {
		// Copies all nine references into a fresh bean; Strings are immutable, so later edits to
		// either bean stay separate.
		DmreturndeliverBean b = new DmreturndeliverBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.type = type;
		b.seqNo = seqNo;
		b.receiveDate = receiveDate;
		b.causeReturn = causeReturn;
		b.other = other;
		b.transBy = transBy;
		b.transRemark = transRemark;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	/**
	 * Stores the argument as given, null included; no setter here trims or checks.
	 */
	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getCauseReturn() {
		return causeReturn;
	}

	public void setCauseReturn(String causeReturn) {
		this.causeReturn = causeReturn;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getTransBy() {
		return transBy;
	}

	public void setTransBy(String transBy) {
		this.transBy = transBy;
	}

	public String getTransRemark() {
		return transRemark;
	}

	public void setTransRemark(String transRemark) {
		this.transRemark = transRemark;
	}
}
