package layout.bean.cunderwrite;

// Bean of one polqueueT@cunderwrite row: one String per layout field.
public class PolqueueTBean {
	private String regionCode = "";
	private String rpNo = "";
	private String policyNo = "";
	private String appNo = "";
	private String yymm = "";
	private String cancelFlag = "";

	public static PolqueueTBean newInstance() {
		return new PolqueueTBean();
	}

	public PolqueueTBean copy() {
		PolqueueTBean b = new PolqueueTBean();
		b.regionCode = regionCode;
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.yymm = yymm;
		b.cancelFlag = cancelFlag;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}
