package layout.bean.cunderwrite;

// Bean of one dmrefundbank@cunderwrite row: one String per layout field.
public class DmrefundbankBean {
	/**
	 * The only field defaults to "", so getRefundID returns null only if null was set.
	 */
	private String refundID = "";

	public static DmrefundbankBean newInstance() {
		return new DmrefundbankBean();
	}

	public DmrefundbankBean copy() {
		DmrefundbankBean b = new DmrefundbankBean();
		b.refundID = refundID;
		return b;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}
}
