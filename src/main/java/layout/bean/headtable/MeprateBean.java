/*
 * Two String fields, code and EPvalue, start as "" and are read and written only through their own
 * getter and setter. copy makes an independent duplicate.
 */
package layout.bean.headtable;

// Bean of one meprate@headtable row: one String per layout field.
public class MeprateBean {
	private String code = "";
	/**
	 * Because the field name begins with capitals, its accessors are getEPvalue and setEPvalue.
	 */
	private String EPvalue = "";

	public static MeprateBean newInstance() {
		return new MeprateBean();
	}

	public MeprateBean copy() {
		MeprateBean b = new MeprateBean();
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
