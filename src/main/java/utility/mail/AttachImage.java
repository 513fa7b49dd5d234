package utility.mail;

/** The path of an image file to attach to a mail. */
public class AttachImage {

	private String filePath = "";

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(String filePath)
	{
		// Null is stored as "", so getFilePath never returns null.
		this.filePath = filePath == null ? "" : filePath;
	}
}
