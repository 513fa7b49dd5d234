/*
 * Holds eighteen text values with empty-string defaults: policy, card and status codes, two month
 * fields, a start and an end date, company and account codes, and nine amount fields. It has a
 * static factory, a field-by-field copy and one getter and setter per value. No method here checks
 * the values or relates them to each other, for example the start date against the end date.
 */
package layout.bean.reinsurance;

// Bean of one ulip_payment@reinsurance row: one String per layout field.
public class Ulip_paymentBean {
	/**
	 * Every field starts as "", so getters on a fresh bean return "" rather than null until a
	 * setter stores another value, and that value can be null.
	 */
	private String policy_no = "";
	private String payment_yyyymm = "";
	private String card_code = "";
	private String payment_status = "";
	/**
	 * start_date and end_date are independent strings, and neither setter reads the other field.
	 */
	private String start_date = "";
	private String end_date = "";
	private String trans_yyyymm = "";
	private String company_code = "";
	private String account_code = "";
	/**
	 * The nine amount fields from here down are strings, not numbers. A value such as "1500.00" is
	 * kept exactly as set, so summing or comparing amounts means parsing them first. The empty
	 * default "" makes new BigDecimal or Double.parseDouble throw NumberFormatException, so
	 * callers must handle amounts that were never set.
	 */
	private String account_value_amt = "";
	private String death_benefit_amt = "";
	private String nar_amt = "";
	private String retention_amt = "";
	private String reinsure_amt = "";
	private String reinsure_premium = "";
	private String reinsure_extra_premium = "";
	private String reinsure_commission = "";
	private String reinsure_claim_amt = "";

	public static Ulip_paymentBean newInstance() {
		return new Ulip_paymentBean();
	}

	public Ulip_paymentBean copy() {
		// There are eighteen assignments, one per field. Strings are immutable, so sharing them
		// keeps the two beans independent. A field missing from this list would be left at "" in
		// the copy.
		Ulip_paymentBean b = new Ulip_paymentBean();
		b.policy_no = policy_no;
		b.payment_yyyymm = payment_yyyymm;
		b.card_code = card_code;
		b.payment_status = payment_status;
		b.start_date = start_date;
		b.end_date = end_date;
		b.trans_yyyymm = trans_yyyymm;
		b.company_code = company_code;
		b.account_code = account_code;
		b.account_value_amt = account_value_amt;
		b.death_benefit_amt = death_benefit_amt;
		b.nar_amt = nar_amt;
		b.retention_amt = retention_amt;
		b.reinsure_amt = reinsure_amt;
		b.reinsure_premium = reinsure_premium;
		b.reinsure_extra_premium = reinsure_extra_premium;
		b.reinsure_commission = reinsure_commission;
		b.reinsure_claim_amt = reinsure_claim_amt;
		return b;
	}

	public String getPolicy_no() {
		return policy_no;
	}

	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getPayment_yyyymm() {
		return payment_yyyymm;
	}

	public void setPayment_yyyymm(String payment_yyyymm) {
		this.payment_yyyymm = payment_yyyymm;
	}

	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}

	public String getPayment_status() {
		return payment_status;
	}

	public void setPayment_status(String payment_status) {
		this.payment_status = payment_status;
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

	public String getTrans_yyyymm() {
		return trans_yyyymm;
	}

	public void setTrans_yyyymm(String trans_yyyymm) {
		this.trans_yyyymm = trans_yyyymm;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getAccount_code() {
		return account_code;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public String getAccount_value_amt() {
		return account_value_amt;
	}

	public void setAccount_value_amt(String account_value_amt) {
		this.account_value_amt = account_value_amt;
	}

	public String getDeath_benefit_amt() {
		return death_benefit_amt;
	}

	public void setDeath_benefit_amt(String death_benefit_amt) {
		this.death_benefit_amt = death_benefit_amt;
	}

	public String getNar_amt() {
		return nar_amt;
	}

	public void setNar_amt(String nar_amt) {
		this.nar_amt = nar_amt;
	}

	public String getRetention_amt() {
		return retention_amt;
	}

	public void setRetention_amt(String retention_amt) {
		this.retention_amt = retention_amt;
	}

	public String getReinsure_amt() {
		return reinsure_amt;
	}

	public void setReinsure_amt(String reinsure_amt) {
		this.reinsure_amt = reinsure_amt;
	}

	public String getReinsure_premium() {
		return reinsure_premium;
	}

	public void setReinsure_premium(String reinsure_premium) {
		this.reinsure_premium = reinsure_premium;
	}

	public String getReinsure_extra_premium() {
		return reinsure_extra_premium;
	}

	public void setReinsure_extra_premium(String reinsure_extra_premium) {
		this.reinsure_extra_premium = reinsure_extra_premium;
	}

	public String getReinsure_commission() {
		return reinsure_commission;
	}

	public void setReinsure_commission(String reinsure_commission) {
		this.reinsure_commission = reinsure_commission;
	}

	/**
	 * reinsure_claim_amt is the last field. Like all the others here, its setter stores the
	 * argument unchanged.
	 */
	public String getReinsure_claim_amt() {
		return reinsure_claim_amt;
	}

	public void setReinsure_claim_amt(String reinsure_claim_amt) {
		this.reinsure_claim_amt = reinsure_claim_amt;
	}
}
