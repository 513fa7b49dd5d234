/*
 * Holds one lettertitle row: cardCode, sequenceNo, titleName and reserve as Strings that start
 * empty, set and read through plain accessors. LettertitleRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one lettertitle@cunderwrite row: one String per layout field.
public class LettertitleBean {
	private String cardCode = "";
	private String sequenceNo = "";
	private String titleName = "";
	private String reserve = "";

	public static LettertitleBean newInstance() {
		return new LettertitleBean();
	}

	/**
	 * Copies the four fields into a new bean, so the two beans can then be changed independently.
	 */
	public LettertitleBean copy() {
		LettertitleBean b = new LettertitleBean();
		b.cardCode = cardCode;
		b.sequenceNo = sequenceNo;
		b.titleName = titleName;
		b.reserve = reserve;
		return b;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
