package layout.bean.cunderwrite;

// Bean of one duppolicy@cunderwrite row: one String per layout field.
public class DuppolicyBean {
	private String registerNo = "";
	private String underwriter = "";

	public static DuppolicyBean newInstance() {
		return new DuppolicyBean();
	}

	public DuppolicyBean copy() {
		DuppolicyBean b = new DuppolicyBean();
		b.registerNo = registerNo;
		b.underwriter = underwriter;
		return b;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}
}
