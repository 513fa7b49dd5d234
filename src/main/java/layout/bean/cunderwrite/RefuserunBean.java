/*
 * Holds a code and a refuseId as Strings that start empty, and copy returns a new bean with both
 * values, so changing the copy through its setters leaves the source bean as it was.
 */
package layout.bean.cunderwrite;

// Bean of one refuserun@cunderwrite row: one String per layout field.
public class RefuserunBean {
	private String code = "";
	private String refuseId = "";

	public static RefuserunBean newInstance() {
		return new RefuserunBean();
	}

	public RefuserunBean copy() {
		RefuserunBean b = new RefuserunBean();
		b.code = code;
		b.refuseId = refuseId;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRefuseId() {
		return refuseId;
	}

	public void setRefuseId(String refuseId) {
		this.refuseId = refuseId;
	}
}
