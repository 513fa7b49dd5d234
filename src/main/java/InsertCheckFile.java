import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class InsertCheckFile
{

	public static void main(String[]  p)
	{
		try
		{
			FileInputStream fi = new FileInputStream(p[0]);
			Mrecord chkf =Masic.opens("checkfile@dmapp");
			byte[] b =new byte[fi.available()];
			fi.read(b);
			// Each line is one policy number; trimming removes the '\r' left by CRLF files and
			// stray spaces, and numbers already present are skipped so reruns add no duplicates.
			String[] as =(new String(b)).split("\n");
			for(int i=0;i < as.length;i++)
				if (!chkf.equal(as[i].trim()))
				{
					chkf.set("policyNo",as[i].trim());
					chkf.insert();
				}
		}
		catch(Exception e)
		{
		}
	}
}
