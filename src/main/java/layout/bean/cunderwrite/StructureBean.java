/*
 * Pairs a subordinate number with a director number for one row, both as text starting empty.
 * Setters replace either one, and copy() returns a separate bean with the same pair.
 */
package layout.bean.cunderwrite;

// Bean of one structure@cunderwrite row: one String per layout field.
public class StructureBean {
	private String subordinateNo = "";
	private String directorNo = "";

	public static StructureBean newInstance() {
		return new StructureBean();
	}

	public StructureBean copy() {
		StructureBean b = new StructureBean();
		b.subordinateNo = subordinateNo;
		b.directorNo = directorNo;
		return b;
	}

	public String getSubordinateNo() {
		return subordinateNo;
	}

	public void setSubordinateNo(String subordinateNo) {
		this.subordinateNo = subordinateNo;
	}

	public String getDirectorNo() {
		return directorNo;
	}

	public void setDirectorNo(String directorNo) {
		this.directorNo = directorNo;
	}
}
