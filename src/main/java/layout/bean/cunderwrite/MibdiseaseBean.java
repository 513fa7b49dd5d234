/*
 * Pairs a code with its name for one row; both fields start empty, and setters store whatever
 * reference they are given, null included, without any check.
 */
package layout.bean.cunderwrite;

// Bean of one mibdisease@cunderwrite row: one String per layout field.
public class MibdiseaseBean {
	private String mibCode = "";
	private String mibName = "";

	public static MibdiseaseBean newInstance() {
		return new MibdiseaseBean();
	}

	public MibdiseaseBean copy() {
		MibdiseaseBean b = new MibdiseaseBean();
		b.mibCode = mibCode;
		b.mibName = mibName;
		return b;
	}

	public String getMibCode() {
		return mibCode;
	}

	public void setMibCode(String mibCode) {
		this.mibCode = mibCode;
	}

	public String getMibName() {
		return mibName;
	}

	public void setMibName(String mibName) {
		this.mibName = mibName;
	}
}
