/*
 * Holds thirty-four text fields for one policy: identity and policy data, sums and premiums,
 * reinsurance amounts and dates. Every field starts as "", so getters on a fresh bean return empty
 * strings, and setters store whatever they receive. Ulip_transYYYYMMRecord converts the bean to
 * and from a Record through BeanRecord.
 */
package layout.bean.reinsurance;

// Bean of one ulip_transYYYYMM@reinsurance row: one String per layout field.
public class Ulip_transYYYYMMBean {
	/**
	 * Every field below is a String with an "" default; numeric-looking values such as amounts,
	 * ages and rates are not parsed here, so arithmetic on them needs a conversion by the caller.
	 */
	private String policy_no = "";
	private String id_no = "";
	/**
	 * The date fields (effective_date, birth_date, policy_status_date, start_date, issue_date,
	 * end_date) are free text; no format is imposed or checked in this class.
	 */
	private String effective_date = "";
	private String sex = "";
	private String birth_date = "";
	/**
	 * insured_age and attain_age are two separate fields; nothing here derives one from the other
	 * or from birth_date.
	 */
	private String insured_age = "";
	private String occ_type = "";
	private String plan_code = "";
	private String policy_status = "";
	private String policy_status_date = "";
	/**
	 * rpp_sum and rsp_sum, like the rpp_ and rsp_ premium fields further down, are kept apart; no
	 * total is computed here.
	 */
	private String rpp_sum = "";
	private String rsp_sum = "";
	private String company_code = "";
	private String account_code = "";
	private String reinsure_status = "";
	private String start_date = "";
	private String rpp_premium = "";
	private String account_value_amt = "";
	private String withdraw_amt = "";
	private String attain_age = "";
	/**
	 * The reinsure_ amounts, retention_amt, prev_retention_amt and nar_amt are stored as received;
	 * the bean keeps no relation between them, so any sum or difference must be worked out by the
	 * code that fills it.
	 */
	private String reinsure_amt = "";
	private String rpp_em_rate = "";
	private String retention_amt = "";
	private String death_benefit_amt = "";
	private String nar_amt = "";
	private String prev_retention_amt = "";
	private String reinsure_premium = "";
	private String reinsure_extra_premium = "";
	private String reinsure_commission = "";
	/**
	 * yyyymm is a plain field; the layout name used by Ulip_transYYYYMMRecord keeps YYYYMM as
	 * literal letters and is not built from this value.
	 */
	private String yyyymm = "";
	/**
	 * mode is stored as given; no set of allowed values is enforced.
	 */
	private String mode = "";
	private String issue_date = "";
	private String end_date = "";
	private String rsp_premium = "";

	/**
	 * Returns a new bean with all thirty-four fields at "", the same as calling the constructor.
	 */
	public static Ulip_transYYYYMMBean newInstance() {
		return new Ulip_transYYYYMMBean();
	}

	/**
	 * Copies all thirty-four references into a new bean. Strings cannot change, so the copy and
	 * the original stay independent: a later set on one is not seen by the other. A field added
	 * above but left out of this list would come back as "" in the copy rather than the original
	 * value.
	 */
	public Ulip_transYYYYMMBean copy() {
		Ulip_transYYYYMMBean b = new Ulip_transYYYYMMBean();
		b.policy_no = policy_no;
		b.id_no = id_no;
		b.effective_date = effective_date;
		b.sex = sex;
		b.birth_date = birth_date;
		b.insured_age = insured_age;
		b.occ_type = occ_type;
		b.plan_code = plan_code;
		b.policy_status = policy_status;
		b.policy_status_date = policy_status_date;
		b.rpp_sum = rpp_sum;
		b.rsp_sum = rsp_sum;
		b.company_code = company_code;
		b.account_code = account_code;
		b.reinsure_status = reinsure_status;
		b.start_date = start_date;
		b.rpp_premium = rpp_premium;
		b.account_value_amt = account_value_amt;
		b.withdraw_amt = withdraw_amt;
		b.attain_age = attain_age;
		b.reinsure_amt = reinsure_amt;
		b.rpp_em_rate = rpp_em_rate;
		b.retention_amt = retention_amt;
		b.death_benefit_amt = death_benefit_amt;
		b.nar_amt = nar_amt;
		b.prev_retention_amt = prev_retention_amt;
		b.reinsure_premium = reinsure_premium;
		b.reinsure_extra_premium = reinsure_extra_premium;
		b.reinsure_commission = reinsure_commission;
		b.yyyymm = yyyymm;
		b.mode = mode;
		b.issue_date = issue_date;
		b.end_date = end_date;
		b.rsp_premium = rsp_premium;
		return b;
	}

