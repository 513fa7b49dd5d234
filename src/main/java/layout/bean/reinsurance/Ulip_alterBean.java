/*
 * Holds six text values with empty-string defaults, offers a static factory and a field-by-field
 * copy, and exposes each value through a plain getter and setter pair that does no parsing,
 * trimming or validation.
 */
package layout.bean.reinsurance;

// Bean of one ulip_alter@reinsurance row: one String per layout field.
public class Ulip_alterBean {
	private String yyyymm = "";
	private String policy_no = "";
	private String card_code = "";
	private String event_date = "";
	private String life_paid_amt = "";
	private String cause_code = "";

	public static Ulip_alterBean newInstance() {
		return new Ulip_alterBean();
	}

	public Ulip_alterBean copy() {
		// Every field is a String, and String is immutable, so this shallow copy is still
		// independent: a later setter call on the copy leaves the source bean unchanged. A field
		// added to the class but not assigned here stays "" in the copy.
		Ulip_alterBean b = new Ulip_alterBean();
		b.yyyymm = yyyymm;
		b.policy_no = policy_no;
		b.card_code = card_code;
		b.event_date = event_date;
		b.life_paid_amt = life_paid_amt;
		b.cause_code = cause_code;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getPolicy_no() {
		return policy_no;
	}

	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}

	public String getEvent_date() {
		return event_date;
	}

	public void setEvent_date(String event_date) {
		this.event_date = event_date;
	}

	public String getLife_paid_amt() {
		return life_paid_amt;
	}

	public void setLife_paid_amt(String life_paid_amt) {
		this.life_paid_amt = life_paid_amt;
	}

	public String getCause_code() {
		return cause_code;
	}

	public void setCause_code(String cause_code) {
		this.cause_code = cause_code;
	}
}
