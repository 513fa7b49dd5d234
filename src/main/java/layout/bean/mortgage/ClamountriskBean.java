/*
 * Stores six text fields of one clamountrisk row, keyed by policyNo, term, sex, age and year,
 * together with an amount. It is a mutable value object with "" defaults, plain accessors and a
 * full copy().
 */
package layout.bean.mortgage;

// Bean of one clamountrisk@mortgage row: one String per layout field.
public class ClamountriskBean {
	private String policyNo = "";
	private String term = "";
	private String sex = "";
	/**
	 * age, year and amount are strings; "9" compares greater than "10" as text, so callers must
	 * parse them before numeric lookups or ranges.
	 */
	private String age = "";
	private String year = "";
	private String amount = "";

	public static ClamountriskBean newInstance() {
		return new ClamountriskBean();
	}

	public ClamountriskBean copy() {
		ClamountriskBean b = new ClamountriskBean();
		b.policyNo = policyNo;
		b.term = term;
		b.sex = sex;
		b.age = age;
		b.year = year;
		b.amount = amount;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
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

	public void setAge(String age) {
		this.age = age;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
