/*
 * Sends one mail built from a Vector whose elements are, in order: sender, receiver Vector,
 * subject, body-line Vector, attachment bytes and attachment file name. The bytes are written to a
 * file under /tmp, which is then attached and sent through PostMan.
 */
package rte.bl.underwrite.report;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import rte.Mrte;

import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.rteutility.PublicRte;

public class SendFileMail extends Mrte {

	public boolean paramOK(Object param) {

			boolean check = true;

			if (!(param instanceof Vector)) {
				check = false;

			}
			return check;

		}

	public Object result(Object param) throws Exception {

		sendMail((Vector)param);
		return null;
	}

	public void sendMail(Vector param)throws Exception
	{
		System.out.println("---------- start "+PublicRte.getRemote());
		TLMail tlmail = new TLMail();
		System.out.println((String)param.elementAt(0));
		tlmail.setSender((String)param.elementAt(0));
		Vector vreceiver = (Vector)param.elementAt(1);
		for(int i = 0; i < vreceiver.size(); i++)
		{
			System.out.println((String)vreceiver.elementAt(i));
			tlmail.addReceiver((String)vreceiver.elementAt(i));
		}
		System.out.println((String)param.elementAt(2));
		tlmail.setSubject((String)param.elementAt(2));
		Vector vbody = (Vector)param.elementAt(3);
		String allbody = "";
		for(int i = 0; i < vbody.size(); i++)
		{
			// Each body line is followed by a space and a newline.
			allbody += (String)vbody.elementAt(i)+" \n";
		}
		tlmail.setContent(allbody);
		System.out.println("Start Attach ");
		byte[] abyte0 = (byte[])param.elementAt(4);
		String  strfile = (String)param.elementAt(5);
		String strpath = "/tmp/"+strfile.trim();
		System.out.println("aname - "+strfile+" "+strpath);
		File afile = new File(strpath);
		// Canonical paths resolve ".." and links, so a name that leads outside /tmp is rejected
		// before anything is written.
		String basePath = new File("/tmp").getCanonicalPath();
		if (!afile.getCanonicalPath().startsWith(basePath + File.separator)) {
			throw new Exception("invalid attachment name : " + strfile);
		}
		FileOutputStream _ios=new FileOutputStream(strpath);
		try {
			_ios.write(abyte0);
		} finally {
			_ios.close();
		}
		tlmail.attachFile(strpath);
		System.out.println("---------- postman");
		PostMan postman = new PostMan();
		postman.sendMail(tlmail);
		postman.close();
	}	
}
