/*
 * Holds one policy print queue row as ten Strings, five of them flag fields, with plain accessors.
 * PolicyprintqRecord moves it to and from a Record. Nothing here checks the flag values or the
 * yymm and year text, so any format rule lives with callers.
 */
package layout.bean.cunderwrite;

// Bean of one policyprintq@cunderwrite row: one String per layout field.
public class PolicyprintqBean {
	/**
	 * Every field starts as "". A setter may replace it with null, which the getter then returns.
	 */
	private String policyNo = "";
	private String applicationNo = "";
	private String rpNo = "";
	private String yymm = "";
	private String year = "";
	private String cflag = "";
	private String pflag = "";
	private String tflag = "";
	private String rflag = "";
	private String nflag = "";

	public static PolicyprintqBean newInstance() {
		return new PolicyprintqBean();
	}

	/**
	 * Copies all ten fields into a new bean; sharing immutable Strings is enough to keep the two
	 * independent. New fields must be added here, or the copy keeps "".
	 */
	public PolicyprintqBean copy() {
		PolicyprintqBean b = new PolicyprintqBean();
		b.policyNo = policyNo;
		b.applicationNo = applicationNo;
		b.rpNo = rpNo;
		b.yymm = yymm;
		b.year = year;
		b.cflag = cflag;
		b.pflag = pflag;
		b.tflag = tflag;
		b.rflag = rflag;
		b.nflag = nflag;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getCflag() {
		return cflag;
	}

	public void setCflag(String cflag) {
		this.cflag = cflag;
	}

	public String getPflag() {
		return pflag;
	}

	public void setPflag(String pflag) {
		this.pflag = pflag;
	}

	public String getTflag() {
		return tflag;
	}

	public void setTflag(String tflag) {
		this.tflag = tflag;
	}

	public String getRflag() {
		return rflag;
	}

	public void setRflag(String rflag) {
		this.rflag = rflag;
	}

	public String getNflag() {
		return nflag;
	}

	public void setNflag(String nflag) {
		this.nflag = nflag;
	}
}
