/*
 * Holds five fields of one banktemprp@cimb row as Strings that start empty. The field names
 * tempPolicyNo and tempRpNo also appear in LinkPaymentBean, and tempPolicyNo in BanktransferBean,
 * but no code here links those beans.
 */
package layout.bean.cimb;

// Bean of one banktemprp@cimb row: one String per layout field.
public class BanktemprpBean {
	private String tempRpNo = "";
	private String printDate = "";
	private String bankBranch = "";
	private String tempPolicyNo = "";
	private String printEmpID = "";

	public static BanktemprpBean newInstance() {
		return new BanktemprpBean();
	}

	/**
	 * Copies all five fields; because Strings are immutable, a later setPrintDate on the copy
	 * leaves the original's printDate unchanged.
	 */
	public BanktemprpBean copy() {
		BanktemprpBean b = new BanktemprpBean();
		b.tempRpNo = tempRpNo;
		b.printDate = printDate;
		b.bankBranch = bankBranch;
		b.tempPolicyNo = tempPolicyNo;
		b.printEmpID = printEmpID;
		return b;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPrintEmpID() {
		return printEmpID;
	}

	public void setPrintEmpID(String printEmpID) {
		this.printEmpID = printEmpID;
	}
}
