/*
 * Holds one unitlink_register@unitlink row as eight String fields, each starting as "", read and
 * written through plain getters and setters. copy returns a separate duplicate, and
 * Unitlink_registerRecord converts the bean to and from a Record.
 */
package layout.bean.unitlink;

// Bean of one unitlink_register@unitlink row: one String per layout field.
public class Unitlink_registerBean {
	private String idNo = "";
	private String sequence = "";
	private String saleIllusCode = "";
	private String branchCode = "";
	/**
	 * yymm is kept as text exactly as set; nothing here checks its length or digits, so both ""
	 * and "abcd" are stored.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String bookNo = "";
	private String branchRegister = "";

	public static Unitlink_registerBean newInstance() {
		return new Unitlink_registerBean();
	}

	/**
	 * Every field is assigned across; a field added later but left out here would read "" in the
	 * copy.
	 */
	public Unitlink_registerBean copy() {
		Unitlink_registerBean b = new Unitlink_registerBean();
		b.idNo = idNo;
		b.sequence = sequence;
		b.saleIllusCode = saleIllusCode;
		b.branchCode = branchCode;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.bookNo = bookNo;
		b.branchRegister = branchRegister;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getSaleIllusCode() {
		return saleIllusCode;
	}

	public void setSaleIllusCode(String saleIllusCode) {
		this.saleIllusCode = saleIllusCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getBranchRegister() {
		return branchRegister;
	}

	/**
	 * branchRegister and branchCode are separate fields, and setting one does not change the
	 * other.
	 */
	public void setBranchRegister(String branchRegister) {
		this.branchRegister = branchRegister;
	}
}
