/*
 * Holds one sellerposition@cimb row as two Strings set to "" at first; setters store whatever they
 * are given, null included, with no checks.
 */
package layout.bean.cimb;

// Bean of one sellerposition@cimb row: one String per layout field.
public class SellerpositionBean {
	private String sellerPositionCode = "";
	private String position = "";

	public static SellerpositionBean newInstance() {
		return new SellerpositionBean();
	}

	/**
	 * Builds an independent bean with both values; any new field must be added here too.
	 */
	public SellerpositionBean copy() {
		SellerpositionBean b = new SellerpositionBean();
		b.sellerPositionCode = sellerPositionCode;
		b.position = position;
		return b;
	}

	public String getSellerPositionCode() {
		return sellerPositionCode;
	}

	public void setSellerPositionCode(String sellerPositionCode) {
		this.sellerPositionCode = sellerPositionCode;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
