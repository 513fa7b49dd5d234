/*
 * Holds five text values with no logic of its own; fields start as "" and setters store whatever
 * they receive, null included. AatransYYYYMMRecord.getAatransYYYYMMBean fills dummy from a record
 * whose layout lacks that field by laying its bytes over the aatransYYYYMM@cunderwrite layout.
 */
package layout.bean.cunderwrite;

// Bean of one aatransYYYYMM@cunderwrite row: one String per layout field.
public class AatransYYYYMMBean {
	private String policyNo = "";
	private String cardCode = "";
	private String sequence = "";
	private String transDate = "";
	/**
	 * When a card record is overlaid on the table layout, this field receives that card's body as
	 * text.
	 */
	private String dummy = "";

	public static AatransYYYYMMBean newInstance() {
		return new AatransYYYYMMBean();
	}

	public AatransYYYYMMBean copy() {
		AatransYYYYMMBean b = new AatransYYYYMMBean();
		b.policyNo = policyNo;
		b.cardCode = cardCode;
		b.sequence = sequence;
		b.transDate = transDate;
		b.dummy = dummy;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getDummy() {
		return dummy;
	}

	public void setDummy(String dummy) {
		this.dummy = dummy;
	}
}
