/*
 * Holds the ten ulip_process fields as text, each starting as "" so getters on a fresh bean return
 * empty strings, not null. Setters store their argument unchanged, and Ulip_processRecord turns a
 * bean into a Record and back through BeanRecord.
 */
package layout.bean.reinsurance;

// Bean of one ulip_process@reinsurance row: one String per layout field.
public class Ulip_processBean {
	private String yyyymm = "";
	private String alter = "";
	private String search = "";
	private String trans = "";
	private String terminate = "";
	private String payment = "";
	/**
	 * payment_date and submit_date are separate from payment and submit; setting one of a pair
	 * leaves the other as it was.
	 */
	private String payment_date = "";
	private String submit = "";
	private String submit_date = "";
	private String reins = "";

	public static Ulip_processBean newInstance() {
		return new Ulip_processBean();
	}

	/**
	 * Field-by-field copy; Strings are immutable, so later setter calls on either bean leave the
	 * other unchanged. A field added to the class but not listed here would stay "" in the copy.
	 */
	public Ulip_processBean copy() {
		Ulip_processBean b = new Ulip_processBean();
		b.yyyymm = yyyymm;
		b.alter = alter;
		b.search = search;
		b.trans = trans;
		b.terminate = terminate;
		b.payment = payment;
		b.payment_date = payment_date;
		b.submit = submit;
		b.submit_date = submit_date;
		b.reins = reins;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getAlter() {
		return alter;
	}

	public void setAlter(String alter) {
		this.alter = alter;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getTrans() {
		return trans;
	}

	public void setTrans(String trans) {
		this.trans = trans;
	}

	public String getTerminate() {
		return terminate;
	}

	public void setTerminate(String terminate) {
		this.terminate = terminate;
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

	public String getSubmit() {
		return submit;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public String getSubmit_date() {
		return submit_date;
	}

	public void setSubmit_date(String submit_date) {
		this.submit_date = submit_date;
	}

	public String getReins() {
		return reins;
	}

	public void setReins(String reins) {
		this.reins = reins;
	}
}
