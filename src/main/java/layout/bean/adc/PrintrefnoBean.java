/*
 * Holds a tlbranch value, a reference number, a print date and an employee ID as Strings that
 * start empty; copy() returns a new bean carrying the same four.
 */
package layout.bean.adc;

// Bean of one printrefno@adc row: one String per layout field.
public class PrintrefnoBean {
	private String tlbranch = "";
	private String refNo = "";
	/**
	 * Text only; the bean holds no time value and checks no format.
	 */
	private String printDate = "";
	private String empID = "";

	public static PrintrefnoBean newInstance() {
		return new PrintrefnoBean();
	}

	/**
	 * The copy stands apart: setting refNo on it leaves this bean's refNo unchanged.
	 */
	public PrintrefnoBean copy() {
		PrintrefnoBean b = new PrintrefnoBean();
		b.tlbranch = tlbranch;
		b.refNo = refNo;
		b.printDate = printDate;
		b.empID = empID;
		return b;
	}

	public String getTlbranch() {
		return tlbranch;
	}

	public void setTlbranch(String tlbranch) {
		this.tlbranch = tlbranch;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getEmpID() {
		return empID;
	}

	public void setEmpID(String empID) {
		this.empID = empID;
	}
}
