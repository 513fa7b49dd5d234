package layout.bean.cunderwrite;

// Bean of one papolrange@cunderwrite row: one String per layout field.
public class PapolrangeBean {
	private String portBranch = "";
	private String useFlag = "";

	public static PapolrangeBean newInstance() {
		return new PapolrangeBean();
	}

	public PapolrangeBean copy() {
		PapolrangeBean b = new PapolrangeBean();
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
