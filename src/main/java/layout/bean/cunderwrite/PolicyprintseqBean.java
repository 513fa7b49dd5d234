/*
 * Holds one policy print sequence row as four Strings, and PolicyprintseqRecord converts it
 * through BeanRecord. seq, printDate and startDate stay as text, so ordering seq values as Strings
 * puts "10" before "9".
 */
package layout.bean.cunderwrite;

// Bean of one policyprintseq@cunderwrite row: one String per layout field.
public class PolicyprintseqBean {
	private String policyNo = "";
	private String seq = "";
	private String printDate = "";
	private String startDate = "";

	public static PolicyprintseqBean newInstance() {
		return new PolicyprintseqBean();
	}

	/**
	 * Copies all four fields into a new bean; immutable Strings make the copy independent of the
	 * original.
	 */
	public PolicyprintseqBean copy() {
		PolicyprintseqBean b = new PolicyprintseqBean();
		b.policyNo = policyNo;
		b.seq = seq;
		b.printDate = printDate;
		b.startDate = startDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
