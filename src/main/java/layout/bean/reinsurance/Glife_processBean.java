/*
 * Holds the four text fields of one glife_process row, each starting as an empty string and stored
 * by its setter without checks; Glife_processRecord converts the bean to and from a Record.
 */
package layout.bean.reinsurance;

// Bean of one glife_process@reinsurance row: one String per layout field.
public class Glife_processBean {
	private String yyyymm = "";
	private String trans = "";
	private String payment = "";
	private String payment_date = "";

	public static Glife_processBean newInstance() {
		return new Glife_processBean();
	}

	/**
	 * Copies all four fields. Strings are immutable, so the copy and this bean can then be changed
	 * independently; a field added later must be listed here too, or copies hold an empty string
	 * for it.
	 */
	public Glife_processBean copy() {
		Glife_processBean b = new Glife_processBean();
		b.yyyymm = yyyymm;
		b.trans = trans;
		b.payment = payment;
		b.payment_date = payment_date;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getTrans() {
		return trans;
	}

	public void setTrans(String trans) {
		this.trans = trans;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getPayment_date() {
		return payment_date;
	}

	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}
}
