/*
 * Holds three string values of one row, empty by default, with unchecked setters and a copy
 * method.
 */
package layout.bean.adc;

// Bean of one toemail@adc row: one String per layout field.
public class ToemailBean {
	private String id = "";
	private String group = "";
	private String to = "";

	public static ToemailBean newInstance() {
		return new ToemailBean();
	}

	/**
	 * The copy shares only immutable strings, so calling setTo on it leaves this bean's to value
	 * alone.
	 */
	public ToemailBean copy() {
		ToemailBean b = new ToemailBean();
		b.id = id;
		b.group = group;
		b.to = to;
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

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
