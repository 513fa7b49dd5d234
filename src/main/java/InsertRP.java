/*
 * Creates the ordinary-receipt rows in orctrl for applications listed in no0101.txt. For each
 * line, main looks up the application with the prefix S through NewTransactionClient. It passes
 * the application record, master record and the plan, clause and age vectors to updateOrdReceipt.
 * That method computes per-period premiums with CalAppPremium and inserts one receipt row per
 * period up to firstPay, or up to docMedical when that is numeric. getPayPeriod builds each period
 * code, and getPostAdjust supplies the adjustment amounts.
 */
import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.UpdateFromTransaction;

import utility.cfile.TempFile;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.tempfile.TmpRider;

class InsertRP
{

	public static void main(String[] argvs)
	{
		try
		{
			int a=0,b=0;
			NewTransactionClient tr =new NewTransactionClient();
			UpdateFromTransaction ut =new UpdateFromTransaction(true);
			Mrecord lp  =Masic.opens("laser_printqueue@cunderwrite");
			FileInputStream fi = new FileInputStream("no0101.txt");
			// The whole file is read in one read call sized by available(), then split on
			// newlines; lines are trimmed before use.
			byte[] b0 =new byte[fi.available()];
			fi.read(b0);
			String[] sp =(new String(b0)).split("\n");
			for(int zx=0;zx < sp.length;zx++)
			{
				Vector vc =NewTransactionClient.searchByApplicationNo("S"+sp[zx].trim());	
				if (!vc.isEmpty())
				{
					Vector rc =new Vector();
					String reg =(String)vc.elementAt(0);
					Record app =(Record)vc.elementAt(1);
					System.out.println("app = " + app.get("applicationNo"));
					// Vector positions used: 1 the application, 3 the master record, 2 the plan
					// riders, 8 the clauses, 6 the age records.
					updateOrdReceipt(app,(Record)vc.elementAt(3)
							,(Vector)vc.elementAt(2)
							,(Vector)vc.elementAt(8)
							,(Vector)vc.elementAt(6));
				}
			}
			
		}
		catch(Exception e)
		{
			System.out.println("e - " + e.getMessage());
		}
	}
	
