/*
 * Four-field String bean for one hdcard_process@cunderwrite row, converted to and from a Record by
 * Hdcard_processRecord. Each field starts as "".
 */
package layout.bean.cunderwrite;

// Bean of one hdcard_process@cunderwrite row: one String per layout field.
public class Hdcard_processBean {
	/**
	 * Sequence number is text, so ordering beans by it with String comparison puts "10" before
	 * "9".
	 */
	private String sequenceNo = "";
	private String processID = "";
	private String processDate = "";
	private String employeeName = "";

	public static Hdcard_processBean newInstance() {
		return new Hdcard_processBean();
	}

	/**
	 * Copies the four fields; because String is immutable, setters on the copy leave this bean
	 * unchanged.
	 */
	public Hdcard_processBean copy() {
		Hdcard_processBean b = new Hdcard_processBean();
		b.sequenceNo = sequenceNo;
		b.processID = processID;
		b.processDate = processDate;
		b.employeeName = employeeName;
		return b;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getProcessID() {
		return processID;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public String getProcessDate() {
		return processDate;
	}

	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
