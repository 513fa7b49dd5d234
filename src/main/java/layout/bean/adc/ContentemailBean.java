/*
 * Holds id, group and content as mutable Strings that start empty, with a factory and a copy
 * method.
 */
package layout.bean.adc;

// Bean of one contentemail@adc row: one String per layout field.
public class ContentemailBean {
	private String id = "";
	private String group = "";
	/**
	 * No length limit is applied; the bean keeps whatever text the setter receives.
	 */
	private String content = "";

	public static ContentemailBean newInstance() {
		return new ContentemailBean();
	}

	public ContentemailBean copy() {
		ContentemailBean b = new ContentemailBean();
		b.id = id;
		b.group = group;
		b.content = content;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
