/*
 * Carries six String fields of a transfercase@cunderwrite row with getters, setters and a copy.
 * Nothing is converted, so yymm and transferDate hold whatever text is set.
 */
package layout.bean.cunderwrite;

// Bean of one transfercase@cunderwrite row: one String per layout field.
public class TransfercaseBean {
	/**
	 * Each field defaults to "". The setters store their argument as given, without trimming or
	 * null checks.
	 */
	private String receiveID = "";
	private String applicationNo = "";
	private String status = "";
	private String yymm = "";
	private String transferID = "";
	private String transferDate = "";

	public static TransfercaseBean newInstance() {
		return new TransfercaseBean();
	}

	/**
	 * All six fields are assigned to the new bean. They are immutable Strings, so the copy can be
	 * changed without touching this one. Any new field needs a line here too.
	 */
	public TransfercaseBean copy() {
		TransfercaseBean b = new TransfercaseBean();
		b.receiveID = receiveID;
		b.applicationNo = applicationNo;
		b.status = status;
		b.yymm = yymm;
		b.transferID = transferID;
		b.transferDate = transferDate;
		return b;
	}

	public String getReceiveID() {
		return receiveID;
	}

	public void setReceiveID(String receiveID) {
		this.receiveID = receiveID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getTransferID() {
		return transferID;
	}

	public void setTransferID(String transferID) {
		this.transferID = transferID;
	}

	public String getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(String transferDate) {
		this.transferDate = transferDate;
	}
}
