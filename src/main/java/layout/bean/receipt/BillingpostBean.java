package layout.bean.receipt;

// Bean of one billingpost@receipt row: one String per layout field.
public class BillingpostBean {
	private String code = "";

	public static BillingpostBean newInstance() {
		return new BillingpostBean();
	}

	/**
	 * Copies every field; a field added to this class must also be added here.
	 */
	public BillingpostBean copy() {
		BillingpostBean b = new BillingpostBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
