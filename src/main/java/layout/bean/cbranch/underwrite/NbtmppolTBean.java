/*
 * Stores the branch and running values of an nbtmppolT@cbranch row as two Strings that start as
 * "". copy makes a new bean holding the same two references, and each setter stores any value it
 * is given, null included.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbtmppolT@cbranch row: one String per layout field.
public class NbtmppolTBean {
	private String branch = "";
	private String running = "";

	public static NbtmppolTBean newInstance() {
		return new NbtmppolTBean();
	}

	public NbtmppolTBean copy() {
		NbtmppolTBean b = new NbtmppolTBean();
		b.branch = branch;
		b.running = running;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
