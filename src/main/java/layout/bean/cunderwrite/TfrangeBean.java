package layout.bean.cunderwrite;

// Bean of one tfrange@cunderwrite row: one String per layout field.
public class TfrangeBean {
	private String flag = "";

	public static TfrangeBean newInstance() {
		return new TfrangeBean();
	}

	public TfrangeBean copy() {
		TfrangeBean b = new TfrangeBean();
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
