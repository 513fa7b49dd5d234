package layout.bean.cunderwrite;

// Bean of one rprange@cunderwrite row: one String per layout field.
public class RprangeBean {
	private String portBranch = "";
	private String useFlag = "";

	public static RprangeBean newInstance() {
		return new RprangeBean();
	}

	public RprangeBean copy() {
		RprangeBean b = new RprangeBean();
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
