/*
 * Holds three string values of one row with empty defaults, unchecked setters and a copy method.
 */
package layout.bean.adc;

// Bean of one subjectemail@adc row: one String per layout field.
public class SubjectemailBean {
	private String id = "";
	private String group = "";
	private String subject = "";

	public static SubjectemailBean newInstance() {
		return new SubjectemailBean();
	}

	/**
	 * Copies id, group and subject; because strings are immutable, the new bean and this one
	 * change independently.
	 */
	public SubjectemailBean copy() {
		SubjectemailBean b = new SubjectemailBean();
		b.id = id;
		b.group = group;
		b.subject = subject;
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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
