/*
 * Builds a report of direct-marketing policies cancelled in one month. makeReport passes args[2]
 * as the month and args[3] as the channel to startSearch, which creates the temp file in the
 * shared tmp field and runs either the all-channel or the one-channel scan of
 * canceldmpolicy@cunderwrite. Each scanned record becomes a temp row holding its cancel details
 * and a real premium from SearchReceipt. When the policy number is found in ordmast or indmast,
 * the row also gets mode, pay period and premiums. makeReport then copies a non-empty temp file to
 * the report file with status 1, or records status 2 when no row was written.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteLoadCancelPolicyByFile implements UnwRpt{
	
	/**
	 * Created by startSearch and read by makeReport only after the search has run.
	 */
	TempMasicFile tmp;
  /**
   * Column names in order; flen gives widths by position, for example insuredName 100 and each
   * premium column 9, so both arrays must stay aligned.
   */
  String field[] = {"typeOfPolicy","channelCode","policyNo","insuredName","planCode","issuedDate","cancelDate","cancelStatus","paymentMode","remark","transDate","reserve","estimatePremium","realPremium","planType","lifePremium","accidentPremium","mode","payPeriod"};
  int flen[] = {3,3,8,100,4,8,8,1,1,50,6,2,9,9,1,9,9,1,6};

    public BlRteLoadCancelPolicyByFile() throws Exception{
    	System.out.println(" ------------------ BlRteLoadCancelPolicyByFile  ------------- ");
    }

	@Override
	public void makeReport(String args[]) throws Exception {
		
		// At least four arguments are needed: these two, then the month in args[2] and the channel
		// code in args[3].
		String appserv = args[0];
		String filename = args[1];
      
      System.out.println(" ------------------  BlRteLoadCancelPolicyByFile ------------- ");
      System.out.println(" Date :  "+ DateInfo.sysDate());
       
    for( int i=0; i<args.length; i++){
      System.out.println(" args[ " +i+ " ] = " +args[i]);
    }
    
      startSearch(args[2],args[3]);
      System.out.println("End startSearch process! ");
      // tmp is created inside startSearch, so this size check must come after it.
      if(tmp.fileSize()!= 0){
        //  write file report
        RteRpt.recToTemp(tmp,filename);
        System.out.println("write record --> complete");
        RteRpt.insertReportStatus(appserv,filename,1);
        System.out.println("write status report --> complete"+ tmp.fileSize() );
      }else{
        RteRpt.insertReportStatus(appserv,filename,2);
      }
	}
		
    /**
     * A channelCode of "ALL" scans all channels; any other value is matched against each record's
     * channelCode. The temp file is keyed on typeOfPolicy then planCode.
     */
    public void startSearch(String yyyymm,String channelCode) throws Exception{
    
        tmp = new TempMasicFile("dmapp",field,flen);
        tmp.keyField(true,false,new String[]{"typeOfPolicy","planCode"});
        tmp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        boolean dt = false;
        
        if(channelCode.compareTo("ALL")== 0){
    	   searchDMAllChannel(tmp,yyyymm,channelCode);
        }else{
        	searchDMChannel(tmp,yyyymm,channelCode);
        }
        
        
    }
  
      // cancelled policies of one channel in the given month
	public void searchDMChannel(TempMasicFile tmp,String yyyymm,String channelCode) throws Exception{
		
		 // Index 3 is searched from the first key not less than yyyymm followed by "01". The loop
		 // stops at the first record whose cancelDate does not start with yyyymm, so it relies on
		 // that index running in cancelDate order.
		 Mrecord cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
		 cancelPol.start(3);
		 boolean okfind = cancelPol.equalGreat(yyyymm+"01");	
		 Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		 Mrecord indmast = CFile.opens("indmast@mstpolicy");
		 String typeOfPolicy = "";
		 // These values carry across iterations and are overwritten for each record that reaches
		 // the premium lookups.
		 String realPremium = "000000000";
		 String lifePremium = "000000000";
		 while(okfind && (yyyymm.compareTo(cancelPol.get("cancelDate").substring(0,6))== 0) ){
			
			 System.out.println("cancelPol.get = "+cancelPol.get("cancelDate"));
			 
     // Records of other channels are skipped but still advance the cursor, so the whole month is
     // read even for one channel.
     if(cancelPol.get("channelCode").equals(channelCode) ){
			 
			 // The type picks the receipt source and master file: TAX and PA use "O" and ordmast,
			 // and every other type uses "I" and indmast.
			 typeOfPolicy = BlDirectSaleInfo.itIsPlan(cancelPol.get("planCode").trim());
		
     	   System.out.println(" RRR --- >>> typeOfPolicy "+typeOfPolicy  );
			
	   tmp.set("typeOfPolicy",typeOfPolicy);
     tmp.set("channelCode",cancelPol.get("channelCode").trim());
	   tmp.set("policyNo",cancelPol.get("policyNo"));
	   tmp.set("insuredName",cancelPol.get("insName"));
     tmp.set("planCode",cancelPol.get("planCode"));
     tmp.set("issuedDate",cancelPol.get("issuedDate"));
	   tmp.set("cancelDate",cancelPol.get("cancelDate"));
     tmp.set("cancelStatus",cancelPol.get("cancelStatus"));
     tmp.set("remark",cancelPol.get("remark"));
	   tmp.set("transDate",cancelPol.get("transDate"));
	   tmp.set("reserve",cancelPol.get("reserve"));
	   tmp.set("paymentMode",cancelPol.get("paymentMode"));
       
	   tmp.set("planType",cancelPol.get("planType")); 
		  if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
		   	            System.out.println(" ------------ >>>> TAX || PA ");
			   
		   		// The real premium is passed through M.setlen with the column width of 9 before it
		   		// is stored.
		   		realPremium = SearchReceipt.getRealPremiumPolicyNo("O",cancelPol.get("policyNo"),"999");
	   		 tmp.set("realPremium",M.setlen(realPremium,9));
	   		 
		   		 // mode, payPeriod and the three premium columns are set only when the policy is
		   		 // found in ordmast; the cancel record's reserve is then replaced by an empty
		   		 // value.
		   		 if( ordmast.equal(cancelPol.get("policyNo")) ){
			
					 tmp.set("mode",ordmast.get("mode"));
					 tmp.set("policyNo",ordmast.get("policyNo"));
					
					 tmp.set("reserve","");
						 tmp.set("payPeriod",ordmast.get("payPeriod"));
						 
						   String policyType  = DMSInfo.getPolicyDMType(cancelPol.get("planCode").trim());
						   System.out.println(" RRR : "+ policyType);
						   
						   // The DM policy type from the plan code, the policy number and the
						   // master's payPeriod together select the master premium.
						   lifePremium = DMUtility.getMasterPremium(policyType,cancelPol.get("policyNo"),ordmast.get("payPeriod"));
						   
						   System.out.println(" AFRRR :" +lifePremium);
						   String accidentPremium = "0";
						   
						   tmp.set("lifePremium",M.setlen(lifePremium,9));
						   tmp.set("accidentPremium",M.setlen(accidentPremium,9));
						  
						   // The estimate reads mode back from tmp, so mode must be set before
						   // this call; its result is stored without M.setlen, unlike the other
						   // premiums.
						   String estimatePremium = BlDirectSaleInfo.getEstimatePremium(cancelPol.get("policyNo"),tmp.get("mode"),typeOfPolicy);
			   		 tmp.set("estimatePremium",estimatePremium);
			   		 
						}
					}else{
						
						 System.out.println(" ------------ >>>> INDMAST ");
						 
					     realPremium = SearchReceipt.getRealPremiumPolicyNo("I",cancelPol.get("policyNo"),"999");
				   	     tmp.set("realPremium",M.setlen(realPremium,9));
						
					if( indmast.equal(cancelPol.get("policyNo")) ){
			              
						// indmast supplies no mode here, so "0" is written, and that is the mode
						// getEstimatePremium receives.
						tmp.set("mode","0");
						tmp.set("policyNo",indmast.get("policyNo"));
						tmp.set("reserve","");
						tmp.set("payPeriod",indmast.get("payPeriod"));
						
						   String policyType  = DMSInfo.getPolicyDMType(cancelPol.get("planCode").trim());
						   System.out.println(" indRRR : "+ policyType);
						
						   lifePremium = DMUtility.getMasterPremium(policyType,cancelPol.get("policyNo"),indmast.get("payPeriod"));
							System.out.println(" indAFRRR :" +lifePremium);
						   String accidentPremium = "0";
						    tmp.set("lifePremium",M.setlen(lifePremium,9));
							tmp.set("accidentPremium",M.setlen(accidentPremium,9));
						   
						   String estimatePremium = BlDirectSaleInfo.getEstimatePremium(cancelPol.get("policyNo"),tmp.get("mode"),typeOfPolicy);
					   		System.out.println(" indAFRRR estimatePremium = :" +estimatePremium);
					   		 tmp.set("estimatePremium",estimatePremium);
					   		
					}
				 }
			
			// Every record of the channel is inserted, whether or not its policy was found in a
			// master file.
			tmp.insert();
			 
		  } // end if channel
			
			okfind = cancelPol.next();
		}
	
		
	}
	
	/**
	 * Scans the whole month for all channels. The receipt source follows the policy type, but the
	 * master lookup always tries ordmast first and falls back to indmast only when ordmast has no
	 * match, whatever the type.
	 */
	public void searchDMAllChannel(TempMasicFile tmp,String yyyymm,String channelCode) throws Exception{
		
		  Mrecord cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
		  cancelPol.start(3);
		  boolean okfind = cancelPol.equalGreat(yyyymm+"01");		 
		  Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		  Mrecord indmast = CFile.opens("indmast@mstpolicy");
		 
		  String typeOfPolicy = "";
		  String realPremium = "000000000";
		  String lifePremium = "000000000";
		  
		 while(okfind && (yyyymm.compareTo(cancelPol.get("cancelDate").substring(0,6))== 0) ){
			
	
			 System.out.println("cancelPol.get = "+cancelPol.get("cancelDate"));
			 
			 typeOfPolicy = BlDirectSaleInfo.itIsPlan(cancelPol.get("planCode").trim());
			 
	   tmp.set("typeOfPolicy",typeOfPolicy);
     tmp.set("channelCode",cancelPol.get("channelCode").trim());
	   tmp.set("policyNo",cancelPol.get("policyNo"));
	   tmp.set("insuredName",cancelPol.get("insName"));
     tmp.set("planCode",cancelPol.get("planCode"));
	   tmp.set("issuedDate",cancelPol.get("issuedDate"));
	   tmp.set("cancelDate",cancelPol.get("cancelDate"));
     tmp.set("cancelStatus",cancelPol.get("cancelStatus"));
     tmp.set("remark",cancelPol.get("remark"));
	   tmp.set("transDate",cancelPol.get("transDate"));
	   
	   tmp.set("reserve",cancelPol.get("reserve"));
	   
	   tmp.set("paymentMode",cancelPol.get("paymentMode"));
	   tmp.set("planType",cancelPol.get("planType"));
	   
	   System.out.println(" ----- >> policyNo : "+cancelPol.get("policyNo"));
	   
	   if(typeOfPolicy.compareTo("TAX")==0 || typeOfPolicy.compareTo("PA")==0){
		   
		   realPremium = SearchReceipt.getRealPremiumPolicyNo("O",cancelPol.get("policyNo"),"999");
	  
	   }else{
		   
		   realPremium = SearchReceipt.getRealPremiumPolicyNo("I",cancelPol.get("policyNo"),"999");
	   }
	   tmp.set("realPremium",M.setlen(realPremium,9));
	   
	   // A policy found in ordmast is filled from it even when its derived type is IND.
	   if( ordmast.equal(cancelPol.get("policyNo")) ){
			 tmp.set("mode",ordmast.get("mode"));
				tmp.set("policyNo",ordmast.get("policyNo"));
				tmp.set("payPeriod",ordmast.get("payPeriod"));
				
				tmp.set("reserve","");
				
				  String policyType  = DMSInfo.getPolicyDMType(cancelPol.get("planCode").trim());
				  lifePremium = DMUtility.getMasterPremium(policyType,cancelPol.get("policyNo"),ordmast.get("payPeriod"));
				  
				  // An empty master premium is replaced by "0", so the column receives a zero
				  // instead of an empty value.
				  if(M.cmps(lifePremium,"") == 0){
					  lifePremium = "0";  
				  }
				  
				  String accidentPremium = "0";
	   		      
				  tmp.set("lifePremium",M.setlen(lifePremium,9));
				  tmp.set("accidentPremium",M.setlen(accidentPremium,9));
				  String estimatePremium = BlDirectSaleInfo.getEstimatePremium(cancelPol.get("policyNo"),tmp.get("mode"),typeOfPolicy);
			   	  tmp.set("estimatePremium",estimatePremium);
			   			
		}else{
			 // Policies found only in indmast get mode "0" and zero for all three premiums,
			 // without a master premium or estimate lookup.
			 if( indmast.equal(cancelPol.get("policyNo")) ){
				 
				 tmp.set("mode","0");
					tmp.set("policyNo",indmast.get("policyNo"));
					tmp.set("reserve","");
					tmp.set("payPeriod",indmast.get("payPeriod"));
					
					tmp.set("reserve","");
					tmp.set("lifePremium",M.setlen("0",9));
					 tmp.set("accidentPremium",M.setlen("0",9));
					   
					tmp.set("estimatePremium",M.setlen("0",9));
			
			}
		}
	   
			// Every record of the month is inserted, including those found in neither master.
			tmp.insert();
			 
			
			okfind = cancelPol.next();
		}
	
		
	}
	
	

}
