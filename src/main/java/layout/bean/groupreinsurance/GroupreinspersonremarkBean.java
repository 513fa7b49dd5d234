/*
 * Keeps polno, personid, personType, seq, personSequence and remark of one groupreinspersonremark
 * row as text, all starting empty and set only through the setters. copy gives a separate bean
 * carrying the same six values.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinspersonremark@groupreinsurance row: one String per layout field.
public class GroupreinspersonremarkBean {
	private String polno = "";
	private String personid = "";
	private String personType = "";
	/**
	 * seq is kept as text, and nothing here parses or increments it, so its numbering is up to the
	 * code that sets it.
	 */
	private String seq = "";
	private String personSequence = "";
	private String remark = "";

	public static GroupreinspersonremarkBean newInstance() {
		return new GroupreinspersonremarkBean();
	}

	/**
	 * Copies all six fields, so the copy can be changed without affecting this bean.
	 */
	public GroupreinspersonremarkBean copy() {
		GroupreinspersonremarkBean b = new GroupreinspersonremarkBean();
		b.polno = polno;
		b.personid = personid;
		b.personType = personType;
		b.seq = seq;
		b.personSequence = personSequence;
		b.remark = remark;
		return b;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getPersonid() {
		return personid;
	}

	public void setPersonid(String personid) {
		this.personid = personid;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPersonSequence() {
		return personSequence;
	}

	public void setPersonSequence(String personSequence) {
		this.personSequence = personSequence;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
