/*
 * Holds two text values, both defaulting to "", with a static factory, a copy that assigns both
 * fields, and plain getters and setters that store values unchecked.
 */
package layout.bean.reinsurance;

// Bean of one ulip_name@reinsurance row: one String per layout field.
public class Ulip_nameBean {
	private String id_no = "";
	private String name = "";

	public static Ulip_nameBean newInstance() {
		return new Ulip_nameBean();
	}

	public Ulip_nameBean copy() {
		Ulip_nameBean b = new Ulip_nameBean();
		b.id_no = id_no;
		b.name = name;
		return b;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
