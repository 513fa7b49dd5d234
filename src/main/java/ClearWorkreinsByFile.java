/*
 * Deletes, for each application number listed in the file named by the first argument, the
 * matching workreins records and the workname record keyed by that number, printing each record
 * before it is removed.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class ClearWorkreinsByFile
{
	public static void main(String args[])
	{
		Mrecord R = Masic.opens("workreins@cunderwrite");
		Mrecord WN = Masic.opens("workname@cunderwrite");

		try
		{
			FileInputStream fs = new FileInputStream(args[0]);
			byte buffer[] = new byte[fs.available()];
			fs.read(buffer);
			String Record[] = (new String(buffer)).split("\n");
			for(int i=0;i<Record.length;i++)
			{
				String fld[] = Record[i].split(",");
				// Walks forward while applicationNo still equals the line's first field, so only
				// that run of records is removed.
				for(boolean ok = R.great(fld[0]);ok && fld[0].compareTo(R.get("applicationNo")) == 0;ok = R.next())
				{
					System.out.println(R.get("applicationNo") + " " + R.get("referenceNo") + " " + R.get("planCode"));
					R.delete();
					if(WN.equal(R.get("applicationNo")))
						WN.delete();
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Err - " + e.getMessage());
		}

		R.close();
		WN.close();
	}
}
