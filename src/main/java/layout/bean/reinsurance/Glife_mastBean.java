/*
 * Holds the nine text fields of one glife_mast row, each starting as an empty string, so no getter
 * returns null until a setter is given null. Values go in and out only through the paired getters
 * and setters, which store them unchecked, and copy() duplicates all nine into a new bean.
 * Glife_mastRecord converts such a bean to and from a Record.
 */
package layout.bean.reinsurance;

// Bean of one glife_mast@reinsurance row: one String per layout field.
public class Glife_mastBean {
	private String reinsure_no = "";
	private String id_no = "";
	private String first_name = "";
	private String last_name = "";
	private String pre_name = "";
	private String sex = "";
	private String birth_date = "";
	private String age = "";
	private String reinsure_status = "";

	public static Glife_mastBean newInstance() {
		return new Glife_mastBean();
	}

	/**
	 * Copies field by field; String is immutable, so after b = a.copy(); b.setAge("40"),
	 * a.getAge() still returns its old value. A field added to the class but not listed here comes
	 * out empty in every copy.
	 */
	public Glife_mastBean copy() {
		Glife_mastBean b = new Glife_mastBean();
		b.reinsure_no = reinsure_no;
		b.id_no = id_no;
		b.first_name = first_name;
		b.last_name = last_name;
		b.pre_name = pre_name;
		b.sex = sex;
		b.birth_date = birth_date;
		b.age = age;
		b.reinsure_status = reinsure_status;
		return b;
	}

	public String getReinsure_no() {
		return reinsure_no;
	}

	public void setReinsure_no(String reinsure_no) {
		this.reinsure_no = reinsure_no;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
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

	public String getPre_name() {
		return pre_name;
	}

	public void setPre_name(String pre_name) {
		this.pre_name = pre_name;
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

	public void setAge(String age) {
		this.age = age;
	}

	public String getReinsure_status() {
		return reinsure_status;
	}

	public void setReinsure_status(String reinsure_status) {
		this.reinsure_status = reinsure_status;
	}
}
