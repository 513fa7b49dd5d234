/*
 * Holds a department code, its name and a reserve field as Strings, each starting empty. copy
 * makes a new bean with the same three values that later changes to the source do not affect.
 */
package layout.bean.cunderwrite;

// Bean of one depart@cunderwrite row: one String per layout field.
public class DepartBean {
	private String code = "";
	private String departName = "";
	private String reserve = "";

	public static DepartBean newInstance() {
		return new DepartBean();
	}

	public DepartBean copy() {
		DepartBean b = new DepartBean();
		b.code = code;
		b.departName = departName;
		b.reserve = reserve;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
