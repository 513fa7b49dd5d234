/*
 * Keeps the eight text values of one endorsetransYYYYMM row in a mutable object that callers fill
 * through setters and read through getters. newInstance and the constructor both give a blank
 * bean. copy gives a separate bean holding the same values. EndorsetransYYYYMMRecord turns this
 * bean into a Record and back.
 */
package layout.bean.groupreinsurance;

// Bean of one endorsetransYYYYMM@groupreinsurance row: one String per layout field.
public class EndorsetransYYYYMMBean {
	/**
	 * Every field starts as "", so each getter on a fresh bean returns empty text rather than
	 * null. Only a setter given null can make a getter return null, because no setter checks its
	 * argument.
	 */
	private String endorseNo = "";
	private String transactionID = "";
	private String cardCode = "";
	private String effDate = "";
	private String endDate = "";
	private String polno = "";
	private String polyear = "";
	private String benefitPlan = "";

	public static EndorsetransYYYYMMBean newInstance() {
		return new EndorsetransYYYYMMBean();
	}

	/**
	 * Copies all eight fields one by one into a new bean. Strings are immutable, so a later setter
	 * call on either bean leaves the other unchanged. A field added to the class must also be
	 * added here, or copies keep "" for it.
	 */
	public EndorsetransYYYYMMBean copy() {
		EndorsetransYYYYMMBean b = new EndorsetransYYYYMMBean();
		b.endorseNo = endorseNo;
		b.transactionID = transactionID;
		b.cardCode = cardCode;
		b.effDate = effDate;
		b.endDate = endDate;
		b.polno = polno;
		b.polyear = polyear;
		b.benefitPlan = benefitPlan;
		return b;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getEffDate() {
		return effDate;
	}

	public void setEffDate(String effDate) {
		this.effDate = effDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
	}

	public String getBenefitPlan() {
		return benefitPlan;
	}

	public void setBenefitPlan(String benefitPlan) {
		this.benefitPlan = benefitPlan;
	}
}
