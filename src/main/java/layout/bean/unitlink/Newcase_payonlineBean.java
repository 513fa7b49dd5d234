/*
 * Holds one newcase_payonline@unitlink row as eight String fields, each read and written through
 * its own getter and setter. Every field starts as "", so a fresh bean from newInstance or the
 * constructor returns empty text rather than null. copy produces a separate bean with the same
 * values, and later changes to the copy leave the source unchanged.
 */
package layout.bean.unitlink;

// Bean of one newcase_payonline@unitlink row: one String per layout field.
public class Newcase_payonlineBean {
	private String reference1 = "";
	private String reference2 = "";
	private String informDate = "";
	private String payDate = "";
	private String status = "";
	private String insuredName = "";
	/**
	 * The amount is stored as text and never parsed here, so "1000.50" and "1000.5" stay two
	 * different values.
	 */
	private String amount = "";
	private String reconciledDate = "";

	public static Newcase_payonlineBean newInstance() {
		return new Newcase_payonlineBean();
	}

	/**
	 * Each field is assigned across by reference, which is enough because Strings cannot change.
	 */
	public Newcase_payonlineBean copy() {
		Newcase_payonlineBean b = new Newcase_payonlineBean();
		b.reference1 = reference1;
		b.reference2 = reference2;
		b.informDate = informDate;
		b.payDate = payDate;
		b.status = status;
		b.insuredName = insuredName;
		b.amount = amount;
		b.reconciledDate = reconciledDate;
		return b;
	}

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getInformDate() {
		return informDate;
	}

	public void setInformDate(String informDate) {
		this.informDate = informDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getReconciledDate() {
		return reconciledDate;
	}

	public void setReconciledDate(String reconciledDate) {
		this.reconciledDate = reconciledDate;
	}
}
