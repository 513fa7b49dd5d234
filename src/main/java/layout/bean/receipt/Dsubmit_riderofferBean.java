/*
 * Holds the three text fields of a dsubmit_rideroffer row; newInstance and copy give fresh beans,
 * and the setters fill them before Dsubmit_riderofferRecord converts them.
 */
package layout.bean.receipt;

// Bean of one dsubmit_rideroffer@receipt row: one String per layout field.
public class Dsubmit_riderofferBean {
	private String sysDate = "";
	private String rpNo = "";
	private String printEndorse = "";

	public static Dsubmit_riderofferBean newInstance() {
		return new Dsubmit_riderofferBean();
	}

	/**
	 * Builds an independent bean field by field. A field added to the class but left out here
	 * would come back as the empty string in the copy.
	 */
	public Dsubmit_riderofferBean copy() {
		Dsubmit_riderofferBean b = new Dsubmit_riderofferBean();
		b.sysDate = sysDate;
		b.rpNo = rpNo;
		b.printEndorse = printEndorse;
		return b;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPrintEndorse() {
		return printEndorse;
	}

	public void setPrintEndorse(String printEndorse) {
		this.printEndorse = printEndorse;
	}
}
