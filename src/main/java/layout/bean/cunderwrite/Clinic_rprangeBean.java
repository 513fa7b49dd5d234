/*
 * Holds four text fields named use, min, max and current, each starting empty, with a factory, a
 * copy method and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_rprange@cunderwrite row: one String per layout field.
public class Clinic_rprangeBean {
	private String use = "";
	/**
	 * min, max and current are plain strings; the bean does not compare them, so current can be
	 * set outside min to max.
	 */
	private String min = "";
	private String max = "";
	private String current = "";

	public static Clinic_rprangeBean newInstance() {
		return new Clinic_rprangeBean();
	}

	public Clinic_rprangeBean copy() {
		Clinic_rprangeBean b = new Clinic_rprangeBean();
		b.use = use;
		b.min = min;
		b.max = max;
		b.current = current;
		return b;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}
}
