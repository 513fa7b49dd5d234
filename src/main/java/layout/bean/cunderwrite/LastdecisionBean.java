/*
 * Holds one lastdecision row as seven String fields that start empty. Beans are created with
 * newInstance, filled by setters, duplicated with copy, and converted to or from Records by
 * LastdecisionRecord.
 */
package layout.bean.cunderwrite;

// Bean of one lastdecision@cunderwrite row: one String per layout field.
public class LastdecisionBean {
	private String yymm = "";
	private String applicationNo = "";
	private String decisionType = "";
	/**
	 * jobSeq is kept as text, so any ordering by it depends on how callers compare the Strings.
	 */
	private String jobSeq = "";
	/**
	 * insuredSum, accSum and paSum are Strings; no numeric parsing, rounding or sign check happens
	 * in this class.
	 */
	private String insuredSum = "";
	private String accSum = "";
	private String paSum = "";

	public static LastdecisionBean newInstance() {
		return new LastdecisionBean();
	}

	/**
	 * Copies all seven fields into a new bean, so edits to either bean stay separate.
	 */
	public LastdecisionBean copy() {
		LastdecisionBean b = new LastdecisionBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.decisionType = decisionType;
		b.jobSeq = jobSeq;
		b.insuredSum = insuredSum;
		b.accSum = accSum;
		b.paSum = paSum;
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

	public String getDecisionType() {
		return decisionType;
	}

	public void setDecisionType(String decisionType) {
		this.decisionType = decisionType;
	}

	public String getJobSeq() {
		return jobSeq;
	}

	public void setJobSeq(String jobSeq) {
		this.jobSeq = jobSeq;
	}

	public String getInsuredSum() {
		return insuredSum;
	}

	public void setInsuredSum(String insuredSum) {
		this.insuredSum = insuredSum;
	}

	public String getAccSum() {
		return accSum;
	}

	public void setAccSum(String accSum) {
		this.accSum = accSum;
	}

	public String getPaSum() {
		return paSum;
	}

	public void setPaSum(String paSum) {
		this.paSum = paSum;
	}
}
