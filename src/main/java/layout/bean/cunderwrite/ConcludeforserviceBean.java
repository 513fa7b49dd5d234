/*
 * Holds the eleven text values of one row, each starting empty. Besides plain get and set use,
 * ConcludeforserviceRecord calls these setters by reflection. It builds each name as "set" plus
 * the field name with its first letter upper-cased, passing one String. Each setter must keep that
 * name form and parameter type, or a set on the record throws RuntimeException.
 */
package layout.bean.cunderwrite;

// Bean of one concludeforservice@cunderwrite row: one String per layout field.
public class ConcludeforserviceBean {
	private String policyNo = "";
	private String consultDate = "";
	private String riderType = "";
	private String addStatus = "";
	private String em = "";
	private String ep_p = "";
	private String ep_u = "";
	private String extrapremium = "";
	private String year = "";
	private String nonProtectMed = "";
	private String serviceStatus = "";

	public static ConcludeforserviceBean newInstance() {
		return new ConcludeforserviceBean();
	}

	/**
	 * Copies all eleven fields into a new bean; no ConcludeforserviceRecord refers to the copy, so
	 * later record sets reach only the original bean.
	 */
	public ConcludeforserviceBean copy() {
		ConcludeforserviceBean b = new ConcludeforserviceBean();
		b.policyNo = policyNo;
		b.consultDate = consultDate;
		b.riderType = riderType;
		b.addStatus = addStatus;
		b.em = em;
		b.ep_p = ep_p;
		b.ep_u = ep_u;
		b.extrapremium = extrapremium;
		b.year = year;
		b.nonProtectMed = nonProtectMed;
		b.serviceStatus = serviceStatus;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConsultDate() {
		return consultDate;
	}

	public void setConsultDate(String consultDate) {
		this.consultDate = consultDate;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getAddStatus() {
		return addStatus;
	}

	public void setAddStatus(String addStatus) {
		this.addStatus = addStatus;
	}

	public String getEm() {
		return em;
	}

	/**
	 * Under the reflective rule, field "em" becomes "E" plus "m", which gives setEm, the name of
	 * this method.
	 */
	public void setEm(String em) {
		this.em = em;
	}

	public String getEp_p() {
		return ep_p;
	}

	/**
	 * For field "ep_p" the rule gives "setEp_p", so the underscore must stay in this method name.
	 */
	public void setEp_p(String ep_p) {
		this.ep_p = ep_p;
	}

	public String getEp_u() {
		return ep_u;
	}

	public void setEp_u(String ep_u) {
		this.ep_u = ep_u;
	}

	public String getExtrapremium() {
		return extrapremium;
	}

	public void setExtrapremium(String extrapremium) {
		this.extrapremium = extrapremium;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getNonProtectMed() {
		return nonProtectMed;
	}

	public void setNonProtectMed(String nonProtectMed) {
		this.nonProtectMed = nonProtectMed;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}
}
