package layout.bean.salesco;

// Bean of one scpersonT@salesco row: one String per layout field.
public class ScpersonTBean {
	private String bankFlag = "";
	private String salesID = "";

	public static ScpersonTBean newInstance() {
		return new ScpersonTBean();
	}

	public ScpersonTBean copy() {
		ScpersonTBean b = new ScpersonTBean();
		b.bankFlag = bankFlag;
		b.salesID = salesID;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
