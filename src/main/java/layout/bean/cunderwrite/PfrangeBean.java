/*
 * Holds the five String fields of one pfrange row, each empty by default; copy() duplicates them
 * all, and the setters replace single fields.
 */
package layout.bean.cunderwrite;

// Bean of one pfrange@cunderwrite row: one String per layout field.
public class PfrangeBean {
	private String flag = "";
	private String minRpno = "";
	private String maxRpno = "";
	/**
	 * current is a separate String from minRpno and maxRpno. This class does not check that it
	 * lies between them, and it never compares them numerically.
	 */
	private String current = "";
	private String reserve = "";

	public static PfrangeBean newInstance() {
		return new PfrangeBean();
	}

	/**
	 * New bean carrying the same five values, independent of this one for later setter calls.
	 */
	public PfrangeBean copy() {
		PfrangeBean b = new PfrangeBean();
		b.flag = flag;
		b.minRpno = minRpno;
		b.maxRpno = maxRpno;
		b.current = current;
		b.reserve = reserve;
		return b;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMinRpno() {
		return minRpno;
	}

	public void setMinRpno(String minRpno) {
		this.minRpno = minRpno;
	}

	public String getMaxRpno() {
		return maxRpno;
	}

	public void setMaxRpno(String maxRpno) {
		this.maxRpno = maxRpno;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
