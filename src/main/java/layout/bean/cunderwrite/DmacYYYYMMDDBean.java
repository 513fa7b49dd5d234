package layout.bean.cunderwrite;

// Bean of one dmacYYYYMMDD@cunderwrite row: one String per layout field.
public class DmacYYYYMMDDBean {
	private String branch = "";
	private String payDate = "";
	private String policyNo = "";
	private String paySeq = "";

	public static DmacYYYYMMDDBean newInstance() {
		return new DmacYYYYMMDDBean();
	}

	public DmacYYYYMMDDBean copy() {
		DmacYYYYMMDDBean b = new DmacYYYYMMDDBean();
		b.branch = branch;
		b.payDate = payDate;
		b.policyNo = policyNo;
		b.paySeq = paySeq;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPaySeq() {
		return paySeq;
	}

	public void setPaySeq(String paySeq) {
		this.paySeq = paySeq;
	}
}
