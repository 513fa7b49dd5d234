/*
 * Counts personal-accident policies per branch over the months of the st and ft fields and writes
 * branch:name:total lines to dailyPA_12.csv. readDaily keeps the counts in a TempFile keyed by
 * branch and then calls writeData, which writes to the strm stream that readDaily opened.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ReadDailyPA
{
	public static void main(String[] args)
	{
		new ReadDailyPA() ;
	}
	// ------------------------------------------------------
    ReadDailyPA()
    {
		readDaily();
    }
    // ------------------------------------------------------
    String st = "25571201" , ft = "25571231" ;
	TempFile temp ;
	FileOutputStream strm ;
	public void readDaily()
	{
		try
		{
			temp = new TempFile(new String[]{"branch","branchName","total"},new int[]{3,30,6}) ;
			temp.setNoOfKey(1);
			temp.setKey(0,new String[]{"branch"}) ;
			System.out.println("st : " + st);
			System.out.println("ft : " + ft);
			strm = new FileOutputStream("dailyPA_12.csv") ;
			String yyyymm = st.substring(0,6) ;
			String yymmdd = st.substring(6);
	        Mrecord brafile = Masic.opens("brafile@commontable") ;
	        while(M.cmps(yyyymm,ft.substring(0,6)) <= 0)
    		{
        	 	Mrecord daily = Masic.opens("daily" + yyyymm + "@cunderwrite") ;
        	 	System.out.println("yyyymm : " + yyyymm) ;
        	 	int i = 0 ;
        	 	boolean bt = daily.first();
		      	String policyNo = "0" ;
		      	while(bt)
		      	{
		            policyNo = daily.get("policyNo") ;
        	  	  	// Rows of policy type R are excluded along with non-PA plans.
        	  	  	if(PlanType.isPAPlan(daily.get("planCode")) &&
        	  	  	   (daily.get("policyType").compareTo("R") != 0))
        	  	  	{
					    // Branches absent from brafile are not counted in the TempFile, though
					    // they still add to i.
					    if(brafile.equal(daily.get("branch")))
				 	    {
				 			if(temp.equal(daily.get("branch")))
  	  	  	    	    	{
								temp.set("total",M.inc(temp.get("total"))) ;
			            		temp.update() ;        	
			      	    	}
  	  	  	    			else
  	  	  	    			{
                    			temp.newRecord() ;
                    			temp.initRecord('0') ;
	 	                    	temp.set("branch",daily.get("branch")) ;
	 				        	temp.set("branchName",brafile.get("branchName")) ;
	 		                	// A new branch starts at "000001", six characters to match the
	 		                	// total field width.
	 		                	temp.set("total","000001") ;
	                    		temp.add() ;     
	                    	}       		
				 	    }	
					 	i++;
        	  	  	}            	        
		      	  	bt = daily.next() ;		   		         
	      		}
	      		System.out.println("COUNT " + i) ;
	     		yyyymm = DateInfo.nextMonth(yyyymm) ;	    	      		     
    		 }  
	      	 writeData(temp);	  
		} catch(Exception e) { System.out.println("ERROR : " + e.getMessage()) ; }		
	}
	// ------------------------------------------------------	
	public void writeData(TempFile temp)
	{
		try
		{
			boolean bt = temp.first() ;
			while(bt)
			{
				// total passes through M.edits before it is written.
				strm.write(M.utos(temp.get("branch") + ":" + 
								  temp.get("branchName") + ":" +
								  M.edits(temp.get("total")) + "\n")) ;
				bt = temp.next() ;
			}
		}catch(Exception e){ System.out.println("ERROR") ; }
	}
}
