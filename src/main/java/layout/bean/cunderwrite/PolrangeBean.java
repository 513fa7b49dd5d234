package layout.bean.cunderwrite;

// Bean of one polrange@cunderwrite row: one String per layout field.
public class PolrangeBean {
	private String portBranch = "";
	private String useFlag = "";

	public static PolrangeBean newInstance() {
		return new PolrangeBean();
	}

	public PolrangeBean copy() {
		PolrangeBean b = new PolrangeBean();
		b.portBranch = portBranch;
		b.useFlag = useFlag;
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
}
