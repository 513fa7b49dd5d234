/*
 * Queues a direct-marketing PA policy for printing, or takes it off the print queue, by following
 * its dmmaster record to the application record in a year-month table and then to its paprintq
 * row. execute reads a policy number, two booleans and a three-element flag array from the
 * parameter array, and picks the removal path when the first flag is null and the queueing path
 * otherwise. On the queueing path, certain plan codes may first get a new first-premium receipt
 * number; the change is logged in cnbmarketreceipt and nbmarketreceipt, and the application's rpNo
 * is rewritten before paprintq is inserted or updated. The fields user, cunCenter and selMarket
 * are set in execute and used by both manageFile methods, so execute must run before either of
 * them.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.CnbmarketreceiptBean;
import layout.bean.cunderwrite.CnbmarketreceiptRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.NbmarketreceiptBean;
import layout.bean.cunderwrite.NbmarketreceiptRecord;
import layout.bean.cunderwrite.PaprintqBean;
import layout.bean.cunderwrite.PaprintqRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectNbmarketreceiptCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class ManageFileOrderEditPA implements TaskUsr {

	 String plan = "" ;
  	 /**
  	  * Set on each execute call and passed to every cunCenter lookup and write.
  	  */
  	 UserInfo user ;
           /**
            * Both data helpers are created anew in every execute call, after the parameter check
            * passes.
            */
           CunderwriteCenter cunCenter ;
           SelectNbmarketreceiptCunderwrite selMarket;

  /**
   * Returns code 1 with Boolean true when manageFile succeeds, or code 0 with a not-found message
   * when it returns false. Any exception returns code -1 with that exception's message, and this
   * includes a failed cast of param[1] to param[3].
   */
  public Result execute(UserInfo user, Object obj) {
  
  	this.user = user ;
    
        Object[] param = (Object[]) obj ;

        Result result = null ;
        boolean chk = false ;
        
        try {
          
          // Only the type of param[0] is checked here; the other elements are cast directly below.
          if(!(param[0] instanceof String))
          		throw new Exception(M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง"));

	                cunCenter = new CunderwriteCenter();
        	       	selMarket = new SelectNbmarketreceiptCunderwrite() ;
          	      
          	 String policy = (String)param[0];
                 boolean forX = ((Boolean)param[1]).booleanValue();
                 boolean no = ((Boolean)param[2]).booleanValue();
                 String[]isSelect = (String[])param[3]; 
                 
                 // no flags selected: remove the policy from the print queue
                 if(isSelect[0] == null)
                   chk = manageFile(policy);
                 else 
                   chk = manageFile(policy,forX,no,isSelect);
           
         } catch (Exception e) {
      		return new Result(e.getMessage(), -1);
        } //catch
        
        if(chk) result = new Result(new Boolean(true), 1);
        else result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
        
     	return result ;
  } //execute	
  
  /**
   * Removal path. The paprintq row is deleted only when pflag, cflag and tflag all start with '0',
   * and an exception is thrown when all three start with '1'. Mixed flags, a missing paprintq row
   * or a failed delete leave the result false, which execute reports as code 0.
   */
  boolean manageFile(String policy) throws Exception {
		boolean chk = false;
  		String yymm = "";
          	Record recDmmast = cunCenter.getDmmasterRecordByPolicyNo(user,policy);
          	if(recDmmast != null) {
  			// referenceNo holds the year-month table suffix in its first four characters and the
  			// application number after them; for example, "6401123456" gives yymm "6401" and
  			// application "123456".
  			yymm = recDmmast.get("referenceNo").substring(0,4);
          		Record recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,recDmmast.get("referenceNo").substring(4));
                  	if (recDmapp == null) throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));

                        // The paprintq row is keyed by the application's plan code together with
                        // the policy number.
                        Record recPaprintq = cunCenter.getPaprintqRecordByPolicyNo(user,recDmapp.get("planCode"),policy);
     //------------ update paprintq table -----------//
                          if(recPaprintq != null) {
              			if(recPaprintq.get("pflag").charAt(0) == '0'&& 
              			   recPaprintq.get("cflag").charAt(0) == '0'&&
              			   recPaprintq.get("tflag").charAt(0) == '0'){

                                  // ---------- delete record paprintq --------//

	                            try{
                                   	cunCenter.deletePaprintq(user,recPaprintq.get("planCode"),recPaprintq.get("policyNo")); 
                                        chk = true;
                                    } catch(Exception e) {
	                                chk = false;
        		            }
                          }else if(recPaprintq.get("pflag").charAt(0) == '1'&& 
              			   recPaprintq.get("cflag").charAt(0) == '1'&&
              			   recPaprintq.get("tflag").charAt(0) == '1'){
                               		throw new Exception(M.stou("มีอยู่ในรายการพิมพ์แล้ว"));                       			
              			}
        		      }
              	}else {
  			throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ต้องการ"));
              	}
		     System.out.println(chk+" ----->");    
		     return chk;
  }


  /**
   * Queueing path. Once it reaches the paprintq step, this method either returns true or throws,
   * because a failed paprintq write is turned into an exception at the end.
   */
  boolean manageFile(String policy,boolean forX,boolean no,String[]isSelect) throws Exception {
		boolean chk = false;
  		String yymm = "";
  		String tPremium = "0";
  		String str_name = "";
  		
          	Record recDmmast = cunCenter.getDmmasterRecordByPolicyNo(user,policy);
          	if(recDmmast != null) {
  			yymm = recDmmast.get("referenceNo").substring(0,4);
          		Record recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,recDmmast.get("referenceNo").substring(4));
                  	if (recDmapp == null) throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
			DmapplicationYYMMBean dmappBean = DmapplicationYYMMRecord.getDmapplicationYYMMBean(recDmapp);
				       	
                        // The receipt number stays at twelve zeros for plans outside the test
                        // below or when forX is true. It becomes the application's current rpNo
                        // when no is true, and a newly issued number otherwise. Whichever value
                        // results is written to paprintq.receiptNo.
                        String rpno = "000000000000";
                        // The block runs only when forX is false and the plan code is either
                        // accepted by M.match against "DE" or is exactly DC2 or DC3 after
                        // trimming.
                        if((M.match(2,recDmapp.get("planCode"),0,"DE",0)||
                            recDmapp.get("planCode").trim().compareTo("DC2")==0 || recDmapp.get("planCode").trim().compareTo("DC3")==0) && !forX){
                        	
                        	rpno = recDmapp.get("rpNo");
                        	System.out.println("before ask receipt");
                        	if(!no) {
                        		// A pfrange record with flag "*" must exist before a receipt
                        		// number is drawn; if it is missing, the exception is thrown
                        		// before anything has been written.
                        		Record recPfrange = cunCenter.getPfrangeRecordByFlag(user,"*");
	                  		if(recPfrange == null) throw new Exception(M.stou("ช่วงเลขที่ใบรับเงินงวดแรกหมด"));
                  			rpno = DMUtility.getReceiptNo("pfrange");
                  		
                  		System.out.println("Receipt No:"+rpno);
                  	
               	  //----- table cnbmarketreceipt ------------------//
                   			Record recCmarket = CnbmarketreceiptRecord.getRecord(CnbmarketreceiptBean.newInstance());
	                   		recCmarket.set("cancelDate",DateInfo.sysDate());
                   			recCmarket.set("policyNo",recDmapp.get("policyNo"));
                   			recCmarket.set("yymm",yymm);
                   			recCmarket.set("oldReceipt",recDmapp.get("rpNo"));
                   			recCmarket.set("newReceipt",rpno);
                   			recCmarket.set("printDate",DateInfo.sysDate());	
					  						
						//--- insert cnbmarketreceipt ---//
                			        try {
						  	 cunCenter.insertCnbmarketreceipt(user,CnbmarketreceiptRecord.getCnbmarketreceiptBean(recCmarket));
			                        } catch(Exception e) {
				                	// The exception from the insert is discarded and replaced by a
				                	// fixed message naming the table.
				                	throw new Exception(M.stou("เกิดปัญหาในการแก้ไขไฟล์cnbmarketreceipt"));
                	        		}
  					
                			
                    //-- table  nbmarketreceipt ------//
                                                 Record recMarket = NbmarketreceiptRecord.getRecord(NbmarketreceiptBean.newInstance());
                                                 recMarket.set(' ');
                                                 recMarket.set("policyNo",recDmapp.get("policyNo"));
                                                 System.out.println(rpno+"rpno before set market");
                                                 recMarket.set("rpNo",rpno);
                                                 recMarket.set("useDate",DateInfo.sysDate());
                                                 recMarket.set("branch",recDmapp.get("branch"));
                                                 recMarket.set("planCode",recDmapp.get("planCode"));
                                                      
                                                // When getMasterName returns a single character, the
                                                // name is built from the application instead. A
                                                // numeric preName is turned into its abbreviation by
                                                // Prename.getAbb; any other preName is used as it
                                                // stands. For example, preName "1", firstName "A"
                                                // and lastName "B" give getAbb("1") + "A B".
                                                str_name = DMUtility.getMasterName(policy);
                                                if(str_name.length() == 1 ){
                                                        if(M.numeric(recDmapp.get("preName"))){
                                                                 str_name = Prename.getAbb(recDmapp.get("preName"))+recDmapp.get("firstName")+" "+
                                                                recDmapp.get("lastName");
                                                        }else{
                                                                 str_name = recDmapp.get("preName")+recDmapp.get("firstName")+" "+
                                                                 recDmapp.get("lastName");
                                                        }
                                                 }
                                                 recMarket.set("insuredName",str_name);
                                                 
                                                 //***** rider premium *************//
                                                 recMarket.set("lifeSum","000000000");
                                                 // For mode "0", the factor "2" is passed to
                                                 // M.multiply with riderPremium; every other mode
                                                 // passes the factor "1".
                                                 if(recDmapp.get("mode").equals("0")){
                                                      tPremium = M.multiply("2",recDmapp.get("riderPremium"),0);
                                                 }else{
                                                     tPremium = M.multiply("1",recDmapp.get("riderPremium"),0);
                                                 }
                                                 
                                                 recMarket.set("totalPremium",tPremium);
                                                 // replaced keeps the receipt being superseded and
                                                 // latest keeps the new one, so the row links both
                                                 // numbers.
                                                 recMarket.set("replaced",recDmapp.get("rpNo"));
                                                 recMarket.set("latest",rpno);
                                                
                                                 recMarket.set("mode",recDmapp.get("mode"));
                                                 recMarket.set("effectiveDate",recDmapp.get("effectiveDate"));
                                                            
                        			System.out.println("insert file nbmarketreceipt");
                       				                    
			                        try {
			                                 cunCenter.insertNbmarketreceipt(user,NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket));
		                        	} catch(Exception e) {
				                        throw new Exception(M.stou("เกิดปัญหาในการแก้ไขไฟล์nbmarketreceipt"));
	        		              	}
	        		              	
	        		              	// Every nbmarketreceipt row for the policy, including the one
	        		              	// just inserted, gets latest set to the new receipt number.
	        		              	XTempList xtmpMarket = selMarket.selectByPolicyNo(recDmapp.get("policyNo"));
                  			for(boolean uok = xtmpMarket.first();uok;uok = xtmpMarket.next()){ 
       				   		recMarket = xtmpMarket.getRecord(NbmarketreceiptRecord.getRecord(NbmarketreceiptBean.newInstance()));
                                        	// The bean is taken before latest changes, so the
                                        	// update receives the stored version as its old value
                                        	// and the edited record as its new value.
                                        	NbmarketreceiptBean marketBean = NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket);
		                                recMarket.set("latest",rpno);
              			                try {
	                                        	 cunCenter.updateNbmarketreceipt(user,marketBean,NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket));
		                                } catch(Exception e) {
                			                	throw new Exception(M.stou("เกิดปัญหาในการแก้ไขไฟล์update nbmarketreceipt"));
	                	        		}
                        			}

                  			// The application's rpNo is changed last in this block. dmappBean,
                  			// captured before any edit, serves as the old version for the update.
                  			recDmapp.set("rpNo",rpno);
		                        try {
                			       	cunCenter.updateDmapplicationYYMM(user,yymm,dmappBean,DmapplicationYYMMRecord.getDmapplicationYYMMBean(recDmapp));
		                           
                        		} catch(Exception e) {
                                	   	throw new Exception(M.stou("เกิดปัญหาในการแก้ไขไฟล์dmapplication"));
	                        	} //catch
                  		}
                        } //if		
                        
                	//------------ update paprintq table -----------//
               		System.out.println(recDmapp.get("planCode")+" "+policy);
        		// This lookup runs whether or not a new receipt was issued above.
        		Record recPaprintq = cunCenter.getPaprintqRecordByPolicyNo(user,recDmapp.get("planCode"),policy);
         		System.out.println("equal : "+(recPaprintq != null));
         		
          		// A new queue row takes cflag, pflag and tflag from isSelect[0], isSelect[1] and
          		// isSelect[2] in that order, and always sets rflag "Y" and year "01".
          		if((recPaprintq == null)) {
				recPaprintq = PaprintqRecord.getRecord(PaprintqBean.newInstance());
				recPaprintq.set("planCode",recDmapp.get("planCode"));
				recPaprintq.set("policyNo",recDmapp.get("policyNo"));
				recPaprintq.set("applicationNo",recDmapp.get("applicationNo"));
				recPaprintq.set("yymm",yymm); 
				recPaprintq.set("cflag",isSelect[0]);
				recPaprintq.set("pflag",isSelect[1]);
				recPaprintq.set("tflag",isSelect[2]);
				recPaprintq.set("rflag","Y"); 
				recPaprintq.set("year","01");
				recPaprintq.set("receiptNo",rpno);
				
				
				System.out.println("before insert q   plan:"+recPaprintq.get("planCode")+" policy:"+recPaprintq.get("policyNo"));
	                        try{
                               		cunCenter.insertPaprintq(user,PaprintqRecord.getPaprintqBean(recPaprintq));
                               		chk  = true;
                        	} catch(Exception e) {
	                       		chk = false ;
                        	}
          		} else {
                  		// The old bean is captured before the edits. planCode and policyNo are not
                  		// changed, so the row keeps its key.
                  		PaprintqBean paprintqBean = PaprintqRecord.getPaprintqBean(recPaprintq);
                  		
				recPaprintq.set("applicationNo",recDmapp.get("applicationNo"));
				recPaprintq.set("yymm",yymm); 
				recPaprintq.set("cflag",isSelect[0]);
				recPaprintq.set("pflag",isSelect[1]);
				recPaprintq.set("tflag",isSelect[2]);
				recPaprintq.set("rflag","Y"); 
				recPaprintq.set("year","01");
				recPaprintq.set("receiptNo",rpno);           		
                 		System.out.println("before update q   plan:"+recPaprintq.get("planCode")+" policy:"+recPaprintq.get("policyNo"));
	                        try{
		                          cunCenter.updatePaprintq(user,paprintqBean,PaprintqRecord.getPaprintqBean(recPaprintq));
        		                  chk = true;
        		                  
                        	} catch(Exception e) {
	                                chk = false;
                        	}
		
      			}
                         System.out.println(chk+" --------------");	  			
                         // Turning a failed insert or update into an exception makes execute
                         // report code -1 with this message instead of code 0.
                         if(!chk){
                       	        throw new Exception(M.stou("เกิดปัญหาในการแก้ไขไฟล์paprintq"));
	                 } //if
              	}else {
  			// No dmmaster row exists for the policy.
  			throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ต้องการ"));
              	}

         return chk;
  }
  
} //class
