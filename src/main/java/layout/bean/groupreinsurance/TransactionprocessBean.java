/*
 * Holds the seven String values of one row. Each field starts as the empty string, so a bean from
 * newInstance or the constructor returns "" from every getter until a setter changes it. The
 * getters and setters read and write one field each with no checks or conversion, so a value such
 * as yyyymm is kept exactly as given, and null is stored if passed. copy builds an independent
 * second bean from the same values.
 */
package layout.bean.groupreinsurance;

// Bean of one transactionprocess@groupreinsurance row: one String per layout field.
public class TransactionprocessBean {
	private String yyyymm = "";
	private String submission = "";
	private String alteration = "";
	private String newBusiness = "";
	private String renewal = "";
	private String accounting = "";
	private String submitDate = "";

	public static TransactionprocessBean newInstance() {
		return new TransactionprocessBean();
	}

	/**
	 * Copies all seven fields into a fresh bean. Sharing the String references is harmless because
	 * Strings are immutable, so a later setter on either bean leaves the other unchanged.
	 */
	public TransactionprocessBean copy() {
		TransactionprocessBean b = new TransactionprocessBean();
		b.yyyymm = yyyymm;
		b.submission = submission;
		b.alteration = alteration;
		b.newBusiness = newBusiness;
		b.renewal = renewal;
		b.accounting = accounting;
		b.submitDate = submitDate;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getSubmission() {
		return submission;
	}

	public void setSubmission(String submission) {
		this.submission = submission;
	}

	public String getAlteration() {
		return alteration;
	}

	public void setAlteration(String alteration) {
		this.alteration = alteration;
	}

	public String getNewBusiness() {
		return newBusiness;
	}

	public void setNewBusiness(String newBusiness) {
		this.newBusiness = newBusiness;
	}

	public String getRenewal() {
		return renewal;
	}

	public void setRenewal(String renewal) {
		this.renewal = renewal;
	}

	public String getAccounting() {
		return accounting;
	}

	public void setAccounting(String accounting) {
		this.accounting = accounting;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}
}
