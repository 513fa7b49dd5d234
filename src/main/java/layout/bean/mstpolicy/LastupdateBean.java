/*
 * Two string fields, each starting empty, with a factory, a field-by-field copy, and a getter and
 * setter for each field.
 */
package layout.bean.mstpolicy;

// Bean of one lastupdate@mstpolicy row: one String per layout field.
public class LastupdateBean {
	private String dataType = "";
	private String lastDate = "";

	public static LastupdateBean newInstance() {
		return new LastupdateBean();
	}

	/**
	 * Copies both references into a fresh bean, so later setter calls on either bean never change
	 * the other, because String is immutable.
	 */
	public LastupdateBean copy() {
		LastupdateBean b = new LastupdateBean();
		b.dataType = dataType;
		b.lastDate = lastDate;
		return b;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
}
