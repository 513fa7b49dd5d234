/*
 * Sends one stored e-mail and records that it was sent. The e-mail ID selects the emailmain row,
 * and the method throws if there is none. The message gets that row's sender, subject and single
 * receiver plus a fixed body. Each emailattach row with the same ID is copied from its stored file
 * into a .pdf under /tmp/mail<id> and attached. After PostMan sends the mail, the send date, the
 * time and "Y" are written back to the main row, so a failure anywhere earlier leaves that row
 * untouched.
 */
package rte.bl.underwrite.mail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.MasicInputStream;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.support.DateInfo;

public class MailGen extends Mrte 
{
	public boolean paramOK(Object o) 
	{
		return (o instanceof String);
	}

	public Object result(Object o) throws Exception 
	{
		String id = o.toString();
		Mrecord dbMain, dbAttach;
		
		dbMain = CFile.opens("testmail", "emailmain");
		dbAttach = CFile.opens("testmail", "emailattach");
	
		if (!dbMain.equal(id))	throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3 e-mail " + id));
		
		TLMail mail = new TLMail();
		mail.setSender(dbMain.get("sender"));
		mail.setSubject(dbMain.get("subject"));
		mail.addReceiver(dbMain.get("receiver"));
		mail.setContent("Dear Applicant");

		Vector v = new Vector();				

		// One folder per e-mail ID; an existing folder and any files of the same name in it are
		// reused or overwritten.
		File folder = new File("/tmp/mail" + id);
		folder.mkdirs();
		String folderPath = folder.getCanonicalPath() + File.separator;
		
		// Attachments are ordered by emailID; the loop stops at the first row whose emailID
		// differs.
		boolean flag = dbAttach.great(id);
		while(flag && dbAttach.get("emailID").compareTo(id) == 0)
		{
			String fileName = dbAttach.get("fileDescription").trim();
			// The stored attachment's name is built from the e-mail ID followed by the row's
			// sequence.
			String cfileID = "emailfile" + id + dbAttach.get("sequence") + "@testmail";
			
			File out_file = new File(folder, fileName  + ".pdf");
			// A description such as "../x" resolves outside the folder and makes the whole send
			// fail before any mail goes out.
			if (!out_file.getCanonicalPath().startsWith(folderPath))
				throw new Exception("Invalid attachment file name " + fileName);
			MasicInputStream in = new MasicInputStream(cfileID);
			try
			{
				FileOutputStream out = new FileOutputStream(out_file);
				try
				{
					// Reads only what available() reports in one call; the streams are closed after the copy.
					byte[] b = new byte[in.available()];
					in.read(b);
					out.write(b);
				}
				finally
				{
					out.close();
				}
			}
			finally
			{
				in.close();
			}
		
			v.add(out_file);			
			mail.attachFile(out_file.getCanonicalPath());
			flag = dbAttach.next();
		}
		PostMan stock = new PostMan();
		stock.sendMail(mail);
		stock.close();

		String today = DateInfo.sysDate();
		String timeNow = DateInfo.unformatTime(DateInfo.sysTime(6));

		dbMain.set("sendDate", today);
		dbMain.set("sendTime", timeNow);
		dbMain.set("sendResult", "Y");

		// Runs only after sendMail returns, so sendResult "Y" is written only once sending has not
		// thrown.
		CFile.update(dbMain);

		return Boolean.TRUE;
	}
}
