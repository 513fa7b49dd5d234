package layout.bean.cunderwrite;

// Bean of one region_message@cunderwrite row: one String per layout field.
public class Region_messageBean {
	private String expireDate = "";

	public static Region_messageBean newInstance() {
		return new Region_messageBean();
	}

	/**
	 * Returns an independent bean. A field added later must also be assigned here, or the copy
	 * keeps "" for it.
	 */
	public Region_messageBean copy() {
		Region_messageBean b = new Region_messageBean();
		b.expireDate = expireDate;
		return b;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
}
