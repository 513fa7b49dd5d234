package layout.bean.adc;

// Bean of one salefileid@adc row: one String per layout field.
public class SalefileidBean {
	/**
	 * Starts as "", so a fresh bean returns "" here, not null.
	 */
	private String id = "";

	public static SalefileidBean newInstance() {
		return new SalefileidBean();
	}

	public SalefileidBean copy() {
		SalefileidBean b = new SalefileidBean();
		b.id = id;
		return b;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
