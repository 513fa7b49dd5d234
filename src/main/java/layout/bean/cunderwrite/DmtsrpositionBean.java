/*
 * Holds one dmtsrposition@cunderwrite row as four Strings, positionCode, abbEngName, positionName
 * and positionEngName, each starting empty, with accessors, a static factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrposition@cunderwrite row: one String per layout field.
public class DmtsrpositionBean {
	/**
	 * DmtsrstructBean and DmtsrhistorystructBean also have a field named positionCode, but nothing
	 * in these classes links the beans to one another.
	 */
	private String positionCode = "";
	private String abbEngName = "";
	private String positionName = "";
	private String positionEngName = "";

	public static DmtsrpositionBean newInstance() {
		return new DmtsrpositionBean();
	}

	/**
	 * Copies all four fields into a new bean that stays independent of this one.
	 */
	public DmtsrpositionBean copy() {
		DmtsrpositionBean b = new DmtsrpositionBean();
		b.positionCode = positionCode;
		b.abbEngName = abbEngName;
		b.positionName = positionName;
		b.positionEngName = positionEngName;
		return b;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getAbbEngName() {
		return abbEngName;
	}

	public void setAbbEngName(String abbEngName) {
		this.abbEngName = abbEngName;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getPositionEngName() {
		return positionEngName;
	}

	public void setPositionEngName(String positionEngName) {
		this.positionEngName = positionEngName;
	}
}
