/*
 * Holds one glife_allperson@reinsurance row as sixteen String fields, all starting as the empty
 * string. They cover policy and reinsurance numbers, amounts, dates, and the name, birth date, sex
 * and age fields. Callers create it with newInstance, fill it through the setters, duplicate it
 * with copy, and convert it with Glife_allpersonRecord.
 */
package layout.bean.reinsurance;

// Bean of one glife_allperson@reinsurance row: one String per layout field.
public class Glife_allpersonBean {
	/**
	 * Amounts such as retention_amt, reinsure_amt and sum_assure_amt are text like every other
	 * field, so arithmetic on them needs a conversion this bean does not do.
	 */
	private String policy_no = "";
	private String policy_year = "";
	private String reinsure_no = "";
	private String benefit_type = "";
	private String end_date = "";
	private String retention_amt = "";
	private String reinsure_amt = "";
	private String id_no = "";
	private String pre_name = "";
	private String first_name = "";
	private String last_name = "";
	private String birth_date = "";
	private String sex = "";
	private String age = "";
	private String sum_assure_amt = "";
	private String start_date = "";

	public static Glife_allpersonBean newInstance() {
		return new Glife_allpersonBean();
	}

	/**
	 * Assigns all sixteen fields to a fresh bean. With immutable Strings, if first_name "A" is
	 * copied and then changed to "B" on the copy, this bean still returns "A". A new field left
	 * out of this list would come back as "" in every copy.
	 */
	public Glife_allpersonBean copy() {
		Glife_allpersonBean b = new Glife_allpersonBean();
		b.policy_no = policy_no;
		b.policy_year = policy_year;
		b.reinsure_no = reinsure_no;
		b.benefit_type = benefit_type;
		b.end_date = end_date;
		b.retention_amt = retention_amt;
		b.reinsure_amt = reinsure_amt;
		b.id_no = id_no;
		b.pre_name = pre_name;
		b.first_name = first_name;
		b.last_name = last_name;
		b.birth_date = birth_date;
		b.sex = sex;
		b.age = age;
		b.sum_assure_amt = sum_assure_amt;
		b.start_date = start_date;
		return b;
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

	public String getReinsure_no() {
		return reinsure_no;
	}

	public void setReinsure_no(String reinsure_no) {
		this.reinsure_no = reinsure_no;
	}

	public String getBenefit_type() {
		return benefit_type;
	}

	public void setBenefit_type(String benefit_type) {
		this.benefit_type = benefit_type;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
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

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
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

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	/**
	 * age is kept as its own text value. Nothing here derives it from birth_date or keeps the two
	 * in step.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public String getSum_assure_amt() {
		return sum_assure_amt;
	}

	public void setSum_assure_amt(String sum_assure_amt) {
		this.sum_assure_amt = sum_assure_amt;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
}
