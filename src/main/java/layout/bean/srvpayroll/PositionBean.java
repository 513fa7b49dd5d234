/*
 * Holds a code and a name as Strings that start as ""; copy() returns a new bean with both values,
 * independent once either is set again.
 */
package layout.bean.srvpayroll;

// Bean of one position@srvpayroll row: one String per layout field.
public class PositionBean {
	private String code = "";
	private String name = "";

	public static PositionBean newInstance() {
		return new PositionBean();
	}

	public PositionBean copy() {
		PositionBean b = new PositionBean();
		b.code = code;
		b.name = name;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
