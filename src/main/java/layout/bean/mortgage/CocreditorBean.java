/*
 * Holds the twelve text fields of one cocreditor row as a mutable value object. Fields start as ""
 * and are set without checks. copy() duplicates every field. CocreditorRecord converts instances
 * to and from Record.
 */
package layout.bean.mortgage;

// Bean of one cocreditor@mortgage row: one String per layout field.
public class CocreditorBean {
	private String policyNo = "";
	/**
	 * appNo and applicationNo are two distinct fields; setting one leaves the other unchanged.
	 */
	private String appNo = "";
	private String idNo = "";
	/**
	 * seq is text, so a numeric order of co-creditor rows requires parsing; compared as strings,
	 * "10" comes before "2".
	 */
	private String seq = "";
	private String birthDate = "";
	private String firstName = "";
	private String lastName = "";
	private String sum = "";
	private String coIdNo = "";
	private String applicationNo = "";
	private String reqDate = "";
	private String reserve = "";

	public static CocreditorBean newInstance() {
		return new CocreditorBean();
	}

	/**
	 * Copies all twelve fields; immutable strings make shared references safe for independence.
	 * New fields must be added here too.
	 */
	public CocreditorBean copy() {
		CocreditorBean b = new CocreditorBean();
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.idNo = idNo;
		b.seq = seq;
		b.birthDate = birthDate;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sum = sum;
		b.coIdNo = coIdNo;
		b.applicationNo = applicationNo;
		b.reqDate = reqDate;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getCoIdNo() {
		return coIdNo;
	}

	public void setCoIdNo(String coIdNo) {
		this.coIdNo = coIdNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
