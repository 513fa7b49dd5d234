/*
 * Holds two String fields, each starting empty, so a new bean's getters return "" rather than
 * null; copy() builds a second bean carrying the same values.
 */
package layout.bean.adc;

// Bean of one linkemail@adc row: one String per layout field.
public class LinkemailBean {
	private String id = "";
	private String subjectid = "";

	public static LinkemailBean newInstance() {
		return new LinkemailBean();
	}

	/**
	 * Copies both fields into a fresh bean; later setter calls on either bean leave the other
	 * unchanged.
	 */
	public LinkemailBean copy() {
		LinkemailBean b = new LinkemailBean();
		b.id = id;
		b.subjectid = subjectid;
		return b;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubjectid() {
		return subjectid;
	}

	public void setSubjectid(String subjectid) {
		this.subjectid = subjectid;
	}
}
