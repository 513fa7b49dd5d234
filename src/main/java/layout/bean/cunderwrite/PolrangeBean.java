/*
 * Holds one polrange row as five Strings with plain accessors and a copy(). start, max and current
 * are text, so any numeric check must parse them; compared as Strings, "9" sorts after "10". A
 * fresh bean holds "" in each, which Integer.parseInt rejects.
 */
package layout.bean.cunderwrite;

// Bean of one polrange@cunderwrite row: one String per layout field.
public class PolrangeBean {
	private String portBranch = "";
	private String useFlag = "";
	private String start = "";
	private String max = "";
	private String current = "";

	public static PolrangeBean newInstance() {
		return new PolrangeBean();
	}

	/**
	 * Field-by-field copy of all five values; the copy is independent because Strings are
	 * immutable.
	 */
	public PolrangeBean copy() {
		PolrangeBean b = new PolrangeBean();
		b.portBranch = portBranch;
		b.useFlag = useFlag;
		b.start = start;
		b.max = max;
		b.current = current;
		return b;
	}

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}
}
