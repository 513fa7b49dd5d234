/*
 * Carries the twenty-seven fields of one payment row as Strings, so amounts, dates and codes
 * travel as text and any arithmetic or date handling happens in callers. Fields start empty,
 * copy() duplicates them into a fresh bean, and each setter overwrites one field with no checks.
 */
package layout.bean.cunderwrite;

// Bean of one payment@cunderwrite row: one String per layout field.
public class PaymentBean {
	/**
	 * Initialised to "" like every other field here, so a bean built with newInstance() returns
	 * empty strings, not null, from each getter.
	 */
	private String cession = "";
	private String submitDate = "";
	/**
	 * Both sequence and seq exist as separate fields, each with its own getter, setter and copy
	 * line, so one never feeds the other.
	 */
	private String sequence = "";
	private String reType = "";
	private String policyNo = "";
	private String dueDate = "";
	private String endDate = "";
	private String period = "";
	/**
	 * The nar...Re, premium and extraPm fields come in Life, Term and Acc triples; each member is
	 * stored and copied independently of the others in its triple.
	 */
	private String narLifeRe = "";
	private String narTermRe = "";
	private String narAccRe = "";
	private String retLife = "";
	private String premiumLife = "";
	private String premiumTerm = "";
	private String premiumAcc = "";
	private String extraPmLife = "";
	private String extraPmTerm = "";
	private String extraPmAcc = "";
	private String status = "";
	private String accountCode = "";
	private String transDate = "";
	private String reserve = "";
	/**
	 * Held as a String like the rest; nothing here checks its length or that it is all digits.
	 */
	private String yyyymm = "";
	private String transactionID = "";
	private String cardCode = "";
	private String seq = "";
	private String benefitType = "";

	/**
	 * Equivalent to new PaymentBean(); it adds no setup beyond the field defaults.
	 */
	public static PaymentBean newInstance() {
		return new PaymentBean();
	}

	/**
	 * Returns a field-by-field copy. The new bean holds the same String references, which is
	 * enough for independence because Strings are immutable and the setters replace references
	 * rather than change them. All 27 fields are listed; a new field must be added here too, or
	 * its copy stays "".
	 */
	public PaymentBean copy() {
		PaymentBean b = new PaymentBean();
		b.cession = cession;
		b.submitDate = submitDate;
		b.sequence = sequence;
		b.reType = reType;
		b.policyNo = policyNo;
		b.dueDate = dueDate;
		b.endDate = endDate;
		b.period = period;
		b.narLifeRe = narLifeRe;
		b.narTermRe = narTermRe;
		b.narAccRe = narAccRe;
		b.retLife = retLife;
		b.premiumLife = premiumLife;
		b.premiumTerm = premiumTerm;
		b.premiumAcc = premiumAcc;
		b.extraPmLife = extraPmLife;
		b.extraPmTerm = extraPmTerm;
		b.extraPmAcc = extraPmAcc;
		b.status = status;
		b.accountCode = accountCode;
		b.transDate = transDate;
		b.reserve = reserve;
		b.yyyymm = yyyymm;
		b.transactionID = transactionID;
		b.cardCode = cardCode;
		b.seq = seq;
		b.benefitType = benefitType;
		return b;
	}

	public String getCession() {
		return cession;
	}

	/**
	 * No null check: setCession(null) makes getCession() return null, which callers comparing with
	 * equals would then have to handle.
	 */
	public void setCession(String cession) {
		this.cession = cession;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getReType() {
		return reType;
	}

	public void setReType(String reType) {
		this.reType = reType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getNarLifeRe() {
		return narLifeRe;
	}

	public void setNarLifeRe(String narLifeRe) {
		this.narLifeRe = narLifeRe;
	}

	public String getNarTermRe() {
		return narTermRe;
	}

	public void setNarTermRe(String narTermRe) {
		this.narTermRe = narTermRe;
	}

	public String getNarAccRe() {
		return narAccRe;
	}

	public void setNarAccRe(String narAccRe) {
		this.narAccRe = narAccRe;
	}

	public String getRetLife() {
		return retLife;
	}

	public void setRetLife(String retLife) {
		this.retLife = retLife;
	}

	public String getPremiumLife() {
		return premiumLife;
	}

	public void setPremiumLife(String premiumLife) {
		this.premiumLife = premiumLife;
	}

	public String getPremiumTerm() {
		return premiumTerm;
	}

	public void setPremiumTerm(String premiumTerm) {
		this.premiumTerm = premiumTerm;
	}

	public String getPremiumAcc() {
		return premiumAcc;
	}

	public void setPremiumAcc(String premiumAcc) {
		this.premiumAcc = premiumAcc;
	}

	public String getExtraPmLife() {
		return extraPmLife;
	}

	public void setExtraPmLife(String extraPmLife) {
		this.extraPmLife = extraPmLife;
	}

	public String getExtraPmTerm() {
		return extraPmTerm;
	}

	public void setExtraPmTerm(String extraPmTerm) {
		this.extraPmTerm = extraPmTerm;
	}

	public String getExtraPmAcc() {
		return extraPmAcc;
	}

	public void setExtraPmAcc(String extraPmAcc) {
		this.extraPmAcc = extraPmAcc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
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

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getBenefitType() {
		return benefitType;
	}

	/**
	 * Like the other setters it only replaces the field and returns nothing, so calls cannot be
	 * chained.
	 */
	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}
}
