package layout.bean.cbranch.bpc;

// Bean of one subrange@cbranch row: one String per layout field.
public class SubrangeBean {
	private String branch = "";

	public static SubrangeBean newInstance() {
		return new SubrangeBean();
	}

	public SubrangeBean copy() {
		SubrangeBean b = new SubrangeBean();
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
