package layout.bean.sales;

// Bean of one address@sales row: one String per layout field.
public class AddressBean {
	private String code = "";

	public static AddressBean newInstance() {
		return new AddressBean();
	}

	/**
	 * With a single field, the copy is just the code string, shared by reference, which is
	 * harmless because String is immutable.
	 */
	public AddressBean copy() {
		AddressBean b = new AddressBean();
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
