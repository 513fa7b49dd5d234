/*
 * Copies the key:code lines of dataYellowInfo.txt into dataYellowInfo2.txt, ending each with CR LF
 * and grouping them by code in the order of compare. Lines with any other code are left out.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;

import utility.cfile.CFile;

public class DataYellowInfo2
{
	public DataYellowInfo2()
		throws Exception
	{
		FileOutputStream fileOutPut = new FileOutputStream("dataYellowInfo2.txt");
		RandomAccessFile random = new RandomAccessFile("dataYellowInfo.txt","r");
		CFile.opens("yellowinfo@cunderwrite");
		// Output is grouped by code in this order.
		String compare[] = {"*","D","W","H","C","None","NONE"};
		for(int i=0;i<compare.length;i++)
		{
			// read the input again from the start for each code
			random.seek(0);
			String data = random.readLine();
			while(data != null)
			{
				String fld[] = data.split(":");
				// equals is case-sensitive, so "None" and "NONE" form separate groups and "none"
				// is dropped; a line without a colon throws at fld[1].
				if(fld[1].equals(compare[i]))
				{
					fileOutPut.write(M.utos(fld[0] + ":" + fld[1]));
					fileOutPut.write(13);
					fileOutPut.write(10);
				}
				data = random.readLine();
			}	
		}
	}
	public static void main(String args[])
	{
		try
		{
			DataYellowInfo2 obj = new DataYellowInfo2();
		}
		catch(Exception e)
		{
			System.out.println("ERROR : " + e.getMessage());
		}
	}
}
