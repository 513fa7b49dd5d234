/*
 * Carries one insured@glife row as thirteen text fields behind plain getters and setters. Values
 * such as effdate, polyear and periodno are stored as the strings given, and nothing here
 * compares, orders or parses them. Accessor names keep the underscores of fields such as
 * fcl_limit, endors_ptype and install_date, giving getFcl_limit and setInstall_date.
 */
package layout.bean.glife;

// Bean of one insured@glife row: one String per layout field.
public class InsuredBean {
	/**
	 * Every field starts as an empty string, so a getter returns null only after its setter was
	 * passed null.
	 */
	private String polno = "";
	private String polyear = "";
	private String effdate = "";
	private String expdate = "";
	private String paymode = "";
	private String fcl_limit = "";
	private String reinsurance = "";
	private String endors_ptype = "";
	private String endorsno = "";
	private String instalseq = "";
	private String endorsdate = "";
	private String periodno = "";
	private String install_date = "";

	/**
	 * Same as new InsuredBean(), offered as a static factory.
	 */
	public static InsuredBean newInstance() {
		return new InsuredBean();
	}

	/**
	 * Copies all thirteen fields by reference into a new bean, which keeps the two independent
	 * because strings are immutable. A field added later must also be listed here, or copies carry
	 * its empty default.
	 */
	public InsuredBean copy() {
		InsuredBean b = new InsuredBean();
		b.polno = polno;
		b.polyear = polyear;
		b.effdate = effdate;
		b.expdate = expdate;
		b.paymode = paymode;
		b.fcl_limit = fcl_limit;
		b.reinsurance = reinsurance;
		b.endors_ptype = endors_ptype;
		b.endorsno = endorsno;
		b.instalseq = instalseq;
		b.endorsdate = endorsdate;
		b.periodno = periodno;
		b.install_date = install_date;
		return b;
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

	public String getEffdate() {
		return effdate;
	}

	public void setEffdate(String effdate) {
		this.effdate = effdate;
	}

	public String getExpdate() {
		return expdate;
	}

	public void setExpdate(String expdate) {
		this.expdate = expdate;
	}

	public String getPaymode() {
		return paymode;
	}

	public void setPaymode(String paymode) {
		this.paymode = paymode;
	}

	public String getFcl_limit() {
		return fcl_limit;
	}

	public void setFcl_limit(String fcl_limit) {
		this.fcl_limit = fcl_limit;
	}

	public String getReinsurance() {
		return reinsurance;
	}

	public void setReinsurance(String reinsurance) {
		this.reinsurance = reinsurance;
	}

	public String getEndors_ptype() {
		return endors_ptype;
	}

	public void setEndors_ptype(String endors_ptype) {
		this.endors_ptype = endors_ptype;
	}

	public String getEndorsno() {
		return endorsno;
	}

	public void setEndorsno(String endorsno) {
		this.endorsno = endorsno;
	}

	public String getInstalseq() {
		return instalseq;
	}

	public void setInstalseq(String instalseq) {
		this.instalseq = instalseq;
	}

	public String getEndorsdate() {
		return endorsdate;
	}

	public void setEndorsdate(String endorsdate) {
		this.endorsdate = endorsdate;
	}

	public String getPeriodno() {
		return periodno;
	}

	public void setPeriodno(String periodno) {
		this.periodno = periodno;
	}

	public String getInstall_date() {
		return install_date;
	}

	public void setInstall_date(String install_date) {
		this.install_date = install_date;
	}
}