	public static void updateOrdReceipt(Record rc ,Record mast
							    ,Vector plan ,Vector claus
							    ,Vector age)
	{
		Mrecord orc;
		Vector vc =new Vector();
		try
		{
			// The yearly orctrl file is named by the first four characters of effectiveDate; if
			// opening it throws, the undated orctrl@receipt is used.
			orc =Masic.opens("orctrl"+rc.get("effectiveDate").substring(0,4)+"@receipt");
		}
		catch(Exception e)
		{
			orc =Masic.opens("orctrl@receipt");
		}
		
		orc.start(0);
		int lifeSum =0;
		Object[] rp =null;
		Vector v0 = new Vector();
		System.out.println(rc==null);
		System.out.println(mast==null);
		System.out.println(plan==null);
		System.out.println(age==null);
		try
		{
			orc.set('0');
			orc.set("submitBranch" ,rc.get("branch"));
			orc.set("policyNo",rc.get("policyNo"));
			{
				String[] premium =null,
						 exPrem =null;
				try
				{
					TempFile tr = TmpRider.tempfile();
					// Each plan rider is paired with the first age record of the same riderType,
					// or with null when none matches.
					for(int i=0;plan !=null && i < plan.size();i++)
					{
						Record rp2 =(Record)plan.elementAt(i);
						Record wrk =null;
						for(int j=0;age !=null && j < age.size();j++)
						{
							wrk =(Record)age.elementAt(j);
							if (rp2.get("riderType").compareTo(wrk.get("riderType")
											    )==0
							 )
							 break;
							wrk =null;
						}
						TmpRider t =new TmpRider();
						t.setRider(rp2,wrk);
						tr.insertRecord(t.copy());
					}
					Record wrk =null;
					
					// The life entry takes the first age record whose riderType matches the
					// two-character pattern given to M.match, or null.
					for(int j=0;age !=null && j < age.size();j++)
					{
						wrk =(Record)age.elementAt(j);
						if (M.match(2,M.stou("??")
								     ,0,wrk.get("riderType")
								     ,0)
						 )
						 break;
						wrk =null;
					}
					TmpRider t =new TmpRider();
					t.setLife(rc,wrk);
					tr.insertRecord(t.copy());
					System.out.println("===== tmpR = "+tr.fileSize());
					
					// CalAppPremium returns arrays of period premium and period extra premium;
					// they are indexed from 0 by period minus one below.
					CalAppPremium cpm =new CalAppPremium(rc,mast,tr.allData() ,claus);
					premium =cpm.getPeriodPremium();
					exPrem =cpm.getPeriodExtra();
				}
				catch(Exception e)
				{
					System.out.println("Err-"+e.getMessage());
				}
				// A null premium only prints a message; the first premium[ff-1] below then throws,
				// and the outer catch reports it.
				if (premium ==null)
				{
					System.out.println("Cannot find premium !!!");
				}
				
				
				
				
				// The record is cleared again, so the earlier submitBranch and policyNo are set
				// afresh.
				orc.set('0');
				orc.set("policyNo" ,rc.get("policyNo"));
			
				orc.set("effectiveDate",rc.get("effectiveDate"));
				orc.set("payDate" ,rc.get("payDate"));
				// Plan TE06 gets statuses E and X; every other plan gets P and N.
				if (rc.get("planCode").compareTo("TE06")==0)
				{
					orc.set("currentStatus" ,"E");
					orc.set("originalStatus" ,"X");
				}
				else
				{
					orc.set("currentStatus" ,"P");
					orc.set("originalStatus" ,"N");
				}
				
				
				orc.set("mode" ,rc.get("mode"));
				orc.set("time" ,"0");
				orc.set("gracePeriod" ," ");
				orc.set("sysDate" ,orc.get("payDate"));
				orc.set("submitNo",rc.get("submitNo"));
	
				orc.set("submitBranch" ,rc.get("branch"));
				orc.set("moneyOk" ,"Y");
				int ff =1;
				System.out.println("firstPay = "+rc.get("firstPay"));
				String firstPeriod =rc.get("firstPay");
				// A non-blank numeric docMedical overrides firstPay as the number of periods to
				// insert.
				if (rc.get("docMedical").trim().length() > 0
												&& M.numeric(rc.get("docMedical"))
				   )
				  firstPeriod =rc.get("docMedical");
				String cn="";
				while(ff <= M.ctoi(firstPeriod))
				{
					String payPeriod= getPayPeriod(rc.get("mode")
										,M.setlen(M.itoc(ff)
												,3));
					// rpNo is the application's rpNo from index 4 onward followed by the
					// four-character period code.
					orc.set("rpNo"
								,rc.get("rpNo").substring(4)
								+payPeriod);
					orc.set("payPeriod" ,payPeriod);
					String []vbl =getPostAdjust("O",rc.get("policyNo")
								 ,rc.get("firstPay"));
					System.out.println("PremiumAtPeriod - "+rc.get("policyNo")
								+" "+premium[ff-1]
								+" "+vbl[0]
								+" "+vbl[1]
								);
					// Premium stores the period premium minus both adjustments, width 9; extraPrem
					// subtracts only the second adjustment, width 8. Since getPostAdjust returns
					// zeros, both are stored unchanged.
					cn=M.addnum(vbl[0],vbl[1]) ;
					orc.set("premium" ,M.setlen(M.subnum(premium[ff-1]
									,cn)
								 ,9)
							);
					orc.set("extraPrem" ,M.setlen(M.subnum(exPrem[ff-1]
									,vbl[1])
								 ,8)
							);
					System.out.println("pd = " + orc.get("payPeriod") + " " + orc.get("premium") + " " + orc.get("extraPrem"));
					// A failed insert is printed, and the loop still moves on to the next period.
					if (!orc.insert())
					{
						System.out.println("Insert Ord receipt Fail= "
															+orc.get("policyNo")
															+orc.get("payPeriod")
															);
					}
					ff ++;
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Module insert receipt - "+e.getMessage());
		}
	}
	

	/**
	 * Converts a one-based period count n into a two-part code: b counts full cycles of mode plus
	 * one, and c is the position within the cycle. Mode digit 0 means 12 per cycle, 9 means 1, and
	 * any other digit is its own value. Example: mode "2", n "003" gives c 1, 2, then wraps to 1
	 * with b 2, so the code is b and c each padded by M.setlen to 2.
	 */
	static public String getPayPeriod(String rc ,String n)
	{
		int sign =M.ctoi(rc);
		int mode =(sign==0?12
				   			: sign ==9 ? 1
				   					   				: sign
				   		   			);
		int a=M.ctoi(n);
		int b =1,c=0;
		for(int i=1;i <= a;i++)
		{
			c++;
			if (c > mode)
			{
				c =1;
				b++;
			}
		}
		return M.setlen(M.itoc(b),2)+M.setlen(M.itoc(c),2);
	}
    /**
     * Ignores all three arguments and returns a new array of two "0" strings each time.
     */
    static public String[] getPostAdjust(String aa , String policyNo
    				      ,String firstPeriod)
    {
        String[] v =new String[]{"0","0"};
        return v;
    }

}
