package manit;

import java.io.*;

/**
 * Stand-in for the Masic framework's byte stream reading a named store file ("name@schema"):
 * the bytes of <masic.data>/<schema>/<name>, or, for a table, its records as fixed-width
 * TIS-620 bytes one after another.
 */
public class MasicInputStream extends InputStream
{
	InputStream in;
	String name;

	public MasicInputStream(String name) throws IOException
	{
		this.name = name;
		File f = Masic.rawFile(name);
		if (f.isFile())
			in = new FileInputStream(f);
		else if (Masic.fileStatus(name) == 2) {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			Mrecord r = Masic.opens(name);
			for (boolean b = r.first(); b; b = r.next())
				o.write(r.getBytes());
			r.close();
			in = new ByteArrayInputStream(o.toByteArray());
		} else
			throw new FileNotFoundException(name);
	}

	public String name()
	{
		return name;
	}

	public int read() throws IOException
	{
		return in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		return in.read(b, off, len);
	}

	public int available() throws IOException
	{
		return in.available();
	}

	public void close() throws IOException
	{
		in.close();
	}
}
