/*
 * Carries the 35 text fields of one glife_payment row; no field is numeric or date-typed, so
 * amounts, dates, codes and premiums all arrive and leave as strings that callers parse
 * themselves. Every field starts as an empty string, and each getter and setter returns or stores
 * the reference unchanged, with no checks. copy() builds an independent bean holding all 35
 * values, field for field.
 */
package layout.bean.reinsurance;

// Bean of one glife_payment@reinsurance row: one String per layout field.
public class Glife_paymentBean {
	/**
	 * The empty-string defaults keep getters from returning null, but only until a setter is
	 * called with null, which is stored as given.
	 */
	private String yyyymm = "";
	private String policy_no = "";
	private String person_id = "";
	private String person_type = "";
	private String card_code = "";
	private String seq = "";
	private String benefit_type = "";
	private String start_date = "";
	private String policy_year = "";
	/**
	 * prev_retention_amt and prev_reinsure_amt sit beside the old_/new_ pairs below for sum
	 * assured, retention and reinsurance; each value is a separate string, and nothing in this
	 * class relates one to another.
	 */
	private String prev_retention_amt = "";
	private String prev_reinsure_amt = "";
	private String new_sum_assure_amt = "";
	private String old_sum_assure_amt = "";
	private String old_retention_amt = "";
	private String new_retention_amt = "";
	private String old_reinsure_amt = "";
	private String new_reinsure_amt = "";
	/**
	 * basic_premium and extra_premium are single values, while basic_premium1/extra_premium1 and
	 * basic_premium2/extra_premium2 further down are distinct fields; setting one never updates
	 * another.
	 */
	private String basic_premium = "";
	private String extra_premium = "";
	private String reinsure_no = "";
	private String end_date = "";
	private String payment_date = "";
	private String occ_class = "";
	private String pa_type = "";
	private String reinsurer_code = "";
	private String reinsure_type = "";
	private String account_code = "";
	/**
	 * This bean keeps the plan as an old_/new_ pair, whereas Glife_policyBean and Glife_reinsBean
	 * each carry a single benefit_plan.
	 */
	private String old_benefit_plan = "";
	private String new_benefit_plan = "";
	private String endorse_no = "";
	private String extra_rate = "";
	private String basic_premium1 = "";
	private String extra_premium1 = "";
	private String basic_premium2 = "";
	private String extra_premium2 = "";

	/**
	 * Same as calling the constructor: a bean with every field empty.
	 */
	public static Glife_paymentBean newInstance() {
		return new Glife_paymentBean();
	}

