/*
 * Holds one glife_claim@reinsurance row as twenty-seven String fields that start as the empty
 * string. They cover the claimed policy and person, liability amounts, several dates,
 * percent_paid, a remark and a reserve field. Callers get an empty bean from newInstance, set
 * values through the setters and take independent duplicates with copy. No conversion, validation
 * or calculation happens in this class.
 */
package layout.bean.reinsurance;

// Bean of one glife_claim@reinsurance row: one String per layout field.
public class Glife_claimBean {
	/**
	 * Every field defaults to "", so a bean that was never filled still returns non-null text from
	 * each getter.
	 */
	private String yyyymm = "";
	private String policy_no = "";
	private String person_id = "";
	private String person_type = "";
	private String seq = "";
	private String benefit_type = "";
	private String benefit_plan = "";
	private String sum_assure_amt = "";
	/**
	 * total_liability and reinsure_liability are stored side by side as text. The bean keeps no
	 * rule between them, so one may be set without the other.
	 */
	private String total_liability = "";
	private String reinsure_liability = "";
	private String cause = "";
	private String policy_year = "";
	private String reinsure_no = "";
	private String account_code = "";
	/**
	 * The four date fields event_date, notification_date, paid_date and payment_date are
	 * independent strings, and no order among them is checked.
	 */
	private String event_date = "";
	private String notification_date = "";
	private String paid_date = "";
	private String reinsure_type = "";
	private String occ_class = "";
	private String pa_type = "";
	private String start_date = "";
	private String card_code = "";
	private String reinsurer_code = "";
	/**
	 * percent_paid is plain text. A value such as "50" is not turned into a number or checked
	 * against any range here.
	 */
	private String percent_paid = "";
	private String payment_date = "";
	private String remark = "";
	private String reserve = "";

	public static Glife_claimBean newInstance() {
		return new Glife_claimBean();
	}

	/**
	 * Assigns all twenty-seven fields to a fresh bean, so the copy starts equal to this one field
	 * by field. As Strings are immutable, setting remark to "x" on the copy leaves this bean's
	 * remark unchanged. A field added to the class needs a matching line here, or copies will hold
	 * "" for it.
	 */
	public Glife_claimBean copy() {
		Glife_claimBean b = new Glife_claimBean();
		b.yyyymm = yyyymm;
		b.policy_no = policy_no;
		b.person_id = person_id;
		b.person_type = person_type;
		b.seq = seq;
		b.benefit_type = benefit_type;
		b.benefit_plan = benefit_plan;
		b.sum_assure_amt = sum_assure_amt;
		b.total_liability = total_liability;
		b.reinsure_liability = reinsure_liability;
		b.cause = cause;
		b.policy_year = policy_year;
		b.reinsure_no = reinsure_no;
		b.account_code = account_code;
		b.event_date = event_date;
		b.notification_date = notification_date;
		b.paid_date = paid_date;
		b.reinsure_type = reinsure_type;
		b.occ_class = occ_class;
		b.pa_type = pa_type;
		b.start_date = start_date;
		b.card_code = card_code;
		b.reinsurer_code = reinsurer_code;
		b.percent_paid = percent_paid;
		b.payment_date = payment_date;
		b.remark = remark;
		b.reserve = reserve;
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

	public String getBenefit_plan() {
		return benefit_plan;
	}

	public void setBenefit_plan(String benefit_plan) {
		this.benefit_plan = benefit_plan;
	}

	public String getSum_assure_amt() {
		return sum_assure_amt;
	}

	public void setSum_assure_amt(String sum_assure_amt) {
		this.sum_assure_amt = sum_assure_amt;
	}

	public String getTotal_liability() {
		return total_liability;
	}

	public void setTotal_liability(String total_liability) {
		this.total_liability = total_liability;
	}

	public String getReinsure_liability() {
		return reinsure_liability;
	}

	/**
	 * Stores the argument unchecked. null is accepted, and getReinsure_liability then returns it
	 * in place of the empty default.
	 */
	public void setReinsure_liability(String reinsure_liability) {
		this.reinsure_liability = reinsure_liability;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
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

	public String getAccount_code() {
		return account_code;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public String getEvent_date() {
		return event_date;
	}

	public void setEvent_date(String event_date) {
		this.event_date = event_date;
	}

	public String getNotification_date() {
		return notification_date;
	}

	public void setNotification_date(String notification_date) {
		this.notification_date = notification_date;
	}

	public String getPaid_date() {
		return paid_date;
	}

	public void setPaid_date(String paid_date) {
		this.paid_date = paid_date;
	}

	public String getReinsure_type() {
		return reinsure_type;
	}

	public void setReinsure_type(String reinsure_type) {
		this.reinsure_type = reinsure_type;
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

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}

	public String getReinsurer_code() {
		return reinsurer_code;
	}

	public void setReinsurer_code(String reinsurer_code) {
		this.reinsurer_code = reinsurer_code;
	}

	public String getPercent_paid() {
		return percent_paid;
	}

	public void setPercent_paid(String percent_paid) {
		this.percent_paid = percent_paid;
	}

	public String getPayment_date() {
		return payment_date;
	}

	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * remark takes any text, including "" or null, since the setter only assigns.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * reserve is handled like every other field: defaulted to "", copied by copy and stored
	 * unchecked by its setter.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
