/*
 * Builds a direct-marketing policy status report. makeReport passes args[2] to args[7] to
 * startSearch, which creates the temp file in the shared tmp field and picks one of three scans of
 * dmmaster@cunderwrite. Each scan writes one temp row per kept record, taking policy status and
 * status date from ordmast for TAX and PA policies or from indmast for IND policies. Because tmp
 * is created in startSearch, makeReport can only read its size afterwards. A non-empty result is
 * copied to the named report file with status 1, and an empty one gets status 2.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class BlRteFindStatusPolicy implements UnwRpt{
	

	/**
	 * Temp file of report rows, replaced by each startSearch call; for every kept master record
	 * its fields are set and then inserted once.
	 */
	TempMasicFile tmp;
    /**
     * Column names of the temp file in order. flen gives each one's width by position, so both
     * arrays must keep the same length and order, and every name used in tmp.set or keyField must
     * appear here.
     */
    String field[] = {"approveDate","channelCode","planCode","typeOfPolicy","policyNo","policyStatus1","policyStatusDate1","effectiveDate"};
    int flen[] = {8,3,2,3,8,1,8,8};
  boolean remote = false;

    public BlRteFindStatusPolicy() throws Exception{
    	 System.out.println(" ------------------  BlRteFindStatusPolicy ------------- ");
    }

	@Override
	public void makeReport(String args[]) throws Exception {
		
		// At least eight arguments are required. args[0] and args[1] are used only for the report
		// file and its status record.
		String appserv = args[0];
		String filename = args[1];

        System.out.println(" ------------------  BlRteFindStatusPolicy ------------- ");
        System.out.println(" Date :  "+ DateInfo.sysDate());
    
      for( int i=0; i<args.length; i++){
        System.out.println(" args[ " +i+ " ] = " +args[i]);
      }
      
      
      // Arguments are passed by position as con, startYear, lastYear, channelCode, planCode,
      // typePolicy, so a shifted argument list changes the dispatch silently.
      startSearch(args[2],args[3],args[4],args[5],args[6],args[7]);
      System.out.println("End startSearch process! ");

      // This check has to follow startSearch, where tmp is created; zero rows skips writing the
      // report file entirely.
      if(tmp.fileSize()!= 0){
          //write file report
          RteRpt.recToTemp(tmp,filename);
          System.out.println("write record --> complete");
          // Status 1 is recorded only after the rows have been copied to the report file.
          RteRpt.insertReportStatus(appserv,filename,1);
          System.out.println("write status report --> complete"+ tmp.fileSize() );
      }else{
         RteRpt.insertReportStatus(appserv,filename,2); //OK but not have data
      }
  
	}
	
    /**
     * Dispatch order: channelCode "ALL" or con "4" takes the all-channel scan; otherwise con "3"
     * filters one channel by policy type, and any other con filters one channel by plan code. For
     * example, con "3" with channelCode "ALL" still takes the all-channel scan, because the first
     * test wins.
     */
    public void startSearch(String con,String startYear,String lastYear,String channelCode,String planCode,String typePolicy) throws Exception{
    
        // Each call builds a fresh temp file named dmapp, keyed on approveDate then policyStatus1.
        tmp = new TempMasicFile("dmapp",field,flen);
        tmp.keyField(true,false,new String[]{"approveDate","policyStatus1"});
        tmp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        boolean dt = false;
        
        if(channelCode.compareTo("ALL")== 0 || con.compareTo("4")==0){
    	  searchDMAllChannel(tmp,startYear,lastYear,planCode,typePolicy);
        }else{
        	 if(con.compareTo("3")==0){
        		searchDMChannelByTypeOfPolicy(startYear,lastYear,channelCode,planCode,typePolicy); 
        	 }else{
        		searchDMChannel(tmp, startYear, lastYear,channelCode,planCode,typePolicy);   
        	 }
        }
       
    }
  
	/**
	 * Starts at the first index-5 record equal to channelCode and stops at the first record of
	 * another channel, so it relies on that index keeping a channel's records together. A record
	 * is kept when planCode is "AL" or equals its trimmed plan code, and when its approveDate
	 * prefix lies in the period.
	 */
	public void searchDMChannel(TempMasicFile tmp, String startYear, String lastYear,String channelCode, String planCode, String typePolicy) throws Exception {
		
		 Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		 Mrecord indmast = CFile.opens("indmast@mstpolicy");
		 // Index 0 is selected on both policy masters before any lookup; each kept row then calls
		 // equal with its trimmed policy number.
		 ordmast.start(0);
		 indmast.start(0);
		 String typeOfPolicy = "";
		 
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		dmmast.start(5);
		boolean dt = dmmast.equal(channelCode);
		
		 System.out.println(" dt : "+ dt + " channelCode  :"+dmmast.get("channelCode"));
		 while(dt&& (channelCode.compareTo(dmmast.get("channelCode").trim())== 0)   ){
		
			if(planCode.compareTo("AL")==0 || planCode.compareTo(dmmast.get("planCode").trim())== 0){
			   // Bounds are compared as strings against the first six characters of approveDate,
			   // inclusive at both ends. They must therefore have the same six-character,
			   // zero-padded form. If startYear is greater than lastYear, nothing matches.
			   if( (startYear.compareTo(dmmast.get("approveDate").substring(0,6))<= 0 ) &&( lastYear.compareTo(dmmast.get("approveDate").substring(0,6))>= 0 ) ){
			 // The type derived from the plan code is both written to the row and used below to
			 // choose which master supplies the status.
			 typeOfPolicy = DirectSaleInfo.itIsPlan( dmmast.get("planCode").trim() );
			   
			System.out.println("policyNo : "+dmmast.get("policyNo")+" typeOfPolicy : "+typeOfPolicy);
					
			 tmp.set("approveDate",dmmast.get("approveDate"));
		     tmp.set("channelCode",dmmast.get("channelCode"));
		     tmp.set("planCode",dmmast.get("planCode"));  
		     tmp.set("typeOfPolicy",typeOfPolicy);
			 tmp.set("policyNo",dmmast.get("policyNo").trim());
			   
			   // TAX and PA policies take their status from ordmast, IND from indmast; when no
			   // master record matches, the status fields are left blank.
			   tmp.set("policyStatus1","");
			   tmp.set("policyStatusDate1","");
			   // A type that is none of TAX, PA or IND skips both lookups, so its status fields
			   // stay blank.
			   if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
	   				 // ordmast
				  if( ordmast.equal(dmmast.get("policyNo").trim()) ){
			
					tmp.set("policyStatus1",ordmast.get("policyStatus1").trim());
					tmp.set("policyStatusDate1",ordmast.get("policyStatusDate1").trim());
					System.out.println(" status : "+tmp.get("policyStatus1") );
				  }
	   			}else if(M.cmps(typeOfPolicy,"IND")==0 ){
	   				 // indmast
				  if( indmast.equal(dmmast.get("policyNo").trim()) ){
		 
					tmp.set("policyStatus1",indmast.get("policyStatus1").trim());
					tmp.set("policyStatusDate1",indmast.get("policyStatusDate1").trim());	
				  }
	   			}
			   
			   tmp.set("effectiveDate",dmmast.get("effectiveDate").trim());
			   // "AL" or an exact plan code match was already required above, so every row that
			   // gets here is inserted.
			   if( (planCode.compareTo("AL")==0)|| (planCode.compareTo(dmmast.get("planCode").trim())==0) ){			  
					tmp.insert();
				}
			
			 
			 System.out.println(" tmp.fileSize() : "+tmp.fileSize());
			}//endif  date
			}//endif  planCode
			
			// The cursor advances for every record of the channel, kept or not; the loop ends when
			// next fails or the channel changes.
			dt = dmmast.next();
		 }//endwhile 
		
	}
	
	/**
	 * Scans one channel the same way as searchDMChannel but ignores planCode, keeping only records
	 * whose derived type equals typePolicy. It writes to the tmp field instead of taking a
	 * parameter, so startSearch must have created tmp first.
	 */
	public void searchDMChannelByTypeOfPolicy(String startYear, String lastYear,String channelCode, String planCode, String typePolicy) throws Exception {
		
		 Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		 Mrecord indmast = CFile.opens("indmast@mstpolicy");
		 ordmast.start(0);
		 indmast.start(0);
		 String typeOfPolicy = "";
		 
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		dmmast.start(5);
		boolean dt = dmmast.equal(channelCode);
		
		
		 while(dt && (channelCode.compareTo(dmmast.get("channelCode").trim())== 0) ){
			
			   if( (startYear.compareTo(dmmast.get("approveDate").substring(0,6))<= 0 ) &&( lastYear.compareTo(dmmast.get("approveDate").substring(0,6))>= 0 ) ){
				 
			 typeOfPolicy = DirectSaleInfo.itIsPlan( dmmast.get("planCode").trim() ); 
			   
			                          // The comparison is exact and case-sensitive, so typePolicy
			                          // must match the value itIsPlan returns, such as TAX, PA or
			                          // IND.
			                          if(typePolicy.compareTo(typeOfPolicy)==0){
					
			  tmp.set("approveDate",dmmast.get("approveDate"));
		      tmp.set("channelCode",dmmast.get("channelCode"));
			  tmp.set("planCode",dmmast.get("planCode"));  
			  tmp.set("typeOfPolicy",typeOfPolicy);
			  tmp.set("policyNo",dmmast.get("policyNo").trim());
			  // Status fields start blank, so a policy number absent from its master yields a row
			  // with empty status.
			  tmp.set("policyStatus1","");
			  tmp.set("policyStatusDate1","");
			   
			    if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
	   				 // ordmast
				  if( ordmast.equal(dmmast.get("policyNo").trim()) ){
			
					tmp.set("policyStatus1",ordmast.get("policyStatus1").trim());
					tmp.set("policyStatusDate1",ordmast.get("policyStatusDate1").trim());
					System.out.println(" status : "+tmp.get("policyStatus1") );
				  }
	   			}else if(M.cmps(typeOfPolicy,"IND")==0 ){
	   				 // indmast
				  if( indmast.equal(dmmast.get("policyNo").trim()) ){
		 
					tmp.set("policyStatus1",indmast.get("policyStatus1").trim());
					tmp.set("policyStatusDate1",indmast.get("policyStatusDate1").trim());	
				  }
	   			  }
			   
			   tmp.set("effectiveDate",dmmast.get("effectiveDate").trim());
					
					// No plan filter applies here, so every record of the channel in the period
					// with the requested type is inserted.
					tmp.insert();
				}
			
			}//endif  date
			
			dt = dmmast.next();
		 }//endwhile 
		
	}
	
	/**
	 * Reads index 5 of dmmaster from its first record to its last, with no channel filter, keeping
	 * records whose approveDate prefix lies between startYear and lastYear. With planCode "AL"
	 * every such record is written; otherwise only records whose trimmed plan code equals planCode
	 * are written. Both branches fill the row identically.
	 */
	public void searchDMAllChannel(TempMasicFile tmp, String startYear, String lastYear,  String planCode, String typePolicy) throws Exception{
		
		 Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		 Mrecord indmast = CFile.opens("indmast@mstpolicy");
		 ordmast.start(0);
		 indmast.start(0);
		 String typeOfPolicy = "";
		 
         Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
         dmmast.start(5);
 	     // first positions at the start of index 5, so the loop visits every record rather than
 	     // one channel's range.
 	     boolean dt = dmmast.first();	 
 	    System.out.println(" Roja...innerDMAllChannel : "+dt);
 		while(dt){
 			
 			if( (startYear.compareTo(dmmast.get("approveDate").substring(0,6))<= 0 ) &&( lastYear.compareTo(dmmast.get("approveDate").substring(0,6))>= 0 ) ){
 				
 				if(planCode.compareTo("AL")==0 ){
 					
 					typeOfPolicy = DirectSaleInfo.itIsPlan( dmmast.get("planCode").trim() ); 
 						
 					tmp.set("approveDate",dmmast.get("approveDate"));
 				      tmp.set("channelCode",dmmast.get("channelCode"));
 					  tmp.set("planCode",dmmast.get("planCode"));  
 					  tmp.set("typeOfPolicy",typeOfPolicy);
 					  tmp.set("policyNo",dmmast.get("policyNo").trim());
 					  tmp.set("policyStatus1","");
 					  tmp.set("policyStatusDate1","");
 					   
 					    if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
 			   				 // ordmast
 						  if( ordmast.equal(dmmast.get("policyNo").trim()) ){
 					
 							tmp.set("policyStatus1",ordmast.get("policyStatus1").trim());
 							tmp.set("policyStatusDate1",ordmast.get("policyStatusDate1").trim());
 							System.out.println(" status : "+tmp.get("policyStatus1") );
 						  }
 			   			}else if(M.cmps(typeOfPolicy,"IND")==0 ){
 			   				 // indmast
 						  if( indmast.equal(dmmast.get("policyNo").trim()) ){
 				 
 							tmp.set("policyStatus1",indmast.get("policyStatus1").trim());
 							tmp.set("policyStatusDate1",indmast.get("policyStatusDate1").trim());	
 						  }
 			   			  }
 					   
 					   tmp.set("effectiveDate",dmmast.get("effectiveDate").trim());
 							
 							tmp.insert();
 				}else{
 					  // A record with a different plan code is skipped without an insert, but the
 					  // cursor still advances below.
 					  if(planCode.compareTo(dmmast.get("planCode").trim())==0 ) { 		
 							
 							typeOfPolicy = DirectSaleInfo.itIsPlan( dmmast.get("planCode").trim() ); 
 								
 							tmp.set("approveDate",dmmast.get("approveDate"));
 				      tmp.set("channelCode",dmmast.get("channelCode"));
 					  tmp.set("planCode",dmmast.get("planCode"));  
 					  tmp.set("typeOfPolicy",typeOfPolicy);
 					  tmp.set("policyNo",dmmast.get("policyNo").trim());
 					  tmp.set("policyStatus1","");
 					  tmp.set("policyStatusDate1","");
 					   
 					    if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
 			   				 // ordmast
 						  if( ordmast.equal(dmmast.get("policyNo").trim()) ){
 					
 							tmp.set("policyStatus1",ordmast.get("policyStatus1").trim());
 							tmp.set("policyStatusDate1",ordmast.get("policyStatusDate1").trim());
 							System.out.println(" status : "+tmp.get("policyStatus1") );
 						  }
 			   			}else if(M.cmps(typeOfPolicy,"IND")==0 ){
 			   				 // indmast
 						  if( indmast.equal(dmmast.get("policyNo").trim()) ){
 				 
 							tmp.set("policyStatus1",indmast.get("policyStatus1").trim());
 							tmp.set("policyStatusDate1",indmast.get("policyStatusDate1").trim());	
 						  }
 			   			  }
 					   
 					   tmp.set("effectiveDate",dmmast.get("effectiveDate").trim());
 							
 							tmp.insert();
 					  }
 				}

				 System.out.println(" tmp.fileSize() : "+tmp.fileSize());	
			}
			
			dt = dmmast.next();
 		}
 		
	}

}
