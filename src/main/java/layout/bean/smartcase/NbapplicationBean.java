package layout.bean.smartcase;

// Bean of one nbapplication@smartcase row: one String per layout field.
public class NbapplicationBean {
	private String tempPolicyNo = "";
	private String salesID = "";

	public static NbapplicationBean newInstance() {
		return new NbapplicationBean();
	}

	public NbapplicationBean copy() {
		NbapplicationBean b = new NbapplicationBean();
		b.tempPolicyNo = tempPolicyNo;
		b.salesID = salesID;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
