/*
 * Scans every workreins record and then every reinsure record. Where birthDate starts with "25",
 * it subtracts 543 from the four-digit year, saves the record, and prints the old and new values.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class DOBRe
{
	public static void main(String args[])
	{
		Mrecord R = Masic.opens("workreins@cunderwrite");
		Mrecord RR = Masic.opens("reinsure@cunderwrite");

		System.out.println("DOBRe");
		int c = 0;
		for(boolean ok = R.first();ok;ok = R.next())
		{
			// For example, birthDate "25300115" gives 2530 - 543 = 1987, so it becomes "19870115".
			if(R.get("birthDate").substring(0,2).compareTo("25") == 0 || R.get("birthDate").substring(0,2).compareTo("25") == 0)
			{
				// take 543 off the year part of the birth date
				String date = M.subnum(R.get("birthDate").substring(0,4),"543") + R.get("birthDate").substring(4);
				System.out.println(R.get("birthDate") + " " + date);
				R.set("birthDate",date);
				R.update();
			}
			c++;
			if((c % 1000) == 0)
				System.out.println("c workreins = " + c);
		}
		for(boolean ok = RR.first();ok;ok = RR.next())
		{
			if(RR.get("birthDate").substring(0,2).compareTo("25") == 0 || RR.get("birthDate").substring(0,2).compareTo("25") == 0)
			{
				String date = M.subnum(RR.get("birthDate").substring(0,4),"543") + RR.get("birthDate").substring(4);
				System.out.println(RR.get("birthDate") + " " + date);
				RR.set("birthDate",date);
				RR.update();
			}
			// c is not reset between the loops, so the reinsure progress lines continue from the
			// workreins count, one every 1000 records.
			c++;
			if((c % 1000) == 0)
				System.out.println("c reinsure = " + c);
		}
		System.exit(0);
	}
}
