/*
 * Applies one month's group reinsurance transactions to the shared reinsurance files. result takes
 * a yyyymm argument and opens that month's endorsement, transaction, new-business, claim and
 * alteration files. It then walks the endorsements and handles those that have a matching
 * transaction: it records person id remaps, then sends the endorsement by card code to nbrnTrans,
 * claimTrans or alterTrans. Those methods write payment, claim and history rows and insert or
 * update the person row. The current endorse and trans records, and the old/new arrays that the
 * dispatch methods fill before calling insertPayment, are state shared across these calls. After
 * the loop, changId moves rows to remapped person ids, insertProcess flags the month as submitted,
 * and the files are closed.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

public class RteSubmission extends Mrte {
  //Prepare file
  TempMasicFile tmp;
  /**
   * Holds one Object[]{polno, personid, personType} for each person row that updatePerson newly
   * inserts, and is the value result returns.
   */
  Vector vId;
  /**
   * Record handles opened in openFile. trans and endorse hold the current rows that every helper
   * reads its policy, person and transaction fields from.
   */
  Mrecord endorse,trans,alter,claim,yyclaim,nbrn,terminate;
  Mrecord groupCont,groupReins,groupPerson,payment,hisReins,history,perremark;
  /**
   * gx and pPerson are opened per policy inside insertHistory and checkPersonid, and are closed
   * there.
   */
  Mrecord insure,gx,greRate,groupReten,pPerson;
  //Prepare variable
  String yyyymm = "00000000";
  /**
   * Only ever assigned "Q" in the shown code. It is written into every payment and person row.
   */
  String reinsureType = "Q";
  String paymode = "";
  /**
   * A percentage used by getRetention. It is set only when the contract's quota share is nonzero,
   * so otherwise it keeps the value from an earlier endorsement.
   */
  String quotaShare = ""; // groupreinscontract
  /**
   * Upper cap applied in getRetention. It keeps its previous value when no retention row matches
   * the current contract.
   */
  String retentionLimit = ""; // groupretention
  /**
   * Each array has two slots, index 0 for the value before the change and index 1 for the value
   * after. nbrnTrans and alterTrans reset them for each detail row just before insertPayment reads
   * them.
   */
  String[] plan         // 0 = old plan, 1 = new plan
  	  ,sumAssure          // 0 = old sum , 1 = new sum
        ,retention          // 0 = old retention , 1 = new retention
        ,reinsure           // 0 = old reinsure , 1 = new reinsure
        ,basicPremium;      // 0 = old premium , 1 = new premium
  
  /**
   * Delegates validation to CheckParam with a count of 1, which matches result reading only
   * args[0] as yyyymm.
   */
  public boolean paramOK(Object args) {
    return CheckParam.checkStringArray(args,1);
  }

  /**
   * Drives the whole month. The order is openFile, the temp remap file, the endorsement loop,
   * changId, insertProcess, then closeFile.
   */
  public Object result(Object args) throws Exception {
  	
  	System.out.println("========================= class RteSubmission =========================");
  	
    vId = new Vector(); // rec ==>  groupreinsperson (polno->Rs[0],personid->Rs[1],personType->Rs[2])
    yyyymm = ((String[])args)[0];
    
    // Resets the old/new arrays so that values from a previous run cannot reach a payment row.
    plan = new String[]{"000","000"};
    sumAssure = new String[]{"0","0"};
    retention = new String[]{"0","0"};
    reinsure = new String[]{"0","0"};
    basicPremium = new String[]{"0.00","0.00"};
    
    System.out.println("************* yyyymm="+yyyymm);
    
    // Must run before the loop, because every handle used below is assigned in openFile.
    openFile();
    
  	// Field widths must match the padding used when keys are built elsewhere: id is padded to 10
  	// and ptype to 3 by G.fblank, so a key is polno(5)+id(10)+ptype(3).
  	String[] temps = {"polno","id","ptype","newid"};
  	int[] ls = {5, 10, 3, 10};
  	tmp = new TempMasicFile("rptbranch",temps,ls);
  	tmp.keyField(true,true,new String[]{"polno","id","ptype"});
  	tmp.buildTemp();
    
    // Walks endorsements in the order of index 3, which openFile selects.
    for(boolean r = endorse.first();r;r = endorse.next()){ // note.. endorsetrans <== endorse
    	
    	System.out.println("===>>> open endorse = "+endorse.get("endorseNo")+" "+endorse.get("cardCode"));
    	
      // The polno equality rejects a contract row that equalLess lands on when it belongs to a
      // different policy. Only a contract for the same policy updates quota share and retention
      // limit.
      if(groupCont.equalLess(endorse.get("polno")+endorse.get("polyear")) && groupCont.get("polno").equals(endorse.get("polno"))){
        // A zero quota share leaves reinsureType and quotaShare at whatever an earlier endorsement
        // set.
        if(!M.itis(groupCont.get("quotaShare"),'0')){ // check Quota share shall not be zero.
          reinsureType = "Q";
          quotaShare = groupCont.get("quotaShare");
        }
        
        // find retentionLimit
        if(groupReten.equalLess(groupCont.get("reinsurerCode")+groupCont.get("effectiveDate")) && groupReten.get("reinsurerCode").equals(groupCont.get("reinsurerCode")) 
        && M.cmps(groupReten.get("endDate"),groupCont.get("effectiveDate")) >= 0
        )retentionLimit = groupReten.get("retentionLimit");

      }
      // Endorsements with no row in the monthly transaction file are skipped entirely. On a match,
      // trans holds the person and policy fields that all downstream writes use.
      if(trans.equal(endorse.get("transactionID"))){
      	
      	// Remaps are only collected here. No row is renamed until changId runs after the loop.
      	checkPersonid(trans.copy());
      	
      	System.out.println("===>>> open transaction transID= "+trans.get("transactionID"));
      	// Check CardCode
        if(endorse.get("cardCode").equals("NB") || endorse.get("cardCode").equals("NE") 
        || endorse.get("cardCode").equals("EN") || endorse.get("cardCode").equals("RN")
      	|| endorse.get("cardCode").equals("RC") || endorse.get("cardCode").equals("PP")
      	|| endorse.get("cardCode").equals("ER")
      	){ // If new business.
      	  nbrnTrans();
      	}else if(endorse.get("cardCode").equals("DE")){ // If death
      	  claimTrans();
      	}else{ // If alter.
          alterTrans();
      	}
      	
      }
    }
    
    System.out.println(" tmp.size ==> "+tmp.fileSize());
    System.out.println(" vId.size ==> "+vId.size());
    
    // Runs after the loop because changId switches payment to index 1, while insertPayment's key
    // lookups during the loop rely on index 0.
    changId();
    
    insertProcess();
    
    closeFile();
    
    return (Object)vId; // polno -> Rs[0], personid -> Rs[1], personType -> Rs[2]
  }
  
  /**
   * For each remap in tmp, copies every person, payment, history and remark row keyed by the old
   * polno+id+ptype to the new personid, then deletes the old rows. All copies are made before any
   * deletion. Inserts go through separately opened handles on the same files.
   */
  public void changId() throws Exception{
  	 System.out.println("=== changId ===");
  	 Mrecord groupPersonOut = CFile.opens("groupreinsperson@groupreinsurance");
  	 Mrecord remarkOut = CFile.opens("groupreinspersonremark@groupreinsurance"); 
  	 Mrecord paymentOut = CFile.opens("payment@groupreinsurance");       
     Mrecord historyOut = CFile.opens("history@groupreinsurance");       
     Record rec = new Record();
 	 
  	 // Switches payment and history to index 1 so that equalGreat can seek by the polno+id+ptype
  	 // prefix. The main loop used payment on index 0.
  	 payment.start(1);
  	 history.start(1);
   	 for(boolean r = tmp.first();r;r = tmp.next()){
   		 
   		 System.out.println("tmp---------------------------------------------------------------------------------------");
   		 System.out.println("tmp polno : "+tmp.get("polno")+" id : "+ tmp.get("id") +" newid : "+tmp.get("newid"));
   		 
   		 // Each scan starts at the first key at or after the padded prefix and stops at the first
   		 // row whose polno, personid or personType differs from the remap.
   		 for(boolean s = groupPerson.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && groupPerson.get("polno").equals(tmp.get("polno")) && groupPerson.get("personid").equals(tmp.get("id"))
   		     && groupPerson.get("personType").equals(tmp.get("ptype"));s = groupPerson.next()){
   			 
   			System.out.println("-- changId ---->> groupPerson old id : "+groupPerson.get("polno")+" "+groupPerson.get("personid")+" "+groupPerson.get("personType"));
   			 
   			 Record recPerson = groupPerson.copy();
   			 recPerson.set("personid",tmp.get("newid"));
   			 System.out.println("-- tmp ==>"+tmp.get("newid"));
   			 // The insert result is only printed. A failed copy does not stop the later deletion
   			 // of the old row.
   			 boolean inID = groupPersonOut.insert(recPerson);
   			 
   			 System.out.println("-- changId ---->> groupPerson new id : "+groupPerson.get("polno")+" "+groupPerson.get("personid")+" "+groupPerson.get("personType")+" --->> "+inID);
   		 }
   	 
   		 for(boolean s = payment.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && payment.get("polno").equals(tmp.get("polno")) && payment.get("personid").equals(tmp.get("id"))
   		     && payment.get("personType").equals(tmp.get("ptype"));s = payment.next()){
   			 
   			System.out.println("-- changId ---->> payment old id : "+payment.get("polno")+" "+payment.get("personid")+" "+payment.get("personType")+" "+payment.get("yyyymm")+" "+payment.get("transactionID")+" "+payment.get("cardCode")+" "+payment.get("seq")+" "+payment.get("benefitType"));
   			 
   			 Record recPayment = payment.copy();
   			 recPayment.set("personid",tmp.get("newid"));
   			 System.out.println("-- tmp ==>"+tmp.get("newid"));
   			 boolean inID = paymentOut.insert(recPayment);
   			 
   			 System.out.println("-- changId ---->> payment new id : "+payment.get("polno")+" "+payment.get("personid")+" "+payment.get("personType")+" --->> "+inID);
   		 }
   		 
   		 for(boolean s = history.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && history.get("polno").equals(tmp.get("polno")) && history.get("personid").equals(tmp.get("id"))
   		     && history.get("personType").equals(tmp.get("ptype"));s = history.next()){
   			 
   			 Record recHistory = history.copy();
   			 recHistory.set("personid",tmp.get("newid"));
   			 System.out.println("-- tmp ==>"+tmp.get("newid"));
   			 boolean inID = historyOut.insert(recHistory);
   		 }
   		 
   		 for(boolean s = perremark.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && perremark.get("polno").equals(tmp.get("polno")) && perremark.get("personid").equals(tmp.get("id"))
   		     && perremark.get("personType").equals(tmp.get("ptype"));s = perremark.next()){
   			 
   			 Record recRemark = perremark.copy();
   			 recRemark.set("personid",tmp.get("newid"));
   			 System.out.println("-- tmp ==>"+tmp.get("newid"));
   			 boolean inID = remarkOut.insert(recRemark);
   		 }
   		 
   		 //========================== delete ==================================
   		 
   		 for(boolean s = groupPerson.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && groupPerson.get("polno").equals(tmp.get("polno")) && groupPerson.get("personid").equals(tmp.get("id"))
   		     && groupPerson.get("personType").equals(tmp.get("ptype"));s = groupPerson.next()){
   			 
   			 System.out.println("-- changId ---->> groupPerson delete : "+groupPerson.get("polno")+" "+groupPerson.get("personid")+" "+groupPerson.get("personType"));   			 
	    	 groupPerson.delete();
   		 }
   		 
   		 for(boolean s = payment.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && payment.get("polno").equals(tmp.get("polno")) && payment.get("personid").equals(tmp.get("id"))
   		     && payment.get("personType").equals(tmp.get("ptype"));s = payment.next()){
   			 
             System.out.println("-- changId ---->> payment delete : "+payment.get("polno")+" "+payment.get("personid")+" "+payment.get("personType")+" "+payment.get("yyyymm")+" "+payment.get("transactionID")+" "+payment.get("cardCode")+" "+payment.get("seq")+" "+payment.get("benefitType"));   			 
	    	 payment.delete();
   		 }
           
   		 for(boolean s = history.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && history.get("polno").equals(tmp.get("polno")) && history.get("personid").equals(tmp.get("id"))
   		     && history.get("personType").equals(tmp.get("ptype"));s = history.next()){
   			 
	    	 history.delete();
   		 }
		 
   		 for(boolean s = perremark.equalGreat(tmp.get("polno")+G.fblank(tmp.get("id"),10)+G.fblank(tmp.get("ptype"),3));s
   		     && perremark.get("polno").equals(tmp.get("polno")) && perremark.get("personid").equals(tmp.get("id"))
   		     && perremark.get("personType").equals(tmp.get("ptype"));s = perremark.next()){
   			 
	    	 perremark.delete();
   		 }   		 
   	 }
   }
	
   /**
    * Looks up the transaction's person in the policy's P<polno> file and records a remap when that
    * file holds a different personid. recTrans is a copy of trans, so trans and recTrans give the
    * same polno.
    */
   public void checkPersonid(Record recTrans) throws Exception{

   	System.out.println("=== checkPersonid ===");
   	
   	String status = "00";
  	pPerson = CFile.opens("P"+trans.get("polno")+"@glife");
   		
   	// check for personid
   	if(pPerson.fileSize() <= 0){pPerson.close();return;}
   	pPerson.start(1);
   	
   	// A remap already stored for this polno+id+ptype is not inserted again when the same person
   	// appears in a later transaction.
   	if(tmp.equal(recTrans.get("polno")+G.fblank(recTrans.get("personid"),10)+G.fblank(recTrans.get("personType"),3))){
   	    pPerson.close();
   	    return;		
   	}
   	
   	System.out.println("rectrans ===> "+recTrans.get("personid"));
	   	
	// All three must hold: a row is found by the transaction's personid, its detail_code is "02",
	// and its personid differs from the trimmed transaction personid.
	if(pPerson.equal(recTrans.get("personid")) && pPerson.get("detail_code").equals("02") && !pPerson.get("personid").equals(recTrans.get("personid").trim())){		
		   System.out.println("old id ==> "+recTrans.get("personid")+" :: new id ==> "+pPerson.get("personid"));
		    
		   // Blank-fills the temp record buffer before setting fields, so no value is carried over
		   // from the previous insert.
		   tmp.set(' ');
		   tmp.set("polno",recTrans.get("polno"));
		   // The id is stored trimmed, and changId later compares it directly with the personid
		   // read from the person, payment, history and remark rows.
		   tmp.set("id",recTrans.get("personid").trim());
		   tmp.set("ptype",recTrans.get("personType"));
		   tmp.set("newid",pPerson.get("personid"));
		   tmp.insert();
	}   	
	pPerson.close();
	
   }
   
  /**
   * For each new-business detail row of this endorsement and transaction, picks the next payment
   * seq, writes a payment with zero old values, and inserts or updates the person row.
   */
  public void nbrnTrans() throws Exception{
    System.out.println("------------- nbrnTrans -------------");
    for(boolean r = nbrn.equalGreat(endorse.get("endorseNo")+endorse.get("transactionID"));r
 	&& nbrn.get("endorseNo").equals(endorse.get("endorseNo"))
 	&& nbrn.get("transactionID").equals(endorse.get("transactionID"));r = nbrn.next()) {
       String seq = "00";
       // Scans this month's payments for the same transaction and card code. seq ends as the seq
       // of the last matching row with the same benefitType. For example, if rows 01 and 02 exist
       // for benefitType 01, seq is 02 before M.inc. With no match it stays 00.
       for(boolean s = payment.equalGreat(yyyymm+trans.get("transactionID")+endorse.get("cardCode"));s
           && payment.get("yyyymm").equals(yyyymm)
           && payment.get("transactionID").equals(trans.get("transactionID"))
           && payment.get("cardCode").equals(endorse.get("cardCode"));s=payment.next()) {
         if(payment.get("benefitType").equals(nbrn.get("benefitType"))) { 
           seq = payment.get("seq");
         }
       }
       seq = M.inc(seq);
	       // Record the change
      plan = new String[]{"000",endorse.get("benefitPlan")};
      sumAssure = new String[]{"0",nbrn.get("sumAssure")};
      retention = new String[]{"0",nbrn.get("retentionAmount")};
      reinsure = new String[]{"0",nbrn.get("reinsureAmount")};
      basicPremium = new String[]{"0.00",nbrn.get("basicPremium")};
      insertPayment(seq,nbrn.copy(),nbrn.get("extraPremium"));
      updatePerson(nbrn.copy());
    }
  }
  
  /**
   * For every claim row carrying this transactionID, writes the monthly claim row and then a
   * history row.
   */
  public void claimTrans() throws Exception{
  	
  	System.out.println("------------- claimTrans -------------");
  	
    for(boolean r = claim.equalGreat(endorse.get("transactionID"));r
    && claim.get("transactionID").equals(endorse.get("transactionID"));r = claim.next()) {
      // The claim is inserted before the history so that insertHistory's lookup of yyclaim by
      // polno, personid, personType and effDate can find the claim just written.
      insertClaim(claim.copy());
      insertHistory(claim.copy());
    }
  }
  
  /**
   * For each alteration detail row, fills the old/new arrays, then writes the payment, history and
   * person update.
   */
  public void alterTrans() throws Exception{
  	
  	System.out.println("------------- alterTrans -------------");  	
  	
    for(boolean r = alter.equalGreat(endorse.get("endorseNo")+endorse.get("transactionID"));r
 	&& alter.get("endorseNo").equals(endorse.get("endorseNo"))
 	&& alter.get("transactionID").equals(endorse.get("transactionID"));r = alter.next()) {
      // For a CC or CE cancellation, the old values come from the alter row and the new slots are
      // zero.
      if(endorse.get("cardCode").equals("CC") || endorse.get("cardCode").equals("CE")) { // ยกเลิกความคุ้มครอง/ยกเลิก
        plan = new String[]{endorse.get("benefitPlan"),"000"};
        sumAssure = new String[]{alter.get("sumAssure"),"0"};
        retention = new String[]{alter.get("retentionAmount"),"0"};
        reinsure = new String[]{alter.get("reinsureAmount"),"0"};
        basicPremium = new String[]{alter.get("basicPremiumReturn"),"0.00"};
      }else {
        // For any other alteration, the old plan and sum come from the endorsement detail or unit
        // file. The old retention and reinsure amounts are recalculated from that old sum with the
        // current quota share and retention limit.
        String[] rs = getOldPlan(endorse.get("endorseNo"),endorse.get("polno"),trans.get("personid"),trans.get("personType"),alter.get("refNo").trim(),alter.get("benefitType"));
        String limit = getLimit(endorse.get("polno"),endorse.get("polyear"));
        String[] cal = GroupReins.calSum(rs[1],getRetention(rs[1],quotaShare),rs[1]);
        plan = new String[]{rs[0],endorse.get("benefitPlan")};
        sumAssure = new String[]{rs[1],alter.get("sumAssure")};
        retention = new String[]{cal[0],alter.get("retentionAmount")};
        reinsure = new String[]{cal[1],alter.get("reinsureAmount")};
        basicPremium = new String[]{alter.get("basicPremium"),alter.get("basicPremiumReturn")};
      }
      // The extra premium stored on the payment is the sum of extraPremium and extraPremiumReturn.
      String epremium = M.addnum(alter.get("extraPremium"),alter.get("extraPremiumReturn"));
      // Change the record
      insertPayment(alter.get("seq"),alter.copy(),epremium);
      // insertHistory copies the person row as it stands, so calling it before updatePerson
      // records the values from before this alteration.
      insertHistory(alter.copy());
      updatePerson(alter.copy());
    }
  }

  /**
   * Builds a monthly claim row from the claim detail, the current endorsement and the transaction.
   * A failed insert aborts the run with an exception.
   */
  public void insertClaim(Record rec) throws Exception{
    System.out.println("======>> insertClaim");
    // Blank-fills the buffer so fields not set below do not keep values from the previous claim.
    yyclaim.set(' ');
    yyclaim.set("yyyymm",yyyymm);
    yyclaim.set("transactionID",trans.get("transactionID"));
    yyclaim.set("seq",rec.get("seq"));
    yyclaim.set("polno",endorse.get("polno"));
    yyclaim.set("polyear",endorse.get("polyear"));
    yyclaim.set("personid",trans.get("personid"));
    yyclaim.set("personType",trans.get("personType"));
    yyclaim.set("benefitPlan",endorse.get("benefitPlan"));
    yyclaim.set("effDate",endorse.get("effDate"));
    yyclaim.set("submitDate",DateInfo.toAD(DateInfo.sysDate()));
    yyclaim.set("benefitType",rec.get("benefitType"));
    yyclaim.set("sumAssure",rec.get("sumAssure"));
    yyclaim.set("totalLiability",rec.get("totalLiability"));
    yyclaim.set("reinsureLiability",rec.get("reinsureLiability"));
    yyclaim.set("cause",rec.get("cause"));
    yyclaim.set("percentPaid",rec.get("percentPaid"));    
    yyclaim.set("remark",rec.get("remark"));
    if(!yyclaim.insert())throw new Exception("Insert Claim Fail!!");
    System.out.println("-------------------------------");
  }
  
  /**
   * Writes one payment row keyed by yyyymm+transactionID+cardCode+seq+benefitType, using the
   * old/new arrays set by the caller. If that key already exists, nothing is written, so running
   * the same month again does not duplicate payments.
   */
  public void insertPayment(String seq,Record rec, String extraPremium) throws Exception{
  	
  	System.out.println("======>> insertPayment");
  	
    System.out.println("-- yyyymm             = "+yyyymm);
    System.out.println("-- transactionID      = "+trans.get("transactionID"));
    System.out.println("-- cardCode           = "+endorse.get("cardCode"));
    System.out.println("-- seq                = "+seq);
    System.out.println("-- benefitType        = "+rec.get("benefitType"));
    System.out.println("-- benefitPlanOld     = "+plan[0]);
    System.out.println("-- benefitPlanNew     = "+plan[1]);
    System.out.println("-- sumAssureOld       = "+sumAssure[0]);
    System.out.println("-- sumAssureNew       = "+sumAssure[1]);
    System.out.println("-- retentionAmountOld = "+retention[0]);
    System.out.println("-- retentionAmountNew = "+retention[1]);
    System.out.println("-- reinsureAmountOld  = "+reinsure[0]);
    System.out.println("-- reinsureAmountNew  = "+reinsure[1]);
    System.out.println("-- basicPremiumOld    = "+basicPremium[0]);
    System.out.println("-- basicPremiumNew    = "+basicPremium[1]);    
    
    String key = yyyymm+trans.get("transactionID")+endorse.get("cardCode")+seq+rec.get("benefitType");
    System.out.println("------------------>> payment : before equ endorseNo = " + rec.get("endorseNo") + " : key = " + key);
    
    if(!payment.equal(key)) {
      payment.set(' ');
      payment.set("yyyymm",yyyymm);
      payment.set("transactionID",trans.get("transactionID"));
      payment.set("cardCode",endorse.get("cardCode"));      
      payment.set("seq",seq);
      payment.set("polno",endorse.get("polno"));
      // personid and personType come from the transaction, not from rec.
      payment.set("personid",trans.get("personid"));
      payment.set("personType",trans.get("personType"));
      payment.set("polyear",endorse.get("polyear"));   
      
System.out.println("------------------>> payment : step 1");

      payment.set("effDate",endorse.get("effDate"));
      payment.set("endDate",endorse.get("endDate"));
      payment.set("submitDate",DateInfo.toAD(DateInfo.sysDate()));
      
      payment.set("benefitPlanOld",plan[0]);
      payment.set("benefitPlanNew",plan[1]);
      payment.set("benefitType",rec.get("benefitType"));
      payment.set("reinsureType",reinsureType);
      payment.set("retentionRate",rec.get("retentionRate"));
      
System.out.println("------------------>> payment : step 2");

      payment.set("sumAssureOld",sumAssure[0]);
      payment.set("sumAssureNew",sumAssure[1]);
      payment.set("retentionAmountOld",retention[0]);
      payment.set("retentionAmountNew",retention[1]);
      payment.set("reinsureAmountOld",reinsure[0]);

System.out.println("------------------>> payment : step 3");

      payment.set("reinsureAmountNew",reinsure[1]);
      payment.set("extraRate",rec.get("extraRate"));
      
      payment.set("basicPremiumOld",basicPremium[0]);
      payment.set("basicPremiumNew",basicPremium[1]); 
      
System.out.println("------------------>> payment : step 4 : extraPremium = " + extraPremium);

      payment.set("extraPremium",extraPremium);
      
      boolean pay = payment.insert(); 
      System.out.println("======= insert payment key "+key+" ==> "+pay);
      // A failed insert throws, which stops result before changId, insertProcess and closeFile
      // run.
      if(!pay)throw new Exception("Insert Payment Fail!!");
      System.out.println("-------------------------------");
    }
  }
  
  /**
   * Writes a history row only when a person row exists for polno+padded personid+padded
   * personType+benefitType. Most fields are copied from that person row, and status fields come
   * from the policy's G file.
   */
  public void insertHistory(Record rec) throws Exception{
  	
  	System.out.println("======>> insertHistory");
  	
  	String key = trans.get("polno")+G.fblank(trans.get("personid"),10)
  	             +G.fblank(trans.get("personType"),3)+rec.get("benefitType");
  	
  	System.out.println("key ===> "+key);
    if(groupPerson.equal(key)) { // If Group person exists.
	  // Fills the buffer with '0' rather than blanks, so fields that are never set, such as
	  // claimAmount when no claim matches, default to zeros.
	  history.set('0');
	  history.set("yyyymm",yyyymm);
	  history.set("transactionID",trans.get("transactionID"));
	  history.set("seq",rec.get("seq"));
	  history.set("polno",groupPerson.get("polno"));
	  history.set("polyear",endorse.get("polyear"));
	  history.set("personid",groupPerson.get("personid"));
	  history.set("personType",groupPerson.get("personType"));
	  history.set("benefitPlan",groupPerson.get("benefitPlan"));
	  history.set("endorseNo",endorse.get("endorseNo"));
	  history.set("cardCode",endorse.get("cardCode"));
	  history.set("effDate",endorse.get("effDate"));
	  history.set("submitDate",DateInfo.toAD(DateInfo.sysDate()));
	  history.set("benefitType",groupPerson.get("benefitType"));
	  history.set("reinsureType",groupPerson.get("reinsureType"));
	  history.set("retentionRate",groupPerson.get("retentionRate"));
	  history.set("sumAssure",groupPerson.get("sumAssure"));
	  history.set("retentionAmount",groupPerson.get("retentionAmount"));
	  history.set("reinsureAmount",groupPerson.get("reinsureAmount"));
	  history.set("extraRate",groupPerson.get("extraRate"));
	  history.set("remark","");
	  history.set("reserve","");
  	
	  gx = CFile.opens("G"+groupPerson.get("polno")+"@glife");
	  // A linear scan of the policy's G file that takes the first row with the same personid and
	  // person_type. If none matches, status, effectiveDate and flagEnd keep the '0' fill.
	  for(boolean t = gx.first();t;t = gx.next()){
			if(gx.get("personid").equals(groupPerson.get("personid")) 
	        && gx.get("person_type").equals(groupPerson.get("personType"))
	        ){
                                  
	           System.out.println("======>> gx");                                 
	          history.set("status",gx.get("stat"));
	          history.set("effectiveDate",DateInfo.toAD(gx.get("feffdate")));
	          // flagEnd is "N" when stat is "N" and "T" for any other status.
	          history.set("flagEnd",gx.get("stat").equals("N")?"N":"T");
	          break;
		}    	
	  }
	  
	  gx.close();
	  // Reuses key for the claim lookup: person key plus the endorsement's effective date, which
	  // matches a claim written by insertClaim for the same endorsement.
	  key = groupPerson.get("polno")+G.fblank(groupPerson.get("personid"),10)+G.fblank(groupPerson.get("personType"),3)+endorse.get("effDate");
	  
	  System.out.println("key yyclaim ===> "+key);
	  
	  if(yyclaim.equal(key)) {
	    history.set("claimAmount",yyclaim.get("totalLiability"));
	    history.set("remark",yyclaim.get("percentPaid"));
	  }
	  
	  boolean h0 = history.insert();
	  System.out.println("======= insert history ==> "+h0+" "+endorse.get("cardCode")+" "+endorse.get("endorseNo")+" "+trans.get("transactionID"));
	  if(!h0)throw new Exception("Insert History Fail!!");
	  System.out.println("-------------------------------");
    }
  }
  
  /**
   * Updates the person row's reinsurance amounts when it exists. Otherwise it inserts a new row
   * and records the person in vId. Either failure throws an exception.
   */
  public void updatePerson(Record rec) throws Exception{
  	String key = trans.get("polno") + G.fblank(trans.get("personid"),10) 
  	             + G.fblank(trans.get("personType"),3) + rec.get("benefitType");
    // The key has the same layout as in insertHistory, so both methods address the same person and
    // benefitType row.
    if(groupPerson.equal(key)) {
      groupPerson.set("reinsureType",reinsureType);
      groupPerson.set("retentionRate",rec.get("retentionRate"));
      groupPerson.set("sumAssure",rec.get("sumAssure"));
      groupPerson.set("retentionAmount",rec.get("retentionAmount"));
      groupPerson.set("reinsureAmount",rec.get("reinsureAmount"));
      groupPerson.set("extraRate",rec.get("extraRate"));
      boolean update = groupPerson.update();
      System.out.println("update groupreinsperson key ="+key+" =>"+update);
      if(!update) throw new Exception("Update groupreinsperson "+key+" Fail!!");
    }else {
      groupPerson.set(' ');
      groupPerson.set("polno",endorse.get("polno"));
      groupPerson.set("personid",trans.get("personid"));
      groupPerson.set("personType",trans.get("personType"));
      groupPerson.set("benefitPlan",endorse.get("benefitPlan"));
      groupPerson.set("benefitType",rec.get("benefitType"));
      groupPerson.set("reinsureType",reinsureType);
      groupPerson.set("retentionRate",rec.get("retentionRate"));
      groupPerson.set("sumAssure",rec.get("sumAssure"));
      groupPerson.set("retentionAmount",rec.get("retentionAmount"));
      groupPerson.set("reinsureAmount",rec.get("reinsureAmount"));
      groupPerson.set("extraRate",rec.get("extraRate"));
      boolean insert = groupPerson.insert();
      System.out.println("insert groupreinsperson key ="+key+" =>"+insert);
      if(!insert) throw new Exception("Insert groupreinsperson "+key+" Fail!!");
      vId.add(new Object[]{endorse.get("polno"),trans.get("personid"),trans.get("personType")});
    }
  }
  
  /**
   * Marks the month's transactionprocess row as submitted with today's date. If no row exists for
   * yyyymm, nothing is changed.
   */
  public void insertProcess() throws Exception {
    Mrecord file = CFile.opens("transactionprocess@groupreinsurance");
    if(file.equal(yyyymm)) {
      file.set("submission","1");
      file.set("submitDate",DateInfo.toAD(DateInfo.sysDate()));
      boolean update = file.update();
      System.out.println("update transactionprocress key ="+yyyymm+" =>"+update);
      if(!update) throw new Exception("Update transactionprocress Fail!!");
    }
  }
  
  /**
   * Returns the retention limit of the groupretention row that equalLess finds at or before
   * reinsurerCode+"99999999" for the policy's contract. It returns "0" when the contract or
   * retention lookup fails.
   */
  public String getLimit(String polno,String year) throws Exception{
    if(groupCont.equalLess(polno+year) && polno.equals(groupCont.get("polno"))
&& groupReten.equalLess(groupCont.get("reinsurerCode")+"99999999")){
      System.out.println("retentionLimit ="+groupReten.get("retentionLimit"));
      return groupReten.get("retentionLimit");
    }
    return "0";
  }
  
  /**
   * Finds the group number and sum assured in force before an alteration, for benefitType 01, 02
   * or 03. Any other benefitType, or a missing record, gives {"000","0"}, the same zero values
   * used for new business.
   */
  public String[] getOldPlan(String endorseNo,String polno,String personid,String personType,String refNo,String benefitType) throws Exception{
    // A one-character refNo is read from the endorsement detail file chosen by the first two
    // characters of endorseNo. Any other refNo is read from the policy's U<polno> unit file.
    if(refNo.trim().length() == 1) { // Endorse unit
      Mrecord endorsedetail = CFile.opens("endorsedetail"+endorseNo.substring(0,2)+"@glife");
      if(endorsedetail.equal(endorseNo+G.fblank(personid,10)+G.fblank(personType,3)+refNo)) {
        if(benefitType.equals("01"))return new String[]{endorsedetail.get("ogroupno"),endorsedetail.get("olifesum")};
        else if(benefitType.equals("02"))return new String[]{endorsedetail.get("ogroupno"),endorsedetail.get("oaccdsum")};
        else if(benefitType.equals("03"))return new String[]{endorsedetail.get("ogroupno"),endorsedetail.get("otpdisum")};
      }
    }else {
      Mrecord glifeunit = CFile.opens("U"+polno+"@glife");
      if(glifeunit.equal(G.fblank(personid,10)+G.fblank(personType,3)+refNo)) {
        if(benefitType.equals("01"))return new String[]{glifeunit.get("old_groupno"),glifeunit.get("old_life_sum")};
        else if(benefitType.equals("02"))return new String[]{glifeunit.get("old_groupno"),glifeunit.get("old_accd_sum")};
        else if(benefitType.equals("03"))return new String[]{glifeunit.get("old_groupno"),glifeunit.get("old_tpdi_sum")};
      }
    }
    return new String[]{"000","0"};
  }
  
  /**
   * Retention is s × q / 100 at scale 0, capped at retentionLimit. For example, s=1000000 and q=40
   * give 400000, and with a limit of 300000 the method returns 300000.
   */
  public String getRetention(String s,String q) throws Exception{
  	
  	System.out.println("========== getRetention ==========");
  	System.out.println("== sum for cal = "+s);
  	
    String retentionAmount = M.divide(M.multiply(s,q,0),"100",0);
    if(M.cmps(retentionAmount,retentionLimit) > 0) 
    {
    	 String ques = M.multiply(retentionLimit,"100",3);
         ques = M.divide(ques,s,3);
    	retentionAmount =retentionLimit;
    }
    
    System.out.println("retentionAmount ===> "+retentionAmount);
      
    return retentionAmount;
  }
  
  /**
   * Opens the monthly files named with yyyymm and the shared files, then selects the indexes whose
   * key order the lookups rely on: alter 1, endorse 3, nbrn 0, payment 0 and yyclaim 1.
   */
  public void openFile() throws Exception {
  	
  	System.out.println("=====>> openFile");
  	
    endorse = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
    trans = CFile.opens("transaction"+yyyymm+"@groupreinsurance");
    nbrn = CFile.opens("nbrn"+yyyymm+"@groupreinsurance");
    claim = CFile.opens("claim"+yyyymm+"@groupreinsurance");
    alter = CFile.opens("alter"+yyyymm+"@groupreinsurance");
    groupCont = CFile.opens("groupreinscontract@groupreinsurance");
    groupReten = CFile.opens("groupretention@groupreinsurance");
    groupReins = CFile.opens("groupreinsure@groupreinsurance");
    groupPerson = CFile.opens("groupreinsperson@groupreinsurance");
    perremark = CFile.opens("groupreinspersonremark@groupreinsurance");
    yyclaim = CFile.opens("claim@groupreinsurance");
    payment = CFile.opens("payment@groupreinsurance");
    history = CFile.opens("history@groupreinsurance");
    alter.start(1);
    endorse.start(3);
    nbrn.start(0);
    // Index 0 gives payment its yyyymm+transactionID+cardCode+seq+benefitType ordering, which
    // nbrnTrans and insertPayment seek on.
    payment.start(0);
    yyclaim.start(1);
  }
  
  /**
   * Closes the handles named below once all writes for the month are done.
   */
  public void closeFile() throws Exception {
  	
  	System.out.println("=====>> closeFile");
  	
    endorse.close();
    trans.close();
    alter.close();
    claim.close();
    yyclaim.close();
    nbrn.close();
    groupReins.close();
    groupPerson.close();
    payment.close();
    history.close();
  }

}
