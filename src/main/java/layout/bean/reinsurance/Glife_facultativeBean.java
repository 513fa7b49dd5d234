/*
 * Holds one glife_facultative@reinsurance row as five String fields, policy_no, policy_year,
 * benefit_type, pa_type and loading, each starting as the empty string. newInstance gives an empty
 * bean and copy gives a field-by-field duplicate.
 */
package layout.bean.reinsurance;

// Bean of one glife_facultative@reinsurance row: one String per layout field.
public class Glife_facultativeBean {
	private String policy_no = "";
	private String policy_year = "";
	private String benefit_type = "";
	private String pa_type = "";
	private String loading = "";

	public static Glife_facultativeBean newInstance() {
		return new Glife_facultativeBean();
	}

	public Glife_facultativeBean copy() {
		Glife_facultativeBean b = new Glife_facultativeBean();
		b.policy_no = policy_no;
		b.policy_year = policy_year;
		b.benefit_type = benefit_type;
		b.pa_type = pa_type;
		b.loading = loading;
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

	public String getBenefit_type() {
		return benefit_type;
	}

	public void setBenefit_type(String benefit_type) {
		this.benefit_type = benefit_type;
	}

	public String getPa_type() {
		return pa_type;
	}

	public void setPa_type(String pa_type) {
		this.pa_type = pa_type;
	}

	public String getLoading() {
		return loading;
	}

	/**
	 * loading is stored as the given text. It is not parsed as a number or checked here, and null
	 * is accepted.
	 */
	public void setLoading(String loading) {
		this.loading = loading;
	}
}
