/*
 * Holds five text values for one row (portBranch, start, max, useFlag and current), each starting
 * as an empty string. start, max and current are stored as plain strings with no range checks, so
 * any comparison among them is the caller's to make by parsing. copy() duplicates all five.
 */
package layout.bean.cunderwrite;

// Bean of one takafulrp@cunderwrite row: one String per layout field.
public class TakafulrpBean {
	private String portBranch = "";
	private String start = "";
	private String max = "";
	private String useFlag = "";
	private String current = "";

	public static TakafulrpBean newInstance() {
		return new TakafulrpBean();
	}

	public TakafulrpBean copy() {
		TakafulrpBean b = new TakafulrpBean();
		b.portBranch = portBranch;
		b.start = start;
		b.max = max;
		b.useFlag = useFlag;
		b.current = current;
		return b;
	}

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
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

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}
}
