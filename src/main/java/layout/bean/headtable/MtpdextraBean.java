/*
 * Two String fields, code and EPvalue, start as "" and change only through their setters, which
 * store any argument unchanged. copy returns an independent duplicate.
 */
package layout.bean.headtable;

// Bean of one mtpdextra@headtable row: one String per layout field.
public class MtpdextraBean {
	private String code = "";
	/**
	 * Because the field name begins with capitals, its accessors are getEPvalue and setEPvalue.
	 */
	private String EPvalue = "";

	public static MtpdextraBean newInstance() {
		return new MtpdextraBean();
	}

	public MtpdextraBean copy() {
		MtpdextraBean b = new MtpdextraBean();
		b.code = code;
		b.EPvalue = EPvalue;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getEPvalue() {
		return EPvalue;
	}

	public void setEPvalue(String EPvalue) {
		this.EPvalue = EPvalue;
	}
}
