/*
 * Holds seven string values of one row. Each starts empty, setters store whatever they get, and
 * copy returns a separate bean with the same values.
 */
package layout.bean.amlo;

// Bean of one freezelog@amlo row: one String per layout field.
public class FreezelogBean {
	private String seq = "";
	private String type = "";
	private String tranDate = "";
	/**
	 * fileName1 to fileName3 are independent fields; nothing requires them to be filled in order,
	 * and any of them can stay empty.
	 */
	private String fileName1 = "";
	private String fileName2 = "";
	private String fileName3 = "";
	private String status = "";

	public static FreezelogBean newInstance() {
		return new FreezelogBean();
	}

	/**
	 * Copies all seven fields by reference; because String is immutable, the two beans cannot
	 * affect each other.
	 */
	public FreezelogBean copy() {
		FreezelogBean b = new FreezelogBean();
		b.seq = seq;
		b.type = type;
		b.tranDate = tranDate;
		b.fileName1 = fileName1;
		b.fileName2 = fileName2;
		b.fileName3 = fileName3;
		b.status = status;
		return b;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getFileName1() {
		return fileName1;
	}

	public void setFileName1(String fileName1) {
		this.fileName1 = fileName1;
	}

	public String getFileName2() {
		return fileName2;
	}

	public void setFileName2(String fileName2) {
		this.fileName2 = fileName2;
	}

	public String getFileName3() {
		return fileName3;
	}

	/**
	 * Stores the argument unchecked, null included.
	 */
	public void setFileName3(String fileName3) {
		this.fileName3 = fileName3;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
