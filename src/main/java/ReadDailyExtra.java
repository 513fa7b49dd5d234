/*
 * Builds a colon-separated extra-premium report in TP.txt by walking the monthly daily
 * underwriting files from the month of st through the month of ft. For each daily row of the
 * listed WX and WY plans that has matching extra and nbapplication records, readDaily joins
 * application, policy, address and sales-structure data. It calls setTP for a rate and an amount,
 * and findWhichRegion with getName for the seller's B, D and G levels. The planCode field must be
 * set before setTP runs because sumUnit reads it, and applicationNo is carried between rows only
 * for trace output.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class ReadDailyExtra
{
	public static void main(String[] args)
	{
		new ReadDailyExtra() ;
	}
	// ---------------------------------------------
	ReadDailyExtra()
	{
		readDaily() ;
	}
	// ---------------------------------------------
	String st = "25571001" ;
	/**
	 * st and ft bound the run, but only their first six characters, the month part, are compared,
	 * so the day part never filters rows.
	 */
	String ft = "25580713" ;
	/**
	 * Shared record handles: daily, extra and appln are reopened per month or per row, while oname
	 * and sname are reopened by every getName call.
	 */
	Mrecord daily , extra , appln , ps , oname , sname ;
	String planCode = "" , applicationNo = "" ;
	public void readDaily()
	{
		String yymm = "" ;
		try
		{
			System.out.println("st : " + st) ;
			System.out.println("ft : " + ft) ;
		    FileOutputStream strm = new FileOutputStream("TP.txt") ;
			String yyyymm = st.substring(0,6) ;			
			String yymmdd = st.substring(6) ;
		    Mrecord ordmast = Masic.opens("ordmast@mstpolicy") ;
		    Mrecord address = Masic.opens("address@mstperson") ;
		    Mrecord nbapp = Masic.opens("nbapplication@cbranch") ;
		    // Index 3 is selected once here and is the index every later nbapp.equal(policyNo)
		    // lookup goes through.
		    nbapp.start(3);
		    Mrecord s = Masic.opens("person@sales") ;
	        // Months are compared as six-character strings and advanced with DateInfo.nextMonth at
	        // the end of each pass, so a start month later than the end month runs no pass.
	        while(M.cmps(yyyymm,ft.substring(0,6)) <= 0)
    		{
        	  	daily = Masic.opens("daily" + yyyymm + "@cunderwrite") ;
        	  	System.out.println("yyyymm : " + yyyymm) ;
        	  	int i = 0 ;
        	  	boolean bt = daily.first() ;
		      	// These values are reset at the start of each record, so a row whose lookup fails
		      	// leaves its lifeSum, mode, address or effDate empty.
		      	String effDate = "" , mode = "" , lifeSum = "" , contactAddor[] = {"",""} ;
		      	while(bt)
		      	{		      	
		        	String policyNo = daily.get("policyNo") ;
		        	effDate = "" ; mode = "" ; lifeSum = "" ; contactAddor = new String[] {"",""} ;
		        	yymm = daily.get("yymm") ;
		        	// Skips rows where M.itis(yymm,'0') holds or yymm is shorter than four
		        	// characters, since the extra and appln file names below are built from yymm.
		        	if(!M.itis(yymm,'0') && yymm.trim().length() >= 4)
		        	{
		          		// Both files are reopened for every qualifying row and are named by the
		          		// application's own month, not by the month of the daily file being read.
		          		extra = Masic.opens("extra" + yymm + "@cunderwrite") ;
		          		appln = Masic.opens("appln" + yymm + "@cunderwrite") ;
		          		if(daily.get("planCode").compareTo("WX01") == 0 ||
		          			 daily.get("planCode").compareTo("WX05") == 0 ||
		          			 daily.get("planCode").compareTo("WX10") == 0 ||
		           			 daily.get("planCode").compareTo("WX20") == 0 ||
		           			 daily.get("planCode").compareTo("WX60") == 0 ||
		           			 daily.get("planCode").compareTo("WX99") == 0 ||
		          			 daily.get("planCode").compareTo("WY01") == 0 ||	
		          			 daily.get("planCode").compareTo("WY05") == 0 ||			 
		          			 daily.get("planCode").compareTo("WY10") == 0 ||
		           			 daily.get("planCode").compareTo("WY20") == 0 ||
		           			 daily.get("planCode").compareTo("WY60") == 0 ||
		           			 daily.get("planCode").compareTo("WY99") == 0)
		          		{
		          			// When no application row matches, lifeSum and mode stay empty and the
		          			// applicationNo field keeps the previous row's value, which only
		          			// affects setTP's trace line.
		          			if(appln.equal(daily.get("applicationNo")))
		          			{
		            			lifeSum = appln.get("lifeSum") ;
		            			mode = appln.get("mode") ;
		            			applicationNo = appln.get("applicationNo") ;
		          			}
		          			// The extra file is keyed on the application number followed by a
		          			// fixed suffix; rows without such an extra record produce no output.
		          			if(extra.equal(daily.get("applicationNo") + M.stou("\u00b7\u00be")))
		          			{
	            				if(ordmast.equal(policyNo))
	              				{
	                				// The address is found through the policy's contactAddressID
	                				// and split into two lines, which are later written joined
	                				// with no separator.
	                				if(address.equal(ordmast.get("contactAddressID")))
	                  					contactAddor = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
	                				effDate = DateInfo.formatDate(1,ordmast.get("effectiveDate")) ;
	                				System.out.println("effDate" + effDate) ;
	                			}
	              				// Output is written only inside this branch, so a row also needs
	              				// an nbapplication record for its policy number; the policy and
	              				// address lookups above are optional.
	              				if(nbapp.equal(policyNo))
	              				{
	                				String disMenID = nbapp.get("salesID") ;
	                				System.out.println("salesID " + disMenID)   ;
	                				String[] disAll = findWhichRegion(disMenID) ;  
	                	   			System.out.println("structural  " + disAll[0].trim()) ;
	                	   			System.out.println("structural  " + disAll[1].trim()) ;
	                	   			System.out.println("structural  " + disAll[2].trim()) ;
	                	   			System.out.println("structural  " + disAll[3].trim()) ;
	                	   			System.out.println("structural  " + disAll[4].trim()) ;
	                	   			System.out.println("structural  " + disAll[5].trim()) ;
	                			   	// Must precede setTP: sumUnit inside setTP picks its scaling
	                			   	// from this field, not from its planType argument.
	                			   	planCode = daily.get("planCode") ;
		              				System.out.println("DATA === " + daily.get("applicationNo") + " " + yymm + "  " + daily.get("planCode") + "  " + policyNo + extra.get("riderType") + "  " + extra.get("EpFromEm") ) ;
		              				// b[0] is the rate chosen by age band and plan column, and
		              				// b[1] is the truncated amount; both go into the output line
		              				// after the extra-premium fields.
		              				String[] b = setTP(daily.get("age"),daily.get("planCode"),lifeSum,extra.get("EmRate"),mode) ;
		              				System.out.println(" DATA setTP : " + b[0] + ":" + b[1]) ;
	                    			// Field order is application, policy, plan, rider type, age,
	                    			// EpFromEm, extra premium, rate, amount, insured name,
	                    			// address, effective date, mode, branch and the six
	                    			// sales-structure values, with a trailing colon before the
	                    			// newline.
	                    			strm.write(M.utos( daily.get("applicationNo") + ":" +
	                    					policyNo + ":" +
	                    					daily.get("planCode") + ":" +
	                    					extra.get("riderType") + ":" +
	                    					daily.get("age") + ":" +
	                    					extra.get("EpFromEm") + ":" +
	                    					extra.get("extraPremium") + ":" +
	                    					   b[0] + ":" +
	                    					   b[1] + ":" +
	                    					daily.get("insuredName") + ":" +
	                    					contactAddor[0] + contactAddor[1] + ":" +
	                    					effDate + ":" +
	                    					mode + ":" + 
	                    					daily.get("branch") + ":" +
				     			   		   disAll[0] + ":" +
				     			   		   disAll[1] + ":" +
				     			   		   disAll[2] + ":" +
				     			   		   disAll[3] + ":" +
				     			   		   disAll[4] + ":" +
				     			   		   disAll[5] + ":" +
	      								   "\n")) ;
	              				}
		          			}
		        		}
		        	}
		        	bt = daily.next() ;		   		         
	      		}
	     		yyyymm = DateInfo.nextMonth(yyyymm) ;	    	      		     
    		}    	      	  
		} catch(Exception e) { System.out.println("ERROR : " + e.getMessage()); }
	}
	/**
	 * Picks a rate from volRate by age band and plan column, scales lifeSum through sumUnit, and
	 * multiplies it by the rate and by emRate minus one, then by the mode factor. It returns the
	 * rate and the truncated result; when isZero reports emRate as zero, the amount starts from
	 * "0.0" whatever lifeSum is.
	 */
	public String[] setTP(String age , String planType , String lifeSum , String emRate , String mode)
	{
		String result[] = {"",""} ;
		System.out.println("=== setTP === " + applicationNo + ":" + planType + ":" + lifeSum + ":" + emRate + ":" + mode) ;
		String volRate[][] =
		{
			{ "0.6","1.2"},
			{ "1.0","1.6"},
			{ "1.5","2.0"},
			{ "2.3","3.3"},
			{ "3.8","4.6"},
		}	;	
		String age2d[] = {"0","30","41","46","51"} ;
		// factor indexed by payment mode
		String multiByEm[] = {"0.09","1.00","0.52","0.00","0.27"} ;
		int b = 0 ;
		// Stops at the first threshold the age is below, so b - 1 is the band: an age of 35 passes
		// 0 and 30, stops at 41 with b = 2, and selects row {"1.0","1.6"}.
		for(;b < age2d.length;b++)
	  		if(M.cmps(age,age2d[b]) < 0)
	    		break ;
	  	// Column 0 is used for plans PlanType.isRateTPPlan accepts, and column 1 for all others.
	  	int c = PlanType.isRateTPPlan(planType)?0:1 ;
	  	System.out.println("=== " + volRate[b-1] + " === " + c) ;
	  	String middleBoard = volRate[b-1][c] ;	  	
      	String truncData ;
	  	lifeSum = sumUnit(lifeSum) ;
	  	String mulResult = M.multiply(lifeSum,middleBoard,1) ;	  	  
	  	System.out.println("=== " + lifeSum + ":" + middleBoard + "=" + mulResult) ;
	  	// The factor is emRate minus one, so an emRate of 1.5 multiplies the rate product by 0.5.
	  	String mulResultTDM = isZero(emRate)?"0.0":M.multiply(mulResult,M.subnum(emRate,"1",1),1) ;
	  	System.out.println("amount = " + mulResultTDM + " " + multiByEm[M.ctoi(mode)]) ;
      	System.out.println(" trunc --> " + M.multiply(mulResultTDM,multiByEm[M.ctoi(mode)],2)) ;
      	// The product computed with last argument 3 is the one truncated and returned; the one
      	// with 2 above is only printed.
      	truncData = M.multiply(mulResultTDM,multiByEm[M.ctoi(mode)],3) ;
      	truncData = truncate(truncData) ;
	  	result[0] = middleBoard ;
	  	result[1] = truncData ;
	  	return result ;
	}
	// ------------------------------------------------------------------
	private String truncate(String str)
	{
		System.out.println("trunc " + str) ;
		// Without a decimal point the value is returned as is; otherwise M.rshift is given the
		// count of characters from the point to the end, e.g. 4 for "123.456".
		int a1 = str.indexOf(".") ;
		if(a1 < 0)
	  		return str ;
    	return M.rshift(str,str.length() - a1,'0') ;
	}
    /**
     * Shifts lifeSum with M.rshift by 4 positions for ThanaPitak plans and by 3 otherwise, testing
     * the planCode field set by readDaily rather than a parameter.
     */
    private String sumUnit(String st)
    {
	//** UNIT	
	  if(PlanType.isThanaPitak(planCode))
	    return M.rshift(st,4,'0') ;
      else
	    return M.rshift(st,3,'0') ;
	}	

	/**
	 * The decimal point is dropped with M.undot before the M.itis test, so a value such as "0.00"
	 * is checked as its digits alone.
	 */
	private boolean isZero(String input)
	{
		input = M.undot(input) ;
		return M.itis(input,'0') ;
	}
	//-----------------------------------------------------------
    String[] findWhichRegion(String disMenID) throws Exception  
 	{
   		// Returns six slots: the B, D and G level strids at 0, 2 and 4, with their holders' names
   		// at 1, 3 and 5; a slot stays empty when no node of that letter is met.
   		System.out.println("===== findWhichRegion =====") ;
   		Mrecord struct = CFile.opens("struct@sales");
   		struct.start(1);
   		String arrayRegion[] =
     	{
       		""     ,
       		""     ,
       		""     ,
       		""     ,
       		""     ,
       		""
    	} ;
   		// Used as the start strid when the seller has no row on index 1.
   		String lastStrid = "00000" ;
   		boolean bool = struct.equal(disMenID);
   		// Scans the seller's rows on index 1 until a strid starting with B or A; if none matches,
   		// the strid of the seller's last row is used.
   		while(bool && M.cmps(disMenID,struct.get("salesID")) == 0 )
   		{
     		System.out.println("99999999") ;
     		lastStrid = struct.get("strid") ;
     		if(struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0) == 'A')
       			break ;
     		bool = struct.next() ;
   		}   
   		disMenID = lastStrid ;
   		// Index 0 is looked up by strid; each pass handles one node and then moves to its
   		// parentStrid, so the walk climbs the structure until a parent lookup fails.
   		struct.start(0);
   		bool = struct.equal(disMenID) ;
    	System.out.println("BOOLEAN bok " + bool + " " + disMenID) ;
   		while(bool)
   		{
     		System.out.println("55555555555555") ;
     		if(struct.get("strid").charAt(0) == 'B')
     		{
       			arrayRegion[0]  = struct.get("strid");
       			arrayRegion[1] = getName(struct.get("salesID"));
     		}
     		else if(struct.get("strid").charAt(0) == 'D')
     		{
       			arrayRegion[2] = struct.get("strid");
       			arrayRegion[3] = getName(struct.get("salesID"));
		    }
	        else if(struct.get("strid").charAt(0) == 'G')
	        {
	        	arrayRegion[4] = struct.get("strid");
				arrayRegion[5] = getName(struct.get("salesID"));
		    }	    	
	    	bool = struct.equal(struct.get("parentStrid"));
	   	}
	   	return arrayRegion;
	}
	// ------------------------------------------------------------------------
	String getName(String str) 
	{
    	// Both name files are reopened on every call; the current name file wins, oldname is tried
    	// only when it has no row, and an unknown ID yields an empty string.
    	sname = Masic.opens("name@sales") ;
		sname.start(1) ;
		oname = Masic.opens("oldname@sales") ;
		oname.start(1) ;
		String personName = "" ;
    	if(sname.equal(str))
    	  personName = sname.get("firstName") + " " + sname.get("lastName") ;
    	else if(oname.equal(str))
      	  personName = oname.get("firstName") + " " + oname.get("lastName") ;	
    	return personName ;
	}
}
