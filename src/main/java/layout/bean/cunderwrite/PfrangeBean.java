package layout.bean.cunderwrite;

// Bean of one pfrange@cunderwrite row: one String per layout field.
public class PfrangeBean {
	private String flag = "";

	public static PfrangeBean newInstance() {
		return new PfrangeBean();
	}

	public PfrangeBean copy() {
		PfrangeBean b = new PfrangeBean();
		b.flag = flag;
		return b;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
