package layout.bean.cunderwrite;

// Bean of one zpremmissing@cunderwrite row: one String per layout field.
public class ZpremmissingBean {
	/**
	 * The only field. A fresh bean holds "", and copy() carries just this value.
	 */
	private String policyNo = "";

	public static ZpremmissingBean newInstance() {
		return new ZpremmissingBean();
	}

	public ZpremmissingBean copy() {
		ZpremmissingBean b = new ZpremmissingBean();
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
