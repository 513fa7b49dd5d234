/*
 * Holds one glife_history@reinsurance row as twenty-six String fields, all starting as the empty
 * string. They cover policy and person keys, amounts such as sum_assure_amt, reinsure_amt,
 * claim_amt and retention_amt, dates, codes and two status fields. Callers build it with
 * newInstance, fill it through the setters and duplicate it with copy. The class only stores
 * values and runs no checks.
 */
package layout.bean.reinsurance;

// Bean of one glife_history@reinsurance row: one String per layout field.
public class Glife_historyBean {
	/**
	 * Unset fields read as "" rather than null until a setter is given null.
	 */
	private String yyyymm = "";
	private String policy_no = "";
	private String person_id = "";
	private String person_type = "";
	private String card_code = "";
	private String seq = "";
	private String benefit_type = "";
	/**
	 * start_date and end_date are independent, and nothing here checks that one comes before the
	 * other.
	 */
	private String start_date = "";
	private String policy_year = "";
	/**
	 * The amount fields here are text. The bean keeps no relation, such as a sum, between
	 * sum_assure_amt, reinsure_amt and retention_amt, so each must be set on its own.
	 */
	private String sum_assure_amt = "";
	private String reinsure_amt = "";
	private String claim_amt = "";
	private String extra_rate = "";
	private String reinsure_no = "";
	private String end_date = "";
	private String payment_date = "";
	private String occ_class = "";
	private String pa_type = "";
	private String reinsurer_code = "";
	private String reinsure_type = "";
	private String account_code = "";
	private String benefit_plan = "";
	private String endorse_no = "";
	/**
	 * status and reinsure_status are two separate fields, so changing one leaves the other as it
	 * was.
	 */
	private String status = "";
	private String reinsure_status = "";
	private String retention_amt = "";

	public static Glife_historyBean newInstance() {
		return new Glife_historyBean();
	}

	/**
	 * Assigns all twenty-six fields to a new bean. The Strings are immutable, so with status "A"
	 * here, copy().setStatus("B") leaves this bean at "A". A field added to the class without a
	 * line here would read "" in every copy.
	 */
	public Glife_historyBean copy() {
		Glife_historyBean b = new Glife_historyBean();
		b.yyyymm = yyyymm;
		b.policy_no = policy_no;
		b.person_id = person_id;
		b.person_type = person_type;
		b.card_code = card_code;
		b.seq = seq;
		b.benefit_type = benefit_type;
		b.start_date = start_date;
		b.policy_year = policy_year;
		b.sum_assure_amt = sum_assure_amt;
		b.reinsure_amt = reinsure_amt;
		b.claim_amt = claim_amt;
		b.extra_rate = extra_rate;
		b.reinsure_no = reinsure_no;
		b.end_date = end_date;
		b.payment_date = payment_date;
		b.occ_class = occ_class;
		b.pa_type = pa_type;
		b.reinsurer_code = reinsurer_code;
		b.reinsure_type = reinsure_type;
		b.account_code = account_code;
		b.benefit_plan = benefit_plan;
		b.endorse_no = endorse_no;
		b.status = status;
		b.reinsure_status = reinsure_status;
		b.retention_amt = retention_amt;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	/**
	 * Stores yyyymm as given, with no length or digit check.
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

	public String getSum_assure_amt() {
		return sum_assure_amt;
	}

	public void setSum_assure_amt(String sum_assure_amt) {
		this.sum_assure_amt = sum_assure_amt;
	}

	public String getReinsure_amt() {
		return reinsure_amt;
	}

	public void setReinsure_amt(String reinsure_amt) {
		this.reinsure_amt = reinsure_amt;
	}

	public String getClaim_amt() {
		return claim_amt;
	}

	/**
	 * claim_amt accepts any text, including null, because the setter only assigns.
	 */
	public void setClaim_amt(String claim_amt) {
		this.claim_amt = claim_amt;
	}

	public String getExtra_rate() {
		return extra_rate;
	}

	public void setExtra_rate(String extra_rate) {
		this.extra_rate = extra_rate;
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

	/**
	 * reinsurer_code, reinsure_type and reinsure_no are separate fields with no cross-check
	 * between them.
	 */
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

	public String getBenefit_plan() {
		return benefit_plan;
	}

	public void setBenefit_plan(String benefit_plan) {
		this.benefit_plan = benefit_plan;
	}

	public String getEndorse_no() {
		return endorse_no;
	}

	public void setEndorse_no(String endorse_no) {
		this.endorse_no = endorse_no;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReinsure_status() {
		return reinsure_status;
	}

	public void setReinsure_status(String reinsure_status) {
		this.reinsure_status = reinsure_status;
	}

	public String getRetention_amt() {
		return retention_amt;
	}

	public void setRetention_amt(String retention_amt) {
		this.retention_amt = retention_amt;
	}
}
