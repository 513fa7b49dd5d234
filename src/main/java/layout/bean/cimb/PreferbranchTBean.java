package layout.bean.cimb;

// Bean of one preferbranchT@cimb row: one String per layout field.
public class PreferbranchTBean {
	/**
	 * Starts as "", so a fresh bean returns "" for branchCode, never null.
	 */
	private String branchCode = "";

	public static PreferbranchTBean newInstance() {
		return new PreferbranchTBean();
	}

	public PreferbranchTBean copy() {
		PreferbranchTBean b = new PreferbranchTBean();
		b.branchCode = branchCode;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
