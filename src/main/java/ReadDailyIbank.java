/*
 * Totals policies of plans BI01, BE01 and BW01 by branch and plan over the months from st through
 * ft, then writes the totals to /tmp/dailyIbank.txt. readDaily filters each monthly daily file,
 * follows the policy to its origin seller and that seller's parent structure record, and
 * accumulates count, sum and premium in a TempFile keyed on branch code plus plan. writeData then
 * lists the TempFile. Both methods share fout and buff, so writeData relies on readDaily having
 * opened the stream and written the header.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ReadDailyIbank
{
	public static void main(String[] args)
	{
		// Expects two arguments, a start and an end date; only their first six characters, the
		// month, are used.
		new ReadDailyIbank(args[0], args[1]) ;
	}
	// ------------------------------------------------
	ReadDailyIbank(String st, String ft)
	{
		readDaily(st, ft) ;
	}
	// ------------------------------------------------
	Mrecord nbapp , dis , ord ;
	FileOutputStream fout ;
	String buff ;
	
	public void readDaily(String st, String ft)
	{
		try
		{
			System.out.println("st : " + st) ;
			System.out.println("ft : " + ft) ;
			fout = new FileOutputStream("/tmp/dailyIbank.txt") ;
			buff = "tempPolicyNo:Name" ;
			fout.write(M.utos(buff)) ;
			fout.write((char) 13) ;
			fout.write((char) 10) ;
			
			String yyyymm = st.substring(0,6) ;			
			String yymmdd = st.substring(6) ;

			nbapp = Masic.opens("nbapplication@cbranch") ;
			nbapp.start(3) ;
			dis = Masic.opens("distributor@cunderwrite") ;
			ord = Masic.opens("ordmast@mstpolicy") ;
			// These widths fix the field sizes: branch code 3, branch name 50, plan 4, count 3,
			// sum and premium 10 each.
			TempFile temp = new TempFile(new String[]{"branchCode","branchName","planCode","count","sum","premium"},
										 new int[]{3,50,4,3,10,10});
			temp.setNoOfKey(1) ;
			// The single key joins branchCode and planCode, which is why temp.equal below is given
			// the three-character branch code concatenated with the plan.
			temp.setKey(0, new String[]{"branchCode", "planCode"}) ;
						
	        while(M.cmps(yyyymm,ft.substring(0,6)) <= 0)
    		{
        	  	Mrecord daily = Masic.opens("daily" + yyyymm + "@cunderwrite") ;    	  	
        	  	System.out.println("yyyymm : " + yyyymm) ;
        	  	boolean bt = daily.first() ;
		      	String policyNo = "0" ;
				String branchCode = "", branchName = "", planCode = "", count1 = "001", sum = "", premium = "";
				String keepPlanCode = "", biPlanCode = "", beiPlanCode = "", bewPlanCode = "", filename = "";
		      	while(bt)
		      	{
        	  	  policyNo = daily.get("policyNo") ;
        	  	  if(daily.get("planCode").compareTo("BI01") == 0 ||
						daily.get("planCode").compareTo("BE01") == 0 ||
						daily.get("planCode").compareTo("BW01") == 0 )
        	  	  {
					// Effective dates are compared as strings against a fixed cutoff, and only
					// dates on or after it are counted.
					if(M.cmps(daily.get("effectiveDate"),"25590101") >= 0)
					{
						policyNo = daily.get("policyNo") ;			  	
						planCode = daily.get("planCode") ;
						sum = daily.get("lifeSum") ;
						premium = daily.get("lifePremium") ;
						if(ord.equal(policyNo))
						{
							// Only policies whose first status character is 'I' are counted.
							if(ord.get("policyStatus1").charAt(0) == 'I')
							{
			        	  	  	if(nbapp.equal(policyNo))
			        	  	  	{
			        	  	    	String salesID = nbapp.get("originSalesID") ;
			        	  	    	// The index must be reset to 0 on every row because the parent
			        	  	    	// lookup below switches dis to index 3.
			        	  	    	dis.start(0) ;
			        	  	    	if(dis.equal(salesID))
			        	  	    	{
			        	  	        	branchCode = dis.get("parentStrID") ;
			        	  	        	// Characters 6 to 8 of the parent structure ID become the
			        	  	        	// three-character branch code stored in the TempFile.
			        	  	        	filename = dis.get("parentStrID").substring(6,9) ;	        	  	        	
			       						dis.start(3) ;
	          							if(dis.equal(branchCode))
			        	  	        	{
	          								System.out.println("policyNo " + daily.get("policyNo") + " " + filename + " " + dis.get("firstName") + " " + planCode + " " + sum + " " + premium) ;
	          								// An existing branch-plan row gets its count
	          								// incremented and sum and premium added; otherwise a
	          								// new row starts at count "001", matching the count
	          								// width of 3.
	          								if(temp.equal(filename + planCode))
	  	          							{
	  	            							temp.set("branchCode",filename) ;
  	  	            							temp.set("branchName",M.stou(dis.get("firstName"))) ;
	  	            							temp.set("planCode",planCode) ;
	  	            							temp.set("count",M.inc(temp.get("count"))) ;
	  	            							temp.set("sum",M.addnum(sum,temp.get("sum"))) ;
  	  	            							temp.set("premium",M.addnum(premium,temp.get("premium"))) ;
  	            								temp.update() ;
  	          								}
  	          								else
  	          								{
  	          									temp.newRecord() ;
  	          									temp.initRecord('0') ;
  	          									temp.set("branchCode",filename) ;
  	          									temp.set("branchName",M.stou(dis.get("firstName"))) ;
  	          									temp.set("planCode",planCode) ;
  	          									temp.set("count",count1) ;
  	          									temp.set("sum",sum) ;
  	          									temp.set("premium",premium) ;
  	          									temp.add() ;
  	          								}
			        	  	        	}
			        	  	    	}	
			        			}
							}
						}						
					}
        	  	  }			
				  bt = daily.next() ;		   		         
	      		}
        	  	yyyymm = DateInfo.nextMonth(yyyymm) ;
    		}
	        // Runs only when the month loop finishes; an exception anywhere above skips it,
	        // leaving just the header in the file.
	        writeData(temp) ;    	      	  
		} catch(Exception e) { System.out.println("ERROR : " + e.getMessage()); }
	}
	// ------------------------------------------------
	public void writeData(TempFile temp)
	{
		System.out.println("writeDate ") ;
		try
		{
			boolean bt = temp.first() ;
			while(bt)
			{
				System.out.println("BRANCH === " + temp.get("branchCode")) ;
				System.out.println("BRANCH === " + temp.get("branchName")) ;
				System.out.println("BRANCH === " + temp.get("planCode")) ;
				System.out.println("BRANCH === " + temp.get("count")) ;
				System.out.println("BRANCH === " + temp.get("sum")) ;
				System.out.println("BRANCH === " + temp.get("premium")) ;
				System.out.println("-----------------------------------------------") ;
				buff = temp.get("branchCode") + ":" + temp.get("branchName") + ":" + temp.get("planCode")+ ":" + temp.get("count")+ ":" + temp.get("sum")+ ":" + temp.get("premium") ;
				// Each line ends with CR and LF, matching the header line.
				fout.write(M.utos(buff)) ;
				fout.write((char) 13) ;
				fout.write((char) 10) ;
				bt = temp.next() ;
			}
		}catch(Exception e){ System.out.println("ERROR");}		
	}
}
// ----------------------------------------------------------------
