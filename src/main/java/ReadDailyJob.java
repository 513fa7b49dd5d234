/*
 * Produces two lists of underwriting remarks for applications from branches 799, 804, 805 and 806:
 * searchDaily walks the monthly daily files into daily.txt and searchRefuse walks refuse records
 * into refuse.txt. For each application, both scan its job rows for processes 67 and 03,
 * collecting remarks that contain a fixed marker and writing "N" where none is collected. The
 * constructor runs searchDaily first, and each method reassigns the shared fout to its own file.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ReadDailyJob
{
  public static void main(String[] args)
  {
  	// Both arguments are six-character months: searchDaily builds daily file names straight from
  	// st, and searchRefuse compares ft with the month part of cancelDate.
  	new ReadDailyJob(args[0],args[1]) ;
	}
  //----------------------------------------------------
	ReadDailyJob(String st, String ft)
	{
		try
		{
			searchDaily(st,ft) ;
			searchRefuse(st,ft) ;
		}
		catch(Exception e)
		{
			System.out.println("Error : " + e.getMessage());
		}		
	}	
  //---------------------------------
	FileOutputStream fout = null ;
	
   	public void searchDaily(String st, String ft) throws Exception 
   	{
		try
		{
	   	  	String branch[] = {"799","804","805","806"} ;
  	   	  	int cnt = 0 ;
	   	  	fout = new FileOutputStream("daily.txt") ;
			fout.write(M.utos("applicationNo:lastdecisionP:lastdecisionS:yyyymm")) ;
			fout.write((char) 13) ;
			fout.write((char) 10) ;
  	   	  	// st itself is advanced month by month, so it must already be in the six-character
  	   	  	// form used in the daily file names.
  	   	  	while(M.cmps(st,ft) <= 0)
  	   	  	{
				System.out.println("st : " + st) ;				
				Mrecord daily = Masic.opens("daily" + st + "@cunderwrite") ;
    	   	  	boolean bt = daily.first() ;
      	  	  	String policyNo = "0" ;
      	  	  	String applicationNo = "";
      	  	  	while(bt)
      	  	  	{
        	  	  	// A record's branch equals at most one of the codes, so each qualifying
        	  	  	// application is written once.
        	  	  	for(int i = 0;i < branch.length  ;i++)
        	  	  	{
        	  	  		if(daily.get("branch").equals(branch[i]))
        	  	  		{
        	  		  		applicationNo = daily.get("applicationNo") ;
		  			  		String yymm = daily.get("yymm") ;
		  			  		// Rows without a usable yymm are skipped because the job file name is
		  			  		// built from it.
		  			  		if(yymm.trim().length() >= 4)
		  			  		{
								String warn67 = "" , decision = "" ;
								boolean ret = false ;				  
				  				Mrecord job = Masic.opens("job" + yymm + "@cunderwrite") ;
				  				// equalGreat positions at the first key not below the application
				  				// number, and the loop then reads every consecutive job row for
				  				// that application.
				  				ret = job.equalGreat(applicationNo) ;
		          			  	while(ret && job.get("applicationNo").equals(applicationNo))
		          			  	{
			   						// c is the position of the fixed marker within the trimmed
			   						// remark, or -1 when it is absent.
			   						int c = job.get("remark").trim().indexOf(M.stou("\u00a8\u00d2\u00a1"));
                      	  	  	  	if(job.get("processNo").compareTo("67") == 0) 
				      	  	  	  	{				      	  	  	  	
				      	  	  	  	  	if(c >= 0)
				      	  	  	  	  	{
				        	  	  	  		warn67 += job.get("remark") + "," ;
				      	  	  		  	}
				      	  	  	  	  	else
				      	  	  	  	    	warn67 = "N" ;				      	  	  	  	  	  
				    	  			}
				      	  			if(job.get("processNo").compareTo("03") == 0) 	
				      	  			{	
					    	  			if(c >= 0)				    	  	
					    	  			{
					      	  				decision += job.get("remark") + "," ;
					    	  			}
					    	  			else
					    	  				decision = "N" ;
					    			}		      	  		      	  	  
					    			ret = job.next() ;
		          	  			}
		          	  			// An empty result after the scan, including when there were no job
		          	  			// rows at all, is written as "N".
		          	  			if(warn67.trim().length() <= 0)
		      	  	  				warn67 = "N" ;
			      	  			if(decision.trim().length() <= 0)
			      	  				decision = "N" ;
            	  				// The last field joins the month being read with the record's
            	  				// policyDate.
            	  				String buff = applicationNo + ":" + M.stou(warn67) + ":" + M.stou(decision) + ":" + st + daily.get("policyDate") ;
                  				fout.write(M.utos(buff)) ;
		          	  			fout.write((char) 13) ;
		          	  			fout.write((char) 10) ;
        	  	  			}		      	  	  	  		
        	  	  		}
		  	  		}
    	  			bt = daily.next() ;		   		         		    		
    	    		cnt++ ;     	  	  	
    			}
    			st = DateInfo.nextMonth(st) ; 
      		}
    	}catch(Exception e){ System.out.println("ERROR : " + e.getMessage()); }				
  }
  //--------------------------------------------------------------  
  public void searchRefuse(String st,String ft)
  {
    try
    {
  	  Mrecord refuse = Masic.opens("refuse@cunderwrite") ;
  	  refuse.start(2) ;
  	  Mrecord nbapp = Masic.opens("nbapplication@cbranch") ;
      boolean bt = true ;
  	  String branch[] = {"799","804","805","806"} ;  	  
  	  fout = new FileOutputStream("refuse.txt") ;
  	  fout.write(M.utos("applicationNo:lastdecisionP:lastdecisionS:yyyymm")) ;
	  fout.write((char) 13) ;
	  fout.write((char) 10) ;	
      // equalGreat starts the scan at the first key on index 2 not below st, and the loop stops
      // once the month part of cancelDate passes ft.
      bt = refuse.equalGreat(st) ; 		      
  	  while(bt && M.cmps(refuse.get("cancelDate").substring(0,6),ft) <= 0)
  	  {
  	  	for(int i = 0;i < branch.length ;i++)
  	  	{
  	  	   System.out.println("st === " + refuse.get("cancelDate")) ;
  	  	   if(refuse.get("branchCode").equals(branch[i]))
  	  	   {
          		if(nbapp.equal(refuse.get("tempPolicyNo")))
          		{
      	  			String yymm = nbapp.get("yymm") ;
      		  		String warn67 = "" , decision = "" ;
  	  				Mrecord job = Masic.opens("job" + yymm + "@cunderwrite") ;
      		  		boolean ret = job.equalGreat(nbapp.get("applicationNo")) ;
          	  		// Unlike searchDaily, a remark without the marker never sets "N" here; only an
          	  		// empty collection becomes "N" after the loop.
          	  		while(ret && job.get("applicationNo").equals(nbapp.get("applicationNo")))
          	  	  	{
   		  					int c = job.get("remark").trim().indexOf(M.stou("\u00a8\u00d2\u00a1"));
                   	  		if(job.get("processNo").compareTo("67") == 0) 
       	  	  	  			{				      	  	  	  	
       	  	  	  	  			if(c >= 0)
       	  	  	  	  				warn67 += job.get("remark") + "," ;				      	  	  	  	  	  
		    	  			}
       	  	  	  			if(job.get("processNo").compareTo("03") == 0) 			    	  	  
       	  	  	  	  			if(c >= 0)				    	  	
       	  	  	  	  				decision += job.get("remark") + "," ;
       	  	  	  			ret = job.next() ;
		      	  	  	}
	      	  	  		if(warn67.trim().length() <= 0)
	      	  	  			warn67 = "N" ;
		      	  	  	if(decision.trim().length() <= 0)
		      	  	  		decision = "N" ;
            	      	// Each line ends with the full cancelDate rather than a month.
            	      	String buff = nbapp.get("applicationNo") + ":" + M.stou(warn67) + ":" + M.stou(decision) + ":" +refuse.get("cancelDate") ;
                      	fout.write(M.utos(buff)) ;
	              		fout.write((char) 13) ;
	              		fout.write((char) 10) ; 		      		      		      	
		  		}
  	  		}  	  	   
        }     
        bt = refuse.next() ;
    }
  }catch(Exception e){ System.out.println("ERROR : " + e.getMessage());}		
}
}  
// ---------------------------------------------------------
