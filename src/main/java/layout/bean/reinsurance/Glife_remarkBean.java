/*
 * Holds the 95 text fields of one glife_remark row, far more than any other bean in this package.
 * The fields fall into prefixed blocks for life_, acc_, tpdi_ and ci_, then policy and person
 * details, then old/new amount and premium blocks, then claim amounts, ending with remark. Each
 * field starts as an empty string and is reached only through its own getter and setter, which
 * store values unchecked. copy() duplicates all 95 values into a new bean.
 */
package layout.bean.reinsurance;

// Bean of one glife_remark@reinsurance row: one String per layout field.
public class Glife_remarkBean {
	/**
	 * reinsure_no and seq come first; nothing here checks that the pair is unique or that seq
	 * holds a number.
	 */
	private String reinsure_no = "";
	private String seq = "";
	/**
	 * This is the first of four blocks with identical suffixes, one each for life_, acc_, tpdi_
	 * and ci_: sum_assure_amt, prev_retention_amt, retention_amt, prev_reinsure_amt, reinsure_amt
	 * and extra_rate. The suffixes are the unprefixed field names of Glife_policyBean and
	 * Glife_reinsBean, but nothing in this class maps those beans onto a block; a caller filling a
	 * block picks the prefix itself.
	 */
	private String life_sum_assure_amt = "";
	private String life_prev_retention_amt = "";
	private String life_retention_amt = "";
	private String life_prev_reinsure_amt = "";
	private String life_reinsure_amt = "";
	private String life_extra_rate = "";
	/**
	 * Each block has its own extra_rate; the four rates are separate strings and are not kept
	 * equal.
	 */
	private String acc_sum_assure_amt = "";
	private String acc_prev_retention_amt = "";
	/**
	 * The acc_ block uses the same six suffixes as the life_ block; this class never copies
	 * amounts from one block into another.
	 */
	private String acc_retention_amt = "";
	private String acc_prev_reinsure_amt = "";
	private String acc_reinsure_amt = "";
	private String acc_extra_rate = "";
	private String tpdi_sum_assure_amt = "";
	private String tpdi_prev_retention_amt = "";
	/**
	 * The tpdi_ block mirrors life_ and acc_. The tpdii_extra_rate field further down is a
	 * different field from tpdi_extra_rate, so setting one leaves the other untouched.
	 */
	private String tpdi_retention_amt = "";
	private String tpdi_prev_reinsure_amt = "";
	private String tpdi_reinsure_amt = "";
	private String tpdi_extra_rate = "";
	private String ci_sum_assure_amt = "";
	private String ci_prev_retention_amt = "";
	/**
	 * The ci_ block is the last of the four with the six shared suffixes.
	 */
	private String ci_retention_amt = "";
	private String ci_prev_reinsure_amt = "";
	private String ci_reinsure_amt = "";
	private String ci_extra_rate = "";
	/**
	 * Policy details: policy_no, policy_year, insured_eff_date, insured_exp_date, policy_status
	 * and insured_fcl_limit. The dates and the limit are strings, so no date range, ordering or
	 * numeric bound is checked.
	 */
	private String policy_no = "";
	private String policy_year = "";
	private String insured_eff_date = "";
	private String insured_exp_date = "";
	private String policy_status = "";
	private String insured_fcl_limit = "";
	/**
	 * Person details follow. All nine field names of Glife_mastBean (reinsure_no, id_no, pre_name,
	 * first_name, last_name, sex, birth_date, age, reinsure_status) also appear in this bean, but
	 * the two classes share nothing at runtime, and nothing in either keeps those values in step.
	 */
	private String person_id = "";
	private String person_type = "";
	private String pre_name = "";
	private String first_name = "";
	private String last_name = "";
	private String id_no = "";
	private String occ_class = "";
	private String pa_type = "";
	private String person_status = "";
	private String first_eff_date = "";
	private String reinsurer_code = "";
	private String sex = "";
	private String birth_date = "";
	/**
	 * age and birth_date are separate strings; age is never computed from birth_date here, so the
	 * two can disagree.
	 */
	private String age = "";
	private String reinsure_type = "";
	private String account_code = "";
	private String reinsure_status = "";
	/**
	 * benefit_plan, start_date and end_date carry the names of the like-named fields in
	 * Glife_policyBean and Glife_reinsBean.
	 */
	private String benefit_plan = "";
	private String start_date = "";
	private String end_date = "";
	/**
	 * This starts the second set of four blocks, with eight fields each, following the old_/new_
	 * amount and premium names of Glife_paymentBean under a life_, acc_, tpdi_ or ci_ prefix. In
	 * the life_ block new_sum_assure_amt is declared before old_sum_assure_amt, as in
	 * Glife_paymentBean, while the acc_, tpdi_ and ci_ blocks list old first.
	 */
	private String life_new_sum_assure_amt = "";
	private String life_old_sum_assure_amt = "";
	private String life_old_retention_amt = "";
	private String life_new_retention_amt = "";
	private String life_old_reinsure_amt = "";
	private String life_new_reinsure_amt = "";
	/**
	 * life_basic_premium and life_extra_premium are set on their own; nothing here derives a
	 * premium from an amount or from life_extra_rate.
	 */
	private String life_basic_premium = "";
	private String life_extra_premium = "";
	/**
	 * In the acc_ old/new block each value is a separate string, so a change from old to new is
	 * visible only by comparing the two fields.
	 */
	private String acc_old_sum_assure_amt = "";
	private String acc_new_sum_assure_amt = "";
	private String acc_old_retention_amt = "";
	private String acc_new_retention_amt = "";
	private String acc_old_reinsure_amt = "";
	private String acc_new_reinsure_amt = "";
	private String acc_basic_premium = "";
	private String acc_extra_premium = "";
	/**
	 * The tpdi_ old/new block uses the same eight suffixes as the acc_ block.
	 */
	private String tpdi_old_sum_assure_amt = "";
	private String tpdi_new_sum_assure_amt = "";
	private String tpdi_old_retention_amt = "";
	private String tpdi_new_retention_amt = "";
	private String tpdi_old_reinsure_amt = "";
	private String tpdi_new_reinsure_amt = "";
	private String tpdi_basic_premium = "";
	private String tpdi_extra_premium = "";
	/**
	 * The ci_ old/new block is the last of the four.
	 */
	private String ci_old_sum_assure_amt = "";
	private String ci_new_sum_assure_amt = "";
	private String ci_old_retention_amt = "";
	private String ci_new_retention_amt = "";
	private String ci_old_reinsure_amt = "";
	private String ci_new_reinsure_amt = "";
	private String ci_basic_premium = "";
	private String ci_extra_premium = "";
	/**
	 * card_code, yyyymm and payment_date carry Glife_paymentBean's names.
	 * old_benefit_plan/new_benefit_plan sit beside the single benefit_plan above, so both plan
	 * forms exist in this one bean and are set independently.
	 */
	private String card_code = "";
	private String yyyymm = "";
	private String payment_date = "";
	private String old_benefit_plan = "";
	private String new_benefit_plan = "";
	/**
	 * Claim amounts per prefix; tpdii_extra_rate is a rate field declared between tpdi_claim_amt
	 * and ci_claim_amt.
	 */
	private String life_claim_amt = "";
	private String acc_claim_amt = "";
	private String tpdi_claim_amt = "";
	private String tpdii_extra_rate = "";
	private String ci_claim_amt = "";
	/**
	 * remark is the last field and also the last line of copy().
	 */
	private String remark = "";

