/*
 * Holds the 27 text fields of one glife_reins row; Glife_reinsRecord converts a bean to and from a
 * Record of glife_reins@reinsurance. Fields start as empty strings and are read and written only
 * through the matching getters and setters, which store values unchecked. copy() builds a second,
 * independent bean with the same 27 values.
 */
package layout.bean.reinsurance;

// Bean of one glife_reins@reinsurance row: one String per layout field.
public class Glife_reinsBean {
	/**
	 * The leading fields yyyymm, endorse_no, policy_no, person_id, person_type, card_code and
	 * benefit_type appear together, but nothing in this class treats any combination of them as a
	 * key or checks it for duplicates.
	 */
	private String yyyymm = "";
	private String endorse_no = "";
	private String policy_no = "";
	private String person_id = "";
	private String person_type = "";
	private String card_code = "";
	private String benefit_type = "";
	private String policy_year = "";
	private String reinsure_no = "";
	private String pa_type = "";
	private String account_code = "";
	private String occ_class = "";
	/**
	 * These five amount fields carry the same names as the unprefixed amounts of Glife_policyBean,
	 * yet they are still separate strings, and setting one never changes another.
	 */
	private String sum_assure_amt = "";
	private String prev_retention_amt = "";
	private String retention_amt = "";
	private String prev_reinsure_amt = "";
	private String reinsure_amt = "";
	/**
	 * Two premium pairs, numbered 1 and 2, and no single basic_premium or extra_premium as
	 * Glife_paymentBean has.
	 */
	private String basic_premium1 = "";
	private String extra_premium1 = "";
	private String basic_premium2 = "";
	private String extra_premium2 = "";
	private String extra_rate = "";
	private String benefit_plan = "";
	private String start_date = "";
	private String end_date = "";
	private String reinsure_type = "";
	private String reinsurer_code = "";

	/**
	 * Same as the constructor: a bean with all 27 fields empty.
	 */
	public static Glife_reinsBean newInstance() {
		return new Glife_reinsBean();
	}

	/**
	 * Copies all 27 fields in declaration order. Because strings are immutable, the result is
	 * fully independent: after b = a.copy(); b.setReinsure_amt("0"), a.getReinsure_amt() is as it
	 * was. A new field left out of this list is empty in every copy.
	 */
	public Glife_reinsBean copy() {
		Glife_reinsBean b = new Glife_reinsBean();
		b.yyyymm = yyyymm;
		b.endorse_no = endorse_no;
		b.policy_no = policy_no;
		b.person_id = person_id;
		b.person_type = person_type;
		b.card_code = card_code;
		b.benefit_type = benefit_type;
		b.policy_year = policy_year;
		b.reinsure_no = reinsure_no;
		b.pa_type = pa_type;
		b.account_code = account_code;
		b.occ_class = occ_class;
		b.sum_assure_amt = sum_assure_amt;
		b.prev_retention_amt = prev_retention_amt;
		b.retention_amt = retention_amt;
		b.prev_reinsure_amt = prev_reinsure_amt;
		b.reinsure_amt = reinsure_amt;
		b.basic_premium1 = basic_premium1;
		b.extra_premium1 = extra_premium1;
		b.basic_premium2 = basic_premium2;
		b.extra_premium2 = extra_premium2;
		b.extra_rate = extra_rate;
		b.benefit_plan = benefit_plan;
		b.start_date = start_date;
		b.end_date = end_date;
		b.reinsure_type = reinsure_type;
		b.reinsurer_code = reinsurer_code;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getEndorse_no() {
		return endorse_no;
	}

	public void setEndorse_no(String endorse_no) {
		this.endorse_no = endorse_no;
	}

	public String getPolicy_no() {
		return policy_no;
	}

	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getPerson_id() {
		return person_id;
	}

	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	public String getPerson_type() {
		return person_type;
	}

	public void setPerson_type(String person_type) {
		this.person_type = person_type;
	}

	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}

	public String getBenefit_type() {
		return benefit_type;
	}

	public void setBenefit_type(String benefit_type) {
		this.benefit_type = benefit_type;
	}

	public String getPolicy_year() {
		return policy_year;
	}

	public void setPolicy_year(String policy_year) {
		this.policy_year = policy_year;
	}

	public String getReinsure_no() {
		return reinsure_no;
	}

	public void setReinsure_no(String reinsure_no) {
		this.reinsure_no = reinsure_no;
	}

	public String getPa_type() {
		return pa_type;
	}

	public void setPa_type(String pa_type) {
		this.pa_type = pa_type;
	}

	public String getAccount_code() {
		return account_code;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public String getOcc_class() {
		return occ_class;
	}

	public void setOcc_class(String occ_class) {
		this.occ_class = occ_class;
	}

	public String getSum_assure_amt() {
		return sum_assure_amt;
	}

	public void setSum_assure_amt(String sum_assure_amt) {
		this.sum_assure_amt = sum_assure_amt;
	}

	public String getPrev_retention_amt() {
		return prev_retention_amt;
	}

	public void setPrev_retention_amt(String prev_retention_amt) {
		this.prev_retention_amt = prev_retention_amt;
	}

	public String getRetention_amt() {
		return retention_amt;
	}

	/**
	 * No setter here parses its argument, so a non-numeric amount is stored as is and only fails
	 * where a caller parses it.
	 */
	public void setRetention_amt(String retention_amt) {
		this.retention_amt = retention_amt;
	}

	public String getPrev_reinsure_amt() {
		return prev_reinsure_amt;
	}

	public void setPrev_reinsure_amt(String prev_reinsure_amt) {
		this.prev_reinsure_amt = prev_reinsure_amt;
	}

	public String getReinsure_amt() {
		return reinsure_amt;
	}

	public void setReinsure_amt(String reinsure_amt) {
		this.reinsure_amt = reinsure_amt;
	}

	public String getBasic_premium1() {
		return basic_premium1;
	}

	public void setBasic_premium1(String basic_premium1) {
		this.basic_premium1 = basic_premium1;
	}

	public String getExtra_premium1() {
		return extra_premium1;
	}

	public void setExtra_premium1(String extra_premium1) {
		this.extra_premium1 = extra_premium1;
	}

	public String getBasic_premium2() {
		return basic_premium2;
	}

	public void setBasic_premium2(String basic_premium2) {
		this.basic_premium2 = basic_premium2;
	}

	public String getExtra_premium2() {
		return extra_premium2;
	}

	public void setExtra_premium2(String extra_premium2) {
		this.extra_premium2 = extra_premium2;
	}

	/**
	 * extra_rate is declared after the premiums, but nothing here links them; no premium is
	 * recomputed when the rate changes.
	 */
	public String getExtra_rate() {
		return extra_rate;
	}

	public void setExtra_rate(String extra_rate) {
		this.extra_rate = extra_rate;
	}

	public String getBenefit_plan() {
		return benefit_plan;
	}

	public void setBenefit_plan(String benefit_plan) {
		this.benefit_plan = benefit_plan;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getReinsure_type() {
		return reinsure_type;
	}

	public void setReinsure_type(String reinsure_type) {
		this.reinsure_type = reinsure_type;
	}

	public String getReinsurer_code() {
		return reinsurer_code;
	}

	/**
	 * Like every setter in this class, this one accepts null, which then replaces the empty
	 * default and is what the getter returns.
	 */
	public void setReinsurer_code(String reinsurer_code) {
		this.reinsurer_code = reinsurer_code;
	}
}
