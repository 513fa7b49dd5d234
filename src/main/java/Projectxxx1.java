/*
 * Works in two passes joined by dmcond.txt. The String-argument constructor writes one line per
 * dmmaster policy that starts with '9' and whose plan is neither a DM PA nor a DM IND plan. The
 * no-argument constructor, which is the one main runs, reads that file and fetches each policy's
 * payment condition records through SearchMaster. It then totals cases and amounts per payDate
 * month, split by payFlag, and prints one line per month. dmcond.txt must already exist when main
 * runs.
 */
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import service.service.SearchMaster;

import utility.cfile.TempFile;

class Projectxxx1
{
	public static void main(String[] argv)
	{
		new Projectxxx1();
	}

	Projectxxx1(String t)
	{
		try
		{
			FileOutputStream wfs = new FileOutputStream("dmcond.txt");
			Mrecord in = Masic.opens("dmmaster@cunderwrite");
			for(boolean found = in.first(); found; found = in.next())
			{
				if(in.get("policyNo").charAt(0) != '9' || PlanType.isDMPAPlan(in.get("planCode")) || PlanType.isDMINDPlan(in.get("planCode"))) continue;
				wfs.write((in.get("policyNo")+"\n").getBytes());
			}
			in.close();
		} catch(Exception o) { System.out.println("e : "+o.getMessage()); }
	}

	Projectxxx1()
	{
		try
		{
			// The month key is six characters, the first six of payDate; the counters are five
			// wide and the amounts twelve.
			TempFile temp = new TempFile(new String[] { "month","totCase","deposit","got","totAmtCond","totAmtDep","totAmtGotCond" },new int[] { 6,5,5,5,12,12,12 });
			temp.setNoOfKey(1);
			temp.setKey(0,new String[] { "month" });
			int i = 0;
			FileInputStream rfs = new FileInputStream("dmcond.txt");
			// The whole file is read in one call into a buffer sized by available().
			byte[] buf = new byte[rfs.available()];
			rfs.read(buf);
			String[] str = new String(buf).split("\n");
			for(i = 0; i < str.length; i++)
			{
				String s = str[i].trim();
				SearchMaster.searchServiceMaster("O",s);
				// searchPaycond takes no policy number, and here it is called straight after
				// searchServiceMaster for the same policy.
				Vector vect = SearchMaster.searchPaycond();
				System.out.println("polNo = "+s+" "+vect.size());
				if(vect.isEmpty()) continue;
				int j = 0;
				for(j = 0; j < vect.size(); j++)
				{
					Record r = (Record) vect.elementAt(j);
					if(temp.equal(r.get("payDate").substring(0,6)) == true)
					{
						temp.set("totCase",M.inc(temp.get("totCase")));
						temp.set("totAmtCond",M.addnum(temp.get("totAmtCond"),r.get("amount")));
						// payFlag '2' counts as a deposit and anything else as got; totCase and
						// totAmtCond include both, so totCase equals deposit plus got.
						if(r.get("payFlag").charAt(0) == '2')
						{
							temp.set("deposit",M.inc(temp.get("deposit")));
							temp.set("totAmtDep",M.addnum(temp.get("totAmtDep"),r.get("amount")));
						}
						else
						{
							temp.set("got",M.inc(temp.get("got")));
							temp.set("totAmtGotCond",M.addnum(temp.get("totAmtGotCond"),r.get("amount")));
						}
						temp.update();
					}
					else
					{
						temp.newRecord();
						// The record is initialised with '0' before fields are set, so the counter
						// and amount of the branch not taken are not left unset.
						temp.initRecord('0');
						temp.set("month",r.get("payDate").substring(0,6));
						temp.set("totCase","00001");
						temp.set("totAmtCond",r.get("amount"));
						if(r.get("payFlag").charAt(0) == '2')
						{
							temp.set("deposit","00001");
							temp.set("totAmtDep",r.get("amount"));
						}
						else
						{
							temp.set("got","00001");
							temp.set("totAmtGotCond",r.get("amount"));
						}
						temp.add();
					}
				}
			}
			for(boolean more = temp.first(); more; more = temp.next())
			{
				System.out.println(temp.get("month")+" "+temp.get("totCase")+" "+temp.get("deposit")+" "+temp.get("got")+" "+temp.get("totAmtCond")+" "+temp.get("totAmtDep")+" "+temp.get("totAmtGotCond"));
			}
		} catch(Exception e) { System.out.println("Error - "+e.getMessage()); }
	}
}
