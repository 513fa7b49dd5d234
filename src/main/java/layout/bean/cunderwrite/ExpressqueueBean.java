package layout.bean.cunderwrite;

// Bean of one expressqueue@cunderwrite row: one String per layout field.
public class ExpressqueueBean {
	private String sum = "";
	private String quota = "";
	private String applicationNo = "";

	public static ExpressqueueBean newInstance() {
		return new ExpressqueueBean();
	}

	public ExpressqueueBean copy() {
		ExpressqueueBean b = new ExpressqueueBean();
		b.sum = sum;
		b.quota = quota;
		b.applicationNo = applicationNo;
		return b;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
