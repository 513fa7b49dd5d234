package layout.bean.cunderwrite;

// Bean of one region_branchaddress@cunderwrite row: one String per layout field.
public class Region_branchaddressBean {
	private String branch = "";

	public static Region_branchaddressBean newInstance() {
		return new Region_branchaddressBean();
	}

	public Region_branchaddressBean copy() {
		Region_branchaddressBean b = new Region_branchaddressBean();
		b.branch = branch;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
