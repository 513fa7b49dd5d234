/*
 * Holds five text values of one row, each starting as an empty string. Setters store values
 * unchanged, and copy duplicates all five into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one ipolrange@cunderwrite row: one String per layout field.
public class IpolrangeBean {
	private String portBranch = "";
	private String useFlag = "";
	/**
	 * max, start and current are text; nothing here parses them or checks that current lies
	 * between start and max.
	 */
	private String max = "";
	private String start = "";
	private String current = "";

	public static IpolrangeBean newInstance() {
		return new IpolrangeBean();
	}

	/**
	 * Sharing String references is enough since strings are immutable.
	 */
	public IpolrangeBean copy() {
		IpolrangeBean b = new IpolrangeBean();
		b.portBranch = portBranch;
		b.useFlag = useFlag;
		b.max = max;
		b.start = start;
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

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}
}
