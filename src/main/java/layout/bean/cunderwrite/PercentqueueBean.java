/*
 * Pairs a branchCode with a percent, both Strings that start empty; copy() duplicates the pair
 * into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one percentqueue@cunderwrite row: one String per layout field.
public class PercentqueueBean {
	private String branchCode = "";
	/**
	 * percent is text, so "12.5" and "12.50" stay different values unless a caller normalises
	 * them.
	 */
	private String percent = "";

	public static PercentqueueBean newInstance() {
		return new PercentqueueBean();
	}

	public PercentqueueBean copy() {
		PercentqueueBean b = new PercentqueueBean();
		b.branchCode = branchCode;
		b.percent = percent;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}
}
