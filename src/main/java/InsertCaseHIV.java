/*
 * Counts, per branch, how many applications show a yellow-card underwriting or claim hit, and logs
 * each hit to a text file. The constructor walks the appln file from its first record, or from the
 * key ask, and looks up yellow-card history for each applicant through YCInDetail. It then
 * increments counters on the hiv record keyed by the applicant's branch and inserts or updates
 * that record. The run stops after 5000 applications, so larger files need several runs.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.search.underwrite.yellowcard.YCInDetail;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class InsertCaseHIV 
{
	/**
	 * Counter record for the current branch, holding the app, unw and claim fields; it is
	 * repositioned for every application.
	 */
	Mrecord hiv;
	FileOutputStream fout = null;
	

	InsertCaseHIV(String brn , String start , String ask)
	throws Exception
	{
		int ct = 0;
		// Output file name embeds brn and start, so runs with different start values write
		// separate files.
		fout = new FileOutputStream("/home/oper/file25" + brn+"_"+start + ".txt");
		System.out.println("Input = 25" + brn );
		hiv =CFile.opens("hivquantity"+brn+"@rptcunw");
		
		System.out.println("appln = " + brn);
		Mrecord appln =CFile.opens("appln"+brn+"@cunderwrite");
		boolean ok =false;
		{
			// Only the first character of start is tested: '1' scans from the first record,
			// anything else positions at the exact key ask.
			if (start.charAt(0) == '1')
				ok=appln.first();
			else
			{
				ok=appln.equal(ask);
			}
		}
		System.out.println("boolean ok = " + ok);
		YCInDetail ycd = new YCInDetail();
		Result rs;
		
		while(ok)
		{
			// pr records whether this branch already has a counter row; it decides between insert
			// and update below.
			boolean pr =hiv.equal(appln.get("branch"));
			
			if (!pr)
			{
				hiv.set('0');
				hiv.set("branch",appln.get("branch"));
			}
			// Every application visited is counted in app, whether or not a yellow-card row
			// matches.
			hiv.set("app",M.inc(hiv.get("app")));
			Vector yellowcardtable =new Vector();
			{
				Object[] yct;
				System.out.println("before ClientYC ===="  );
				rs = ycd.execute(new Object[]{Boolean.TRUE,appln.get("idNo")
						,appln.get("firstName")
						,appln.get("lastName")
						,appln.get("birthDate")});
				// On a failed lookup no yellow-card rows are scanned; the hiv counters changed
				// above are still saved and the record is still counted below.
				if (rs.status() !=0)
				{
					System.out.println("status = " + rs.status() + appln.get("applicationNo"));
					yellowcardtable = null;
				}
				else
					yellowcardtable = (Vector) rs.value();
				System.out.println("after ClientYC ===="  );
				if (yellowcardtable != null	&& yellowcardtable.size() !=0)
				{
					int rr =0;
					// rr becomes 1 once a row matches, which ends the scan after that row, so each
					// application adds at most one unw and one claim. Both tests can fire on the
					// same row.
					for(int i=0;i < yellowcardtable.size()
									&& rr ==0;i++)
					{
						yct= (Object[])yellowcardtable.elementAt(i);
						String[] yc =new String[5];
						yc[0] =(String)yct[0];
						yc[1] =(String)yct[1];
						yc[2] =(String)yct[2];
						yc[3] =(String)yct[3];
						yc[4] =(String)yct[4];
						// The first yellow-card test takes columns 4, 2 and 1; a match writes a
						// "u:" line with idNo, name and branch, followed by CR LF.
						if (MiscFnc.yellowCardHIV(yc[4]
										  ,yc[2]
										  ,yc[1]))
						{
							hiv.set("unw",M.inc(hiv.get("unw")));
							rr =1;
							fout.write(M.utos("u:"+appln.get("idNo") 
							+ " "
							+ appln.get("firstName") 
							+ " " 
							+ appln.get("lastName")
							+":"
							+appln.get("branch")));
							fout.write((int)'\r');
							fout.write((int)'\n');
						}
						// The claim test uses column 0 instead of column 4 and writes a "c:" line.
						if (MiscFnc.yelloCardHIVClaim(yc[0]
										,yc[2]
										,yc[1]))
						{
							hiv.set("claim",M.inc(hiv.get("claim")));
							rr =1;
							fout.write(M.utos("c:"+appln.get("idNo") 
							+ " "
							+ appln.get("firstName") 
							+ " " 
							+ appln.get("lastName")
							+":"
							+appln.get("branch")));
							fout.write((int)'\r');
							fout.write((int)'\n');
							
						}
					}
				}
			}
			
			if (!pr)
				hiv.insert();
			else
				hiv.update();
			ct++;
			ok = appln.next();
			// ct is checked after next(), so the applicationNo printed below is that of the first
			// record not yet counted.
			if (ct ==5000)
			{
				System.out.println("=============== END ============= " + brn +"_" + start);
				System.out.println("applicationNo = " + appln.get("applicationNo"));
				break;
			}
		}
		System.out.println("count = " + ct);
		
	}
	/**
	 * Expects three arguments: branch, start flag and starting key. Any exception only prints its
	 * message.
	 */
	public static void main(String[] p)
	{
		try
		{
			new InsertCaseHIV(p[0] ,p[1] ,p[2]);
		}
		catch(Exception e)
		{
			System.out.println("Error = " + e.getMessage());
		}
	}

}
