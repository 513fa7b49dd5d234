package layout.bean.salesco;

// Bean of one scstructT@salesco row: one String per layout field.
public class ScstructTBean {
	private String bankFlag = "";
	private String salesID = "";

	public static ScstructTBean newInstance() {
		return new ScstructTBean();
	}

	public ScstructTBean copy() {
		ScstructTBean b = new ScstructTBean();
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
