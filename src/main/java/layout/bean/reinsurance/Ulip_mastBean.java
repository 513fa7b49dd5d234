/*
 * Holds sixteen text values with empty-string defaults, a static factory, a field-by-field copy
 * and one getter and setter per value. Dates, the age, the sums and the status codes are all kept
 * as raw strings, and nothing in this class parses or checks them, so callers convert them as
 * needed.
 */
package layout.bean.reinsurance;

// Bean of one ulip_mast@reinsurance row: one String per layout field.
public class Ulip_mastBean {
	/**
	 * Every field starts as "", so a fresh bean from newInstance() returns "" rather than null
	 * from each getter; setters store their argument as given, so a null passed in is kept and
	 * returned.
	 */
	private String policy_no = "";
	private String id_no = "";
	private String effective_date = "";
	private String sex = "";
	private String birth_date = "";
	private String insured_age = "";
	private String occ_type = "";
	private String plan_code = "";
	private String policy_status = "";
	private String policy_status_date = "";
	private String rpp_sum = "";
	private String rsp_sum = "";
	private String yyyymm = "";
	private String company_code = "";
	private String account_code = "";
	private String reinsure_status = "";

	public static Ulip_mastBean newInstance() {
		return new Ulip_mastBean();
	}

	public Ulip_mastBean copy() {
		// Each of the sixteen fields is assigned. The strings are shared, but they are immutable,
		// so a later change to either bean does not reach the other. A new field must be added
		// here too, or copies leave it at "".
		Ulip_mastBean b = new Ulip_mastBean();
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
		b.yyyymm = yyyymm;
		b.company_code = company_code;
		b.account_code = account_code;
		b.reinsure_status = reinsure_status;
		return b;
	}

	public String getPolicy_no() {
		return policy_no;
	}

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

	/**
	 * rpp_sum and rsp_sum, like the other numeric-looking values, are stored and returned as text,
	 * so adding or comparing them requires the caller to parse them first.
	 */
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

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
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

	/**
	 * reinsure_status is the last field and the last value copied. Like every other setter, its
	 * setter does not check the value against any set of codes.
	 */
	public String getReinsure_status() {
		return reinsure_status;
	}

	public void setReinsure_status(String reinsure_status) {
		this.reinsure_status = reinsure_status;
	}
}