	/**
	 * Getters return the stored reference directly; on a fresh bean that is "", after
	 * setPolicy_no(null) it is null.
	 */
	public String getPolicy_no() {
		return policy_no;
	}

	/**
	 * This setter and every one below assign without trimming, null checks or length checks, so
	 * any text is kept exactly.
	 */
	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public String getEffective_date() {
		return effective_date;
	}

	public void setEffective_date(String effective_date) {
		this.effective_date = effective_date;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public String getInsured_age() {
		return insured_age;
	}

	public void setInsured_age(String insured_age) {
		this.insured_age = insured_age;
	}

	public String getOcc_type() {
		return occ_type;
	}

	public void setOcc_type(String occ_type) {
		this.occ_type = occ_type;
	}

	public String getPlan_code() {
		return plan_code;
	}

	public void setPlan_code(String plan_code) {
		this.plan_code = plan_code;
	}

	public String getPolicy_status() {
		return policy_status;
	}

	public void setPolicy_status(String policy_status) {
		this.policy_status = policy_status;
	}

	public String getPolicy_status_date() {
		return policy_status_date;
	}

	public void setPolicy_status_date(String policy_status_date) {
		this.policy_status_date = policy_status_date;
	}

	public String getRpp_sum() {
		return rpp_sum;
	}

	public void setRpp_sum(String rpp_sum) {
		this.rpp_sum = rpp_sum;
	}

	public String getRsp_sum() {
		return rsp_sum;
	}

	public void setRsp_sum(String rsp_sum) {
		this.rsp_sum = rsp_sum;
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

	public String getReinsure_status() {
		return reinsure_status;
	}

	public void setReinsure_status(String reinsure_status) {
		this.reinsure_status = reinsure_status;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getRpp_premium() {
		return rpp_premium;
	}

	public void setRpp_premium(String rpp_premium) {
		this.rpp_premium = rpp_premium;
	}

	public String getAccount_value_amt() {
		return account_value_amt;
	}

	public void setAccount_value_amt(String account_value_amt) {
		this.account_value_amt = account_value_amt;
	}

	public String getWithdraw_amt() {
		return withdraw_amt;
	}

	public void setWithdraw_amt(String withdraw_amt) {
		this.withdraw_amt = withdraw_amt;
	}

	public String getAttain_age() {
		return attain_age;
	}

	public void setAttain_age(String attain_age) {
		this.attain_age = attain_age;
	}

	public String getReinsure_amt() {
		return reinsure_amt;
	}

	public void setReinsure_amt(String reinsure_amt) {
		this.reinsure_amt = reinsure_amt;
	}

	public String getRpp_em_rate() {
		return rpp_em_rate;
	}

	public void setRpp_em_rate(String rpp_em_rate) {
		this.rpp_em_rate = rpp_em_rate;
	}

	public String getRetention_amt() {
		return retention_amt;
	}

	public void setRetention_amt(String retention_amt) {
		this.retention_amt = retention_amt;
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

	public String getPrev_retention_amt() {
		return prev_retention_amt;
	}

	public void setPrev_retention_amt(String prev_retention_amt) {
		this.prev_retention_amt = prev_retention_amt;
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

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIssue_date() {
		return issue_date;
	}

	public void setIssue_date(String issue_date) {
		this.issue_date = issue_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getRsp_premium() {
		return rsp_premium;
	}

	public void setRsp_premium(String rsp_premium) {
		this.rsp_premium = rsp_premium;
	}
}
