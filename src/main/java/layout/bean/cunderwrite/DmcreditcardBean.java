/*
 * Nine text fields, all initialised to "", with getters and setters that store whatever they
 * receive, null included, without checking, trimming or converting it. newInstance does nothing
 * beyond calling the constructor.
 */
package layout.bean.cunderwrite;

// Bean of one dmcreditcard@cunderwrite row: one String per layout field.
public class DmcreditcardBean {
	/**
	 * Every field is a plain String, so requestDate and expiryDate keep whatever format the caller
	 * supplies, and nothing here compares them or checks that one comes before the other.
	 */
	private String policyNo = "";
	private String creditNo = "";
	private String requestDate = "";
	private String expiryDate = "";
	private String ownerName = "";
	private String cardType = "";
	private String bankCode = "";
	private String reserve = "";
	private String useFlag = "";

	public static DmcreditcardBean newInstance() {
		return new DmcreditcardBean();
	}

	/**
	 * Copies all nine fields one by one into a new bean. The copy then changes independently,
	 * because setters replace the String reference rather than altering shared text. A field left
	 * off this list comes back as "" in every copy.
	 */
	public DmcreditcardBean copy() {
		DmcreditcardBean b = new DmcreditcardBean();
		b.policyNo = policyNo;
		b.creditNo = creditNo;
		b.requestDate = requestDate;
		b.expiryDate = expiryDate;
		b.ownerName = ownerName;
		b.cardType = cardType;
		b.bankCode = bankCode;
		b.reserve = reserve;
		b.useFlag = useFlag;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
}