	/**
	 * Copies all 35 fields in declaration order, which makes a missing line easy to spot. Strings
	 * are immutable, so the two beans share no state that can change: after b = a.copy();
	 * b.setSeq("2"), a.getSeq() is as before. A newly added field left out of this list comes back
	 * as an empty string in every copy.
	 */
	public Glife_paymentBean copy() {
		Glife_paymentBean b = new Glife_paymentBean();
		b.yyyymm = yyyymm;
		b.policy_no = policy_no;
		b.person_id = person_id;
		b.person_type = person_type;
		b.card_code = card_code;
		b.seq = seq;
		b.benefit_type = benefit_type;
		b.start_date = start_date;
		b.policy_year = policy_year;
		b.prev_retention_amt = prev_retention_amt;
		b.prev_reinsure_amt = prev_reinsure_amt;
		b.new_sum_assure_amt = new_sum_assure_amt;
		b.old_sum_assure_amt = old_sum_assure_amt;
		b.old_retention_amt = old_retention_amt;
		b.new_retention_amt = new_retention_amt;
		b.old_reinsure_amt = old_reinsure_amt;
		b.new_reinsure_amt = new_reinsure_amt;
		b.basic_premium = basic_premium;
		b.extra_premium = extra_premium;
		b.reinsure_no = reinsure_no;
		b.end_date = end_date;
		b.payment_date = payment_date;
		b.occ_class = occ_class;
		b.pa_type = pa_type;
		b.reinsurer_code = reinsurer_code;
		b.reinsure_type = reinsure_type;
		b.account_code = account_code;
		b.old_benefit_plan = old_benefit_plan;
		b.new_benefit_plan = new_benefit_plan;
		b.endorse_no = endorse_no;
		b.extra_rate = extra_rate;
		b.basic_premium1 = basic_premium1;
		b.extra_premium1 = extra_premium1;
		b.basic_premium2 = basic_premium2;
		b.extra_premium2 = extra_premium2;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	/**
	 * Setters store the argument as given, with no trimming, length check or format check, so a
	 * malformed value only shows up where it is later parsed or written.
	 */
	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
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

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getBenefit_type() {
		return benefit_type;
	}

	public void setBenefit_type(String benefit_type) {
		this.benefit_type = benefit_type;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getPolicy_year() {
		return policy_year;
	}

	public void setPolicy_year(String policy_year) {
		this.policy_year = policy_year;
	}

	public String getPrev_retention_amt() {
		return prev_retention_amt;
	}

	/**
	 * The amount fields are plain strings. Any numeric work, such as comparing old_retention_amt
	 * with new_retention_amt, needs parsing by the caller, which must also allow for the empty
	 * default.
	 */
	public void setPrev_retention_amt(String prev_retention_amt) {
		this.prev_retention_amt = prev_retention_amt;
	}

	public String getPrev_reinsure_amt() {
		return prev_reinsure_amt;
	}

	public void setPrev_reinsure_amt(String prev_reinsure_amt) {
		this.prev_reinsure_amt = prev_reinsure_amt;
	}

	public String getNew_sum_assure_amt() {
		return new_sum_assure_amt;
	}

	public void setNew_sum_assure_amt(String new_sum_assure_amt) {
		this.new_sum_assure_amt = new_sum_assure_amt;
	}

	public String getOld_sum_assure_amt() {
		return old_sum_assure_amt;
	}

	public void setOld_sum_assure_amt(String old_sum_assure_amt) {
		this.old_sum_assure_amt = old_sum_assure_amt;
	}

	public String getOld_retention_amt() {
		return old_retention_amt;
	}

	public void setOld_retention_amt(String old_retention_amt) {
		this.old_retention_amt = old_retention_amt;
	}

	public String getNew_retention_amt() {
		return new_retention_amt;
	}

	public void setNew_retention_amt(String new_retention_amt) {
		this.new_retention_amt = new_retention_amt;
	}

	public String getOld_reinsure_amt() {
		return old_reinsure_amt;
	}

	public void setOld_reinsure_amt(String old_reinsure_amt) {
		this.old_reinsure_amt = old_reinsure_amt;
	}

	public String getNew_reinsure_amt() {
		return new_reinsure_amt;
	}

	public void setNew_reinsure_amt(String new_reinsure_amt) {
		this.new_reinsure_amt = new_reinsure_amt;
	}

	public String getBasic_premium() {
		return basic_premium;
	}

	public void setBasic_premium(String basic_premium) {
		this.basic_premium = basic_premium;
	}

	public String getExtra_premium() {
		return extra_premium;
	}

	public void setExtra_premium(String extra_premium) {
		this.extra_premium = extra_premium;
	}

	public String getReinsure_no() {
		return reinsure_no;
	}

	public void setReinsure_no(String reinsure_no) {
		this.reinsure_no = reinsure_no;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getPayment_date() {
		return payment_date;
	}

	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}

	public String getOcc_class() {
		return occ_class;
	}

	public void setOcc_class(String occ_class) {
		this.occ_class = occ_class;
	}

	public String getPa_type() {
		return pa_type;
	}

	public void setPa_type(String pa_type) {
		this.pa_type = pa_type;
	}

	public String getReinsurer_code() {
		return reinsurer_code;
	}

	public void setReinsurer_code(String reinsurer_code) {
		this.reinsurer_code = reinsurer_code;
	}

	public String getReinsure_type() {
		return reinsure_type;
	}

	public void setReinsure_type(String reinsure_type) {
		this.reinsure_type = reinsure_type;
	}

	public String getAccount_code() {
		return account_code;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public String getOld_benefit_plan() {
		return old_benefit_plan;
	}

	public void setOld_benefit_plan(String old_benefit_plan) {
		this.old_benefit_plan = old_benefit_plan;
	}

	public String getNew_benefit_plan() {
		return new_benefit_plan;
	}

	public void setNew_benefit_plan(String new_benefit_plan) {
		this.new_benefit_plan = new_benefit_plan;
	}

	public String getEndorse_no() {
		return endorse_no;
	}

	public void setEndorse_no(String endorse_no) {
		this.endorse_no = endorse_no;
	}

	public String getExtra_rate() {
		return extra_rate;
	}

	/**
	 * extra_rate is a string like the rest; no premium field here is computed from it or changed
	 * when it is set.
	 */
	public void setExtra_rate(String extra_rate) {
		this.extra_rate = extra_rate;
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

	/**
	 * basic_premium2 and extra_premium2 are set independently of basic_premium1/extra_premium1 and
	 * of basic_premium/extra_premium, so a caller that needs every premium must set all six
	 * fields.
	 */
	public void setBasic_premium2(String basic_premium2) {
		this.basic_premium2 = basic_premium2;
	}

	public String getExtra_premium2() {
		return extra_premium2;
	}

	public void setExtra_premium2(String extra_premium2) {
		this.extra_premium2 = extra_premium2;
	}
}
