/*
 * Eleven-field String bean for one glacc@cunderwrite row, used with GlaccRecord to build or read a
 * Record. Every field starts as "", so getters on a new bean never return null, and no setter
 * checks or converts its argument. Amount and fee are plain text, so any sum or comparison needs
 * the caller to parse them first.
 */
package layout.bean.cunderwrite;

// Bean of one glacc@cunderwrite row: one String per layout field.
public class GlaccBean {
	private String paymentType = "";
	private String transactionDate = "";
	private String seqNo = "";
	private String policyType = "";
	private String premiumType = "";
	/**
	 * Kept as a String, so comparing two amounts with compareTo orders them as text: "9" sorts
	 * after "10".
	 */
	private String amount = "";
	private String fee = "";
	private String docDate = "";
	private String docNo = "";
	private String accode = "";
	private String partCode = "";

	public static GlaccBean newInstance() {
		return new GlaccBean();
	}

	/**
	 * Copies all eleven fields into a fresh bean; any field added later must be added here as
	 * well.
	 */
	public GlaccBean copy() {
		GlaccBean b = new GlaccBean();
		b.paymentType = paymentType;
		b.transactionDate = transactionDate;
		b.seqNo = seqNo;
		b.policyType = policyType;
		b.premiumType = premiumType;
		b.amount = amount;
		b.fee = fee;
		b.docDate = docDate;
		b.docNo = docNo;
		b.accode = accode;
		b.partCode = partCode;
		return b;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPremiumType() {
		return premiumType;
	}

	public void setPremiumType(String premiumType) {
		this.premiumType = premiumType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getDocDate() {
		return docDate;
	}

	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getAccode() {
		return accode;
	}

	public void setAccode(String accode) {
		this.accode = accode;
	}

	public String getPartCode() {
		return partCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}
}
