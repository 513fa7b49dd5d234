/*
 * Holds four text values of one row, each starting as an empty string; copy duplicates all four
 * into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one jobconditionseq@cunderwrite row: one String per layout field.
public class JobconditionseqBean {
	private String idNo = "";
	private String seq = "";
	private String workDate = "";
	/**
	 * yyyymm is text; nothing here checks its length or that it is numeric.
	 */
	private String yyyymm = "";

	public static JobconditionseqBean newInstance() {
		return new JobconditionseqBean();
	}

	/**
	 * Sharing String references is enough because strings are immutable.
	 */
	public JobconditionseqBean copy() {
		JobconditionseqBean b = new JobconditionseqBean();
		b.idNo = idNo;
		b.seq = seq;
		b.workDate = workDate;
		b.yyyymm = yyyymm;
		return b;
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

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}
}
