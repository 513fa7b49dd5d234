package layout.bean.cunderwrite;

// Bean of one liferpng@cunderwrite row: one String per layout field.
public class LiferpngBean {
	private String portBranch = "";
	private String useFlag = "";

	public static LiferpngBean newInstance() {
		return new LiferpngBean();
	}

	public LiferpngBean copy() {
		LiferpngBean b = new LiferpngBean();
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
