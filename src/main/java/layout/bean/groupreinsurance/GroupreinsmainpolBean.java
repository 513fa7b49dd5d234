/*
 * Carries the three values cpolno, polyear and mpolno of one groupreinsmainpol row as text, each
 * starting as "" and changed only by its setter.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinsmainpol@groupreinsurance row: one String per layout field.
public class GroupreinsmainpolBean {
	private String cpolno = "";
	private String polyear = "";
	private String mpolno = "";

	public static GroupreinsmainpolBean newInstance() {
		return new GroupreinsmainpolBean();
	}

	/**
	 * Copies all three fields into a fresh bean, giving an independent object since the values are
	 * immutable Strings.
	 */
	public GroupreinsmainpolBean copy() {
		GroupreinsmainpolBean b = new GroupreinsmainpolBean();
		b.cpolno = cpolno;
		b.polyear = polyear;
		b.mpolno = mpolno;
		return b;
	}

	public String getCpolno() {
		return cpolno;
	}

	public void setCpolno(String cpolno) {
		this.cpolno = cpolno;
	}

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
	}

	public String getMpolno() {
		return mpolno;
	}

	public void setMpolno(String mpolno) {
		this.mpolno = mpolno;
	}
}
