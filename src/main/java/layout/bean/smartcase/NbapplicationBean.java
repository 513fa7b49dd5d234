package layout.bean.smartcase;

// Bean of one nbapplication@smartcase row: one String per layout field.
public class NbapplicationBean {
	private String salesID = "";

	public static NbapplicationBean newInstance() {
		return new NbapplicationBean();
	}

	public NbapplicationBean copy() {
		NbapplicationBean b = new NbapplicationBean();
		b.salesID = salesID;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
