/*
 * Holds one reinrate row as five String fields that start empty. It has a static factory, a
 * field-by-field copy and plain accessors, and nothing is parsed or checked.
 */
package layout.bean.mortgage;

// Bean of one reinrate@mortgage row: one String per layout field.
public class ReinrateBean {
	private String type = "";
	private String age = "";
	private String sex = "";
	private String renewal = "";
	private String tpd = "";

	public static ReinrateBean newInstance() {
		return new ReinrateBean();
	}

	/**
	 * Returns a new bean with every field assigned from this one. A field added to the class but
	 * not here would come back as "" in copies.
	 */
	public ReinrateBean copy() {
		ReinrateBean b = new ReinrateBean();
		b.type = type;
		b.age = age;
		b.sex = sex;
		b.renewal = renewal;
		b.tpd = tpd;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRenewal() {
		return renewal;
	}

	public void setRenewal(String renewal) {
		this.renewal = renewal;
	}

	public String getTpd() {
		return tpd;
	}

	public void setTpd(String tpd) {
		this.tpd = tpd;
	}
}