	/**
	 * Same as the constructor: all 95 getters return empty strings until their setters are called.
	 */
	public static Glife_remarkBean newInstance() {
		return new Glife_remarkBean();
	}

	/**
	 * Copies all 95 fields in declaration order, one line each. Strings are immutable, so the copy
	 * is fully independent: after b = a.copy(); b.setRemark("x"), a.getRemark() keeps its old
	 * value. Any field added to the class must also get a line here, or copies will hold an empty
	 * string for it.
	 */
	public Glife_remarkBean copy() {
		Glife_remarkBean b = new Glife_remarkBean();
		b.reinsure_no = reinsure_no;
		b.seq = seq;
		b.life_sum_assure_amt = life_sum_assure_amt;
		b.life_prev_retention_amt = life_prev_retention_amt;
		b.life_retention_amt = life_retention_amt;
		b.life_prev_reinsure_amt = life_prev_reinsure_amt;
		b.life_reinsure_amt = life_reinsure_amt;
		b.life_extra_rate = life_extra_rate;
		b.acc_sum_assure_amt = acc_sum_assure_amt;
		b.acc_prev_retention_amt = acc_prev_retention_amt;
		b.acc_retention_amt = acc_retention_amt;
		b.acc_prev_reinsure_amt = acc_prev_reinsure_amt;
		b.acc_reinsure_amt = acc_reinsure_amt;
		b.acc_extra_rate = acc_extra_rate;
		b.tpdi_sum_assure_amt = tpdi_sum_assure_amt;
		b.tpdi_prev_retention_amt = tpdi_prev_retention_amt;
		b.tpdi_retention_amt = tpdi_retention_amt;
		b.tpdi_prev_reinsure_amt = tpdi_prev_reinsure_amt;
		b.tpdi_reinsure_amt = tpdi_reinsure_amt;
		b.tpdi_extra_rate = tpdi_extra_rate;
		b.ci_sum_assure_amt = ci_sum_assure_amt;
		b.ci_prev_retention_amt = ci_prev_retention_amt;
		b.ci_retention_amt = ci_retention_amt;
		b.ci_prev_reinsure_amt = ci_prev_reinsure_amt;
		b.ci_reinsure_amt = ci_reinsure_amt;
		b.ci_extra_rate = ci_extra_rate;
		b.policy_no = policy_no;
		b.policy_year = policy_year;
		b.insured_eff_date = insured_eff_date;
		b.insured_exp_date = insured_exp_date;
		b.policy_status = policy_status;
		b.insured_fcl_limit = insured_fcl_limit;
		b.person_id = person_id;
		b.person_type = person_type;
		b.pre_name = pre_name;
		b.first_name = first_name;
		b.last_name = last_name;
		b.id_no = id_no;
		b.occ_class = occ_class;
		b.pa_type = pa_type;
		b.person_status = person_status;
		b.first_eff_date = first_eff_date;
		b.reinsurer_code = reinsurer_code;
		b.sex = sex;
		b.birth_date = birth_date;
		b.age = age;
		b.reinsure_type = reinsure_type;
		b.account_code = account_code;
		b.reinsure_status = reinsure_status;
		b.benefit_plan = benefit_plan;
		b.start_date = start_date;
		b.end_date = end_date;
		b.life_new_sum_assure_amt = life_new_sum_assure_amt;
		b.life_old_sum_assure_amt = life_old_sum_assure_amt;
		b.life_old_retention_amt = life_old_retention_amt;
		b.life_new_retention_amt = life_new_retention_amt;
		b.life_old_reinsure_amt = life_old_reinsure_amt;
		b.life_new_reinsure_amt = life_new_reinsure_amt;
		b.life_basic_premium = life_basic_premium;
		b.life_extra_premium = life_extra_premium;
		b.acc_old_sum_assure_amt = acc_old_sum_assure_amt;
		b.acc_new_sum_assure_amt = acc_new_sum_assure_amt;
		b.acc_old_retention_amt = acc_old_retention_amt;
		b.acc_new_retention_amt = acc_new_retention_amt;
		b.acc_old_reinsure_amt = acc_old_reinsure_amt;
		b.acc_new_reinsure_amt = acc_new_reinsure_amt;
		b.acc_basic_premium = acc_basic_premium;
		b.acc_extra_premium = acc_extra_premium;
		b.tpdi_old_sum_assure_amt = tpdi_old_sum_assure_amt;
		b.tpdi_new_sum_assure_amt = tpdi_new_sum_assure_amt;
		b.tpdi_old_retention_amt = tpdi_old_retention_amt;
		b.tpdi_new_retention_amt = tpdi_new_retention_amt;
		b.tpdi_old_reinsure_amt = tpdi_old_reinsure_amt;
		b.tpdi_new_reinsure_amt = tpdi_new_reinsure_amt;
		b.tpdi_basic_premium = tpdi_basic_premium;
		b.tpdi_extra_premium = tpdi_extra_premium;
		b.ci_old_sum_assure_amt = ci_old_sum_assure_amt;
		b.ci_new_sum_assure_amt = ci_new_sum_assure_amt;
		b.ci_old_retention_amt = ci_old_retention_amt;
		b.ci_new_retention_amt = ci_new_retention_amt;
		b.ci_old_reinsure_amt = ci_old_reinsure_amt;
		b.ci_new_reinsure_amt = ci_new_reinsure_amt;
		b.ci_basic_premium = ci_basic_premium;
		b.ci_extra_premium = ci_extra_premium;
		b.card_code = card_code;
		b.yyyymm = yyyymm;
		b.payment_date = payment_date;
		b.old_benefit_plan = old_benefit_plan;
		b.new_benefit_plan = new_benefit_plan;
		b.life_claim_amt = life_claim_amt;
		b.acc_claim_amt = acc_claim_amt;
		b.tpdi_claim_amt = tpdi_claim_amt;
		b.tpdii_extra_rate = tpdii_extra_rate;
		b.ci_claim_amt = ci_claim_amt;
		b.remark = remark;
		return b;
	}

