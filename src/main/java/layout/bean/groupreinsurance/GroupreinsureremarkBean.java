/*
 * Keeps polno, seq and remark of one groupreinsureremark row as text, each starting as "" and
 * changed only through its setter.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinsureremark@groupreinsurance row: one String per layout field.
public class GroupreinsureremarkBean {
	private String polno = "";
	private String seq = "";
	private String remark = "";

	public static GroupreinsureremarkBean newInstance() {
		return new GroupreinsureremarkBean();
	}

	/**
	 * Copies all three fields into a new bean that can be changed without touching this one.
	 */
	public GroupreinsureremarkBean copy() {
		GroupreinsureremarkBean b = new GroupreinsureremarkBean();
		b.polno = polno;
		b.seq = seq;
		b.remark = remark;
		return b;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
