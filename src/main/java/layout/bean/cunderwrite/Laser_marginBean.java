/*
 * Holds one laser_margin row: a branch plus horizontal and vertical values for the odd and even
 * cases, all kept as Strings that start empty. Beans are made with newInstance, filled by setters,
 * and turned into Records by Laser_marginRecord.
 */
package layout.bean.cunderwrite;

// Bean of one laser_margin@cunderwrite row: one String per layout field.
public class Laser_marginBean {
	private String branch = "";
	/**
	 * The four margin values are stored as text, and this class does no parsing or range check on
	 * them.
	 */
	private String oddHorizontal = "";
	private String oddVertical = "";
	private String evenHorizontal = "";
	private String evenVertical = "";

	public static Laser_marginBean newInstance() {
		return new Laser_marginBean();
	}

	/**
	 * Copies all five fields into a new bean, so the two beans can then be changed independently.
	 */
	public Laser_marginBean copy() {
		Laser_marginBean b = new Laser_marginBean();
		b.branch = branch;
		b.oddHorizontal = oddHorizontal;
		b.oddVertical = oddVertical;
		b.evenHorizontal = evenHorizontal;
		b.evenVertical = evenVertical;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getOddHorizontal() {
		return oddHorizontal;
	}

	public void setOddHorizontal(String oddHorizontal) {
		this.oddHorizontal = oddHorizontal;
	}

	public String getOddVertical() {
		return oddVertical;
	}

	public void setOddVertical(String oddVertical) {
		this.oddVertical = oddVertical;
	}

	public String getEvenHorizontal() {
		return evenHorizontal;
	}

	public void setEvenHorizontal(String evenHorizontal) {
		this.evenHorizontal = evenHorizontal;
	}

	public String getEvenVertical() {
		return evenVertical;
	}

	public void setEvenVertical(String evenVertical) {
		this.evenVertical = evenVertical;
	}
}
