/*
 * Holds the thirteen fields of one orspYYMM@cclaim row as Strings, each starting as "" so an unset
 * field reads as empty text rather than null. OrspYYMMRecord passes this bean to
 * BeanRecord.toRecord under the layout name orspYYMM@cclaim and casts BeanRecord.toBean results
 * back to this class. Setters store whatever they receive, null included, with no parsing or
 * checks, so dates, rbDay and payments all stay text.
 */
package layout.bean.cclaim;

// Bean of one orspYYMM@cclaim row: one String per layout field.
public class OrspYYMMBean {
	private String policyNo = "";
	private String accidentDate = "";
	private String receiveDate = "";
	private String rbDay = "";
	private String riderType = "";
	/**
	 * The eight payment fields from here down are plain text; to total them a caller must parse
	 * each one, and an unset one is "" rather than "0".
	 */
	private String rbPayment = "";
	private String gePayment = "";
	private String sfPayment = "";
	private String orPayment = "";
	private String ansPayment = "";
	private String eaPayment = "";
	private String xlPayment = "";
	private String dvPayment = "";

	/**
	 * Works the same as the no-argument constructor: it returns a bean whose thirteen fields are
	 * all "".
	 */
	public static OrspYYMMBean newInstance() {
		return new OrspYYMMBean();
	}

	/**
	 * This method must list every field, because a field left out here stays "" in the copy. Since
	 * Strings are immutable, copying a bean whose rbDay is "3" and then calling setRbDay("5") on
	 * the copy leaves the original at "3".
	 */
	public OrspYYMMBean copy() {
		OrspYYMMBean b = new OrspYYMMBean();
		b.policyNo = policyNo;
		b.accidentDate = accidentDate;
		b.receiveDate = receiveDate;
		b.rbDay = rbDay;
		b.riderType = riderType;
		b.rbPayment = rbPayment;
		b.gePayment = gePayment;
		b.sfPayment = sfPayment;
		b.orPayment = orPayment;
		b.ansPayment = ansPayment;
		b.eaPayment = eaPayment;
		b.xlPayment = xlPayment;
		b.dvPayment = dvPayment;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getRbDay() {
		return rbDay;
	}

	public void setRbDay(String rbDay) {
		this.rbDay = rbDay;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRbPayment() {
		return rbPayment;
	}

	public void setRbPayment(String rbPayment) {
		this.rbPayment = rbPayment;
	}

	public String getGePayment() {
		return gePayment;
	}

	public void setGePayment(String gePayment) {
		this.gePayment = gePayment;
	}

	public String getSfPayment() {
		return sfPayment;
	}

	public void setSfPayment(String sfPayment) {
		this.sfPayment = sfPayment;
	}

	public String getOrPayment() {
		return orPayment;
	}

	public void setOrPayment(String orPayment) {
		this.orPayment = orPayment;
	}

	public String getAnsPayment() {
		return ansPayment;
	}

	public void setAnsPayment(String ansPayment) {
		this.ansPayment = ansPayment;
	}

	public String getEaPayment() {
		return eaPayment;
	}

	public void setEaPayment(String eaPayment) {
		this.eaPayment = eaPayment;
	}

	public String getXlPayment() {
		return xlPayment;
	}

	public void setXlPayment(String xlPayment) {
		this.xlPayment = xlPayment;
	}

	public String getDvPayment() {
		return dvPayment;
	}

	public void setDvPayment(String dvPayment) {
		this.dvPayment = dvPayment;
	}
}