	public String getReinsure_no() {
		return reinsure_no;
	}

	/**
	 * Setters store the argument as given, null included; a null then replaces the empty default
	 * and is what the getter returns.
	 */
	public void setReinsure_no(String reinsure_no) {
		this.reinsure_no = reinsure_no;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getLife_sum_assure_amt() {
		return life_sum_assure_amt;
	}

	/**
	 * Amount setters take text. A caller doing arithmetic across blocks, such as summing
	 * life_reinsure_amt and acc_reinsure_amt, parses each value itself and must allow for the
	 * empty default.
	 */
	public void setLife_sum_assure_amt(String life_sum_assure_amt) {
		this.life_sum_assure_amt = life_sum_assure_amt;
	}

	public String getLife_prev_retention_amt() {
		return life_prev_retention_amt;
	}

	public void setLife_prev_retention_amt(String life_prev_retention_amt) {
		this.life_prev_retention_amt = life_prev_retention_amt;
	}

	public String getLife_retention_amt() {
		return life_retention_amt;
	}

	public void setLife_retention_amt(String life_retention_amt) {
		this.life_retention_amt = life_retention_amt;
	}

	public String getLife_prev_reinsure_amt() {
		return life_prev_reinsure_amt;
	}

	public void setLife_prev_reinsure_amt(String life_prev_reinsure_amt) {
		this.life_prev_reinsure_amt = life_prev_reinsure_amt;
	}

	public String getLife_reinsure_amt() {
		return life_reinsure_amt;
	}

	public void setLife_reinsure_amt(String life_reinsure_amt) {
		this.life_reinsure_amt = life_reinsure_amt;
	}

	public String getLife_extra_rate() {
		return life_extra_rate;
	}

	public void setLife_extra_rate(String life_extra_rate) {
		this.life_extra_rate = life_extra_rate;
	}

	public String getAcc_sum_assure_amt() {
		return acc_sum_assure_amt;
	}

	public void setAcc_sum_assure_amt(String acc_sum_assure_amt) {
		this.acc_sum_assure_amt = acc_sum_assure_amt;
	}

	public String getAcc_prev_retention_amt() {
		return acc_prev_retention_amt;
	}

	public void setAcc_prev_retention_amt(String acc_prev_retention_amt) {
		this.acc_prev_retention_amt = acc_prev_retention_amt;
	}

	public String getAcc_retention_amt() {
		return acc_retention_amt;
	}

	public void setAcc_retention_amt(String acc_retention_amt) {
		this.acc_retention_amt = acc_retention_amt;
	}

	public String getAcc_prev_reinsure_amt() {
		return acc_prev_reinsure_amt;
	}

	public void setAcc_prev_reinsure_amt(String acc_prev_reinsure_amt) {
		this.acc_prev_reinsure_amt = acc_prev_reinsure_amt;
	}

	public String getAcc_reinsure_amt() {
		return acc_reinsure_amt;
	}

	public void setAcc_reinsure_amt(String acc_reinsure_amt) {
		this.acc_reinsure_amt = acc_reinsure_amt;
	}

	public String getAcc_extra_rate() {
		return acc_extra_rate;
	}

	public void setAcc_extra_rate(String acc_extra_rate) {
		this.acc_extra_rate = acc_extra_rate;
	}

	/**
	 * The tpdi_ getters and setters follow the same pattern as those for life_ and acc_; only the
	 * prefix differs.
	 */
	public String getTpdi_sum_assure_amt() {
		return tpdi_sum_assure_amt;
	}

	public void setTpdi_sum_assure_amt(String tpdi_sum_assure_amt) {
		this.tpdi_sum_assure_amt = tpdi_sum_assure_amt;
	}

	public String getTpdi_prev_retention_amt() {
		return tpdi_prev_retention_amt;
	}

	public void setTpdi_prev_retention_amt(String tpdi_prev_retention_amt) {
		this.tpdi_prev_retention_amt = tpdi_prev_retention_amt;
	}

	public String getTpdi_retention_amt() {
		return tpdi_retention_amt;
	}

	public void setTpdi_retention_amt(String tpdi_retention_amt) {
		this.tpdi_retention_amt = tpdi_retention_amt;
	}

	public String getTpdi_prev_reinsure_amt() {
		return tpdi_prev_reinsure_amt;
	}

	public void setTpdi_prev_reinsure_amt(String tpdi_prev_reinsure_amt) {
		this.tpdi_prev_reinsure_amt = tpdi_prev_reinsure_amt;
	}

	public String getTpdi_reinsure_amt() {
		return tpdi_reinsure_amt;
	}

	public void setTpdi_reinsure_amt(String tpdi_reinsure_amt) {
		this.tpdi_reinsure_amt = tpdi_reinsure_amt;
	}

	public String getTpdi_extra_rate() {
		return tpdi_extra_rate;
	}

	public void setTpdi_extra_rate(String tpdi_extra_rate) {
		this.tpdi_extra_rate = tpdi_extra_rate;
	}

	public String getCi_sum_assure_amt() {
		return ci_sum_assure_amt;
	}

	public void setCi_sum_assure_amt(String ci_sum_assure_amt) {
		this.ci_sum_assure_amt = ci_sum_assure_amt;
	}

	public String getCi_prev_retention_amt() {
		return ci_prev_retention_amt;
	}

	public void setCi_prev_retention_amt(String ci_prev_retention_amt) {
		this.ci_prev_retention_amt = ci_prev_retention_amt;
	}

	public String getCi_retention_amt() {
		return ci_retention_amt;
	}

	public void setCi_retention_amt(String ci_retention_amt) {
		this.ci_retention_amt = ci_retention_amt;
	}

	public String getCi_prev_reinsure_amt() {
		return ci_prev_reinsure_amt;
	}

	public void setCi_prev_reinsure_amt(String ci_prev_reinsure_amt) {
		this.ci_prev_reinsure_amt = ci_prev_reinsure_amt;
	}

	public String getCi_reinsure_amt() {
		return ci_reinsure_amt;
	}

	public void setCi_reinsure_amt(String ci_reinsure_amt) {
		this.ci_reinsure_amt = ci_reinsure_amt;
	}

	public String getCi_extra_rate() {
		return ci_extra_rate;
	}

	public void setCi_extra_rate(String ci_extra_rate) {
		this.ci_extra_rate = ci_extra_rate;
	}

	public String getPolicy_no() {
		return policy_no;
	}

	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getPolicy_year() {
		return policy_year;
	}

	public void setPolicy_year(String policy_year) {
		this.policy_year = policy_year;
	}

	public String getInsured_eff_date() {
		return insured_eff_date;
	}

	/**
	 * Date setters do no format or range check, so insured_eff_date may be set later than
	 * insured_exp_date without complaint.
	 */
	public void setInsured_eff_date(String insured_eff_date) {
		this.insured_eff_date = insured_eff_date;
	}

	public String getInsured_exp_date() {
		return insured_exp_date;
	}

	public void setInsured_exp_date(String insured_exp_date) {
		this.insured_exp_date = insured_exp_date;
	}

	public String getPolicy_status() {
		return policy_status;
	}

	public void setPolicy_status(String policy_status) {
		this.policy_status = policy_status;
	}

	public String getInsured_fcl_limit() {
		return insured_fcl_limit;
	}

	public void setInsured_fcl_limit(String insured_fcl_limit) {
		this.insured_fcl_limit = insured_fcl_limit;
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

	public String getPre_name() {
		return pre_name;
	}

	public void setPre_name(String pre_name) {
		this.pre_name = pre_name;
	}

	public String getFirst_name() {
		return first_name;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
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

	public String getPerson_status() {
		return person_status;
	}

	public void setPerson_status(String person_status) {
		this.person_status = person_status;
	}

	public String getFirst_eff_date() {
		return first_eff_date;
	}

	public void setFirst_eff_date(String first_eff_date) {
		this.first_eff_date = first_eff_date;
	}

	public String getReinsurer_code() {
		return reinsurer_code;
	}

	public void setReinsurer_code(String reinsurer_code) {
		this.reinsurer_code = reinsurer_code;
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

	public String getAge() {
		return age;
	}

	/**
	 * setAge does not touch birth_date, and setBirth_date does not recompute age.
	 */
	public void setAge(String age) {
		this.age = age;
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

	public String getReinsure_status() {
		return reinsure_status;
	}

	public void setReinsure_status(String reinsure_status) {
		this.reinsure_status = reinsure_status;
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

	/**
	 * Getters for the old/new blocks return exactly what was stored; no field in this class is
	 * computed from another.
	 */
	public String getLife_new_sum_assure_amt() {
		return life_new_sum_assure_amt;
	}

	public void setLife_new_sum_assure_amt(String life_new_sum_assure_amt) {
		this.life_new_sum_assure_amt = life_new_sum_assure_amt;
	}

	public String getLife_old_sum_assure_amt() {
		return life_old_sum_assure_amt;
	}

	public void setLife_old_sum_assure_amt(String life_old_sum_assure_amt) {
		this.life_old_sum_assure_amt = life_old_sum_assure_amt;
	}

	public String getLife_old_retention_amt() {
		return life_old_retention_amt;
	}

	public void setLife_old_retention_amt(String life_old_retention_amt) {
		this.life_old_retention_amt = life_old_retention_amt;
	}

	public String getLife_new_retention_amt() {
		return life_new_retention_amt;
	}

	public void setLife_new_retention_amt(String life_new_retention_amt) {
		this.life_new_retention_amt = life_new_retention_amt;
	}

	public String getLife_old_reinsure_amt() {
		return life_old_reinsure_amt;
	}

	public void setLife_old_reinsure_amt(String life_old_reinsure_amt) {
		this.life_old_reinsure_amt = life_old_reinsure_amt;
	}

	public String getLife_new_reinsure_amt() {
		return life_new_reinsure_amt;
	}

	public void setLife_new_reinsure_amt(String life_new_reinsure_amt) {
		this.life_new_reinsure_amt = life_new_reinsure_amt;
	}

	public String getLife_basic_premium() {
		return life_basic_premium;
	}

	public void setLife_basic_premium(String life_basic_premium) {
		this.life_basic_premium = life_basic_premium;
	}

	public String getLife_extra_premium() {
		return life_extra_premium;
	}

	public void setLife_extra_premium(String life_extra_premium) {
		this.life_extra_premium = life_extra_premium;
	}

	public String getAcc_old_sum_assure_amt() {
		return acc_old_sum_assure_amt;
	}

	public void setAcc_old_sum_assure_amt(String acc_old_sum_assure_amt) {
		this.acc_old_sum_assure_amt = acc_old_sum_assure_amt;
	}

	public String getAcc_new_sum_assure_amt() {
		return acc_new_sum_assure_amt;
	}

	public void setAcc_new_sum_assure_amt(String acc_new_sum_assure_amt) {
		this.acc_new_sum_assure_amt = acc_new_sum_assure_amt;
	}

	public String getAcc_old_retention_amt() {
		return acc_old_retention_amt;
	}

	public void setAcc_old_retention_amt(String acc_old_retention_amt) {
		this.acc_old_retention_amt = acc_old_retention_amt;
	}

	public String getAcc_new_retention_amt() {
		return acc_new_retention_amt;
	}

	public void setAcc_new_retention_amt(String acc_new_retention_amt) {
		this.acc_new_retention_amt = acc_new_retention_amt;
	}

	public String getAcc_old_reinsure_amt() {
		return acc_old_reinsure_amt;
	}

	public void setAcc_old_reinsure_amt(String acc_old_reinsure_amt) {
		this.acc_old_reinsure_amt = acc_old_reinsure_amt;
	}

	public String getAcc_new_reinsure_amt() {
		return acc_new_reinsure_amt;
	}

	public void setAcc_new_reinsure_amt(String acc_new_reinsure_amt) {
		this.acc_new_reinsure_amt = acc_new_reinsure_amt;
	}

	public String getAcc_basic_premium() {
		return acc_basic_premium;
	}

	public void setAcc_basic_premium(String acc_basic_premium) {
		this.acc_basic_premium = acc_basic_premium;
	}

	public String getAcc_extra_premium() {
		return acc_extra_premium;
	}

	public void setAcc_extra_premium(String acc_extra_premium) {
		this.acc_extra_premium = acc_extra_premium;
	}

	public String getTpdi_old_sum_assure_amt() {
		return tpdi_old_sum_assure_amt;
	}

	public void setTpdi_old_sum_assure_amt(String tpdi_old_sum_assure_amt) {
		this.tpdi_old_sum_assure_amt = tpdi_old_sum_assure_amt;
	}

	public String getTpdi_new_sum_assure_amt() {
		return tpdi_new_sum_assure_amt;
	}

	public void setTpdi_new_sum_assure_amt(String tpdi_new_sum_assure_amt) {
		this.tpdi_new_sum_assure_amt = tpdi_new_sum_assure_amt;
	}

	public String getTpdi_old_retention_amt() {
		return tpdi_old_retention_amt;
	}

	public void setTpdi_old_retention_amt(String tpdi_old_retention_amt) {
		this.tpdi_old_retention_amt = tpdi_old_retention_amt;
	}

	public String getTpdi_new_retention_amt() {
		return tpdi_new_retention_amt;
	}

	public void setTpdi_new_retention_amt(String tpdi_new_retention_amt) {
		this.tpdi_new_retention_amt = tpdi_new_retention_amt;
	}

	public String getTpdi_old_reinsure_amt() {
		return tpdi_old_reinsure_amt;
	}

	public void setTpdi_old_reinsure_amt(String tpdi_old_reinsure_amt) {
		this.tpdi_old_reinsure_amt = tpdi_old_reinsure_amt;
	}

	public String getTpdi_new_reinsure_amt() {
		return tpdi_new_reinsure_amt;
	}

	public void setTpdi_new_reinsure_amt(String tpdi_new_reinsure_amt) {
		this.tpdi_new_reinsure_amt = tpdi_new_reinsure_amt;
	}

	public String getTpdi_basic_premium() {
		return tpdi_basic_premium;
	}

	public void setTpdi_basic_premium(String tpdi_basic_premium) {
		this.tpdi_basic_premium = tpdi_basic_premium;
	}

	public String getTpdi_extra_premium() {
		return tpdi_extra_premium;
	}

	public void setTpdi_extra_premium(String tpdi_extra_premium) {
		this.tpdi_extra_premium = tpdi_extra_premium;
	}

	public String getCi_old_sum_assure_amt() {
		return ci_old_sum_assure_amt;
	}

	public void setCi_old_sum_assure_amt(String ci_old_sum_assure_amt) {
		this.ci_old_sum_assure_amt = ci_old_sum_assure_amt;
	}

	public String getCi_new_sum_assure_amt() {
		return ci_new_sum_assure_amt;
	}

	public void setCi_new_sum_assure_amt(String ci_new_sum_assure_amt) {
		this.ci_new_sum_assure_amt = ci_new_sum_assure_amt;
	}

	public String getCi_old_retention_amt() {
		return ci_old_retention_amt;
	}

	public void setCi_old_retention_amt(String ci_old_retention_amt) {
		this.ci_old_retention_amt = ci_old_retention_amt;
	}

	public String getCi_new_retention_amt() {
		return ci_new_retention_amt;
	}

	public void setCi_new_retention_amt(String ci_new_retention_amt) {
		this.ci_new_retention_amt = ci_new_retention_amt;
	}

	public String getCi_old_reinsure_amt() {
		return ci_old_reinsure_amt;
	}

	public void setCi_old_reinsure_amt(String ci_old_reinsure_amt) {
		this.ci_old_reinsure_amt = ci_old_reinsure_amt;
	}

	public String getCi_new_reinsure_amt() {
		return ci_new_reinsure_amt;
	}

	public void setCi_new_reinsure_amt(String ci_new_reinsure_amt) {
		this.ci_new_reinsure_amt = ci_new_reinsure_amt;
	}

	public String getCi_basic_premium() {
		return ci_basic_premium;
	}

	public void setCi_basic_premium(String ci_basic_premium) {
		this.ci_basic_premium = ci_basic_premium;
	}

	public String getCi_extra_premium() {
		return ci_extra_premium;
	}

	public void setCi_extra_premium(String ci_extra_premium) {
		this.ci_extra_premium = ci_extra_premium;
	}

	/**
	 * card_code and the fields after it form the last group; each keeps its empty default until
	 * its setter is called.
	 */
	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getPayment_date() {
		return payment_date;
	}

	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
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

	public String getLife_claim_amt() {
		return life_claim_amt;
	}

	public void setLife_claim_amt(String life_claim_amt) {
		this.life_claim_amt = life_claim_amt;
	}

	public String getAcc_claim_amt() {
		return acc_claim_amt;
	}

	public void setAcc_claim_amt(String acc_claim_amt) {
		this.acc_claim_amt = acc_claim_amt;
	}

	public String getTpdi_claim_amt() {
		return tpdi_claim_amt;
	}

	public void setTpdi_claim_amt(String tpdi_claim_amt) {
		this.tpdi_claim_amt = tpdi_claim_amt;
	}

	/**
	 * tpdii_extra_rate has its own getter and setter, separate from
	 * getTpdi_extra_rate/setTpdi_extra_rate; reading one never returns the other's value.
	 */
	public String getTpdii_extra_rate() {
		return tpdii_extra_rate;
	}

	public void setTpdii_extra_rate(String tpdii_extra_rate) {
		this.tpdii_extra_rate = tpdii_extra_rate;
	}

	public String getCi_claim_amt() {
		return ci_claim_amt;
	}

	public void setCi_claim_amt(String ci_claim_amt) {
		this.ci_claim_amt = ci_claim_amt;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Like every setter in this class, replaces the stored value without checking it.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
