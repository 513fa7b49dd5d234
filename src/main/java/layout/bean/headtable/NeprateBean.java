/*
 * Two String fields, code and EPvalue, start as "" and are stored unchanged by their setters. copy
 * returns an independent duplicate with both values.
 */
package layout.bean.headtable;

// Bean of one neprate@headtable row: one String per layout field.
public class NeprateBean {
	private String code = "";
	/**
	 * Because the field name begins with capitals, its accessors are getEPvalue and setEPvalue.
	 */
	private String EPvalue = "";

	public static NeprateBean newInstance() {
		return new NeprateBean();
	}

	public NeprateBean copy() {
		NeprateBean b = new NeprateBean();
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
