/*
 * Two-field String bean for one hisimpairment@cunderwrite row, holding a code and a change date,
 * both starting as "".
 */
package layout.bean.cunderwrite;

// Bean of one hisimpairment@cunderwrite row: one String per layout field.
public class HisimpairmentBean {
	private String code = "";
	private String changeDate = "";

	public static HisimpairmentBean newInstance() {
		return new HisimpairmentBean();
	}

	/**
	 * Copies both fields into a new, independent bean.
	 */
	public HisimpairmentBean copy() {
		HisimpairmentBean b = new HisimpairmentBean();
		b.code = code;
		b.changeDate = changeDate;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}
}
