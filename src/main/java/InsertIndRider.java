/*
 * For applications in one month whose number starts with any of several prefixes, adds a fixed
 * rider row to the hrid file when the plan is ME or MF and that rider is not already present.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class InsertIndRider {

	public static void main(String[] args)
	{
		String yymm = args[0];
		Mrecord appln =Masic.opens("appln"+yymm+"@cunderwrite"),
			    hrid =Masic.opens("hrid"+yymm+"@cunderwrite");
		String[] a={"A","B","IND","WAP","PHO"};
		String riderType =M.stou("\u00c3\u00be");
		for(int j=0;j < a.length;j++)
		{
			String s = a[j];
			// great positions past the prefix, and the loop runs only while applicationNo still
			// begins with it.
			boolean eq = appln.great(s);
			while(eq && appln.get("applicationNo").startsWith(s))
			{
				// The hrid key is applicationNo followed by riderType, so existing rows are never
				// duplicated.
				if ((appln.get("planCode").trim().compareTo("ME")==0
				     || appln.get("planCode").trim().compareTo("MF")==0)
				    && !hrid.equal(appln.get("applicationNo")+riderType)
				   )
				{
					System.out.print("Insert " + appln.get("applicationNo") + "\r");
					hrid.set('0');
					hrid.set("applicationNo",appln.get("applicationNo"));
					hrid.set("riderType",riderType);
					// Each inserted rider has the same sum, 500, and status N.
					hrid.set("sum" ,"500");
					hrid.set("status","N");
					hrid.insert();
				}
				eq =appln.next();
			}
		}
	}
}
