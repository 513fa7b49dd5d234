package layout.bean.mstlogfile;

// Bean of one filename@mstlogfile row: one String per layout field.
public class FilenameBean {
	private String filename = "";

	public static FilenameBean newInstance() {
		return new FilenameBean();
	}

	/**
	 * Shares the immutable String, so the copy is independent of later setFilename calls.
	 */
	public FilenameBean copy() {
		FilenameBean b = new FilenameBean();
		b.filename = filename;
		return b;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
