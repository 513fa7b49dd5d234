/*
 * Holds id, group and cc values as mutable Strings that start empty, with a factory and a copy
 * method.
 */
package layout.bean.adc;

// Bean of one ccemail@adc row: one String per layout field.
public class CcemailBean {
	private String id = "";
	private String group = "";
	private String cc = "";

	public static CcemailBean newInstance() {
		return new CcemailBean();
	}

	/**
	 * Copies all three values into a new, independent bean.
	 */
	public CcemailBean copy() {
		CcemailBean b = new CcemailBean();
		b.id = id;
		b.group = group;
		b.cc = cc;
		return b;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}
}
