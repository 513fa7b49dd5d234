/*
 * Five-field String bean for one hisYYMM@cunderwrite row, read and written through HisYYMMRecord.
 * Every field begins as "".
 */
package layout.bean.cunderwrite;

// Bean of one hisYYMM@cunderwrite row: one String per layout field.
public class HisYYMMBean {
	private String applicationNo = "";
	private String infoType = "";
	private String sequence = "";
	/**
	 * index is text, not an int; the bean does not check or convert it.
	 */
	private String index = "";
	private String reserve = "";

	public static HisYYMMBean newInstance() {
		return new HisYYMMBean();
	}

	/**
	 * Copies the five fields by reference into a new bean, which can then be changed without
	 * touching this one.
	 */
	public HisYYMMBean copy() {
		HisYYMMBean b = new HisYYMMBean();
		b.applicationNo = applicationNo;
		b.infoType = infoType;
		b.sequence = sequence;
		b.index = index;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getInfoType() {
		return infoType;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
