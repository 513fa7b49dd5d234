package manit;

import java.io.*;

/**
 * Stand-in for the Masic framework's byte stream writing a named store file ("name@schema"):
 * the bytes go to <masic.data>/<schema>/<name> as they are.
 */
public class MasicOutputStream extends FileOutputStream
{
	String name;

	public MasicOutputStream(String name) throws IOException
	{
		super(open(name));
		this.name = name;
	}

	static File open(String name)
	{
		File f = Masic.rawFile(name);
		f.getParentFile().mkdirs();
		return f;
	}

	public String name()
	{
		return name;
	}
}
