/*
 * Reads dataYellowInfo.txt, one key:code pair per line, and for each key found in yellowinfo sets
 * healthCode to the code and updates the record. Keys not found are skipped. A failed update
 * throws with a fixed message followed by yptr, which main prints, and this stops the remaining
 * lines.
 */
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class DataYellowInfo
{
	public DataYellowInfo()
		throws Exception
	{
		RandomAccessFile random = new RandomAccessFile("dataYellowInfo.txt","r");
		Mrecord yellowinfo = CFile.opens("yellowinfo@cunderwrite");
		String data = random.readLine();
		while(data != null)
		{
			String fld[] = data.split(":");
			if(yellowinfo.equal(fld[0]))
			{
				yellowinfo.set("healthCode",fld[1]);
				if(!yellowinfo.update())
					throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ") + yellowinfo.get("yptr"));
			}
			data = random.readLine();
		}
	}
	public static void main(String args[])
	{
		try
		{
			DataYellowInfo obj = new DataYellowInfo();
		}
		catch(Exception e)
		{
			System.out.println("ERROR : " + e.getMessage());
		}
	}
}
