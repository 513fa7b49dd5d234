/*
 * Command-line zipper: args[0] is the archive comment, args[1] the archive name, and each later
 * argument a file to add. Names are collected once, without duplicates, and zipFile then writes
 * each one as an entry named by its given name. Names containing '@' are read or written through
 * the Masic streams, and all others as plain files.
 */
package rte.bl.underwrite.report;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import manit.MasicInputStream;
import manit.MasicOutputStream;

public class ReportZip
{
	String zipName = null;
	String comment = null;
	
	public static void main(String[] args)
	{
		try
		{
			ReportZip zip = new ReportZip(args[0],args[1]);
			for (int i=2; i < args.length; i++)
			{
				zip.addItem(args[i]);
			}	
			zip.zipFile();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private ReportZip(String comment, String zipName)
	{
		this(comment); 
		this.zipName = zipName;
	}		
	private ReportZip(String comment)
	{
		this.comment = comment;
		this.vFileName = new Vector();
	}	
	Vector vFileName;
	public void addItem(String fileName)
	{
		if (!vFileName.contains(fileName))
			vFileName.add(fileName);
	}	
	/**
	 * Each entry copies as many bytes as the input's available() reports when opened, in chunks of
	 * at most 1024. For example, 2500 bytes are copied as 1024, 1024 and 452. An end-of-stream
	 * read stops the entry early.
	 */
	public void zipFile() throws Exception
	{
		OutputStream os = getOutputStream();
		ZipOutputStream zos = new ZipOutputStream(os);
		zos.setComment(comment);

		String fName;
		for (int i=0; i< vFileName.size(); i++)
		{
			fName = vFileName.get(i).toString();
			ZipEntry ze = new ZipEntry(fName);
			zos.putNextEntry(ze);
			
			InputStream is = getInputStream(fName);
			long countBytes = is.available();
			int size;
			while (countBytes > 0)
			{	
				size = (int)(countBytes>1024L?1024:countBytes);
				byte[] buf = new byte[size];
				size = is.read(buf);
				if (size < 0)
					break;
				zos.write(buf,0,size);
				countBytes-=size;
			}	
			
			zos.closeEntry();
		}	
		zos.finish();
		zos.close();
	}
	/**
	 * indexOf must be above zero, so a name that starts with '@' is still opened as a plain file.
	 */
	private InputStream getInputStream(String fName) throws Exception
	{
		// names containing '@' refer to Masic files
		if (fName.indexOf("@") > 0)
			return new MasicInputStream(fName);
		else
			return new FileInputStream(fName);
	}		
	/**
	 * Without a zip name, a temp file named "report…zip" is created and its canonical path is kept
	 * in zipName.
	 */
	private OutputStream getOutputStream() throws Exception
	{
		if (this.zipName == null)
		{
			File tmpFile = File.createTempFile("report",".zip");
			this.zipName = tmpFile.getCanonicalPath();
			return new FileOutputStream(tmpFile);
		}
		else
		{
			if (zipName.indexOf("@") >= 0)
				return new MasicOutputStream(zipName);
			else
				return new FileOutputStream(zipName);
		}
	}
}
