/*
 * Applies approved endorsements to policy master data. Work arrives either as every endorsement
 * row for one endorse date (batch mode, run from main) or as one policy and endorse number. Each
 * endorsement row is routed by the first character of endorseType to one of three handlers:
 * doAddRider plus insertAlteration for rider add, change and cancel, doGuardian for a guardian
 * name update, or doReview for extra premium, impairment and rider status after a review. The
 * handlers share the field emp, which tags master updates with an employee ID, the data-access
 * helpers created as fields, and the append-mode log stream fout. Many storage writes are wrapped
 * so that one failed write is printed and the run continues.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.PlanType;
import insure.RiderType;

import java.io.FileOutputStream;
import java.util.Vector;

import layout.bean.cunderwrite.HisimpairmentBean;
import layout.bean.cunderwrite.HisimpairmentRecord;
import layout.bean.cunderwrite.ImpairmentBean;
import layout.bean.cunderwrite.ImpairmentRecord;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeaddpremBean;
import layout.bean.cunderwrite.PostconcludeaddpremRecord;
import layout.bean.mstpolicy.ExtrapremiumBean;
import layout.bean.mstpolicy.ExtrapremiumRecord;
import layout.bean.mstpolicy.GuardianBean;
import layout.bean.mstpolicy.GuardianRecord;
import layout.bean.mstpolicy.IndriderBean;
import layout.bean.mstpolicy.IndriderRecord;
import layout.bean.mstpolicy.RiderBean;
import layout.bean.mstpolicy.RiderRecord;
import layout.bean.srvservice.AlriderYYYYMMDDBean;
import layout.bean.srvservice.AlriderYYYYMMDDRecord;
import layout.receipt.Rpremforunw;
import layout.underwrite.Rhisimpairment;
import layout.underwrite.Rimpairment;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectEndorsedCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEndorsedkbCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEndorsedriderCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpairmentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeaddpremCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;
import rte.bl.underwrite.servicerequest.external.POSService;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import rte.bl.underwrite.servicerequest.external.ReceiptService;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * Holds the data-access and service helpers the handlers use. They are created once per instance
 * by field initializers, which run before any constructor body, so emp already holds its default
 * when a constructor starts.
 */
class UpdateEndorsed {
   /**
    * Constructors that take a UserInfo overwrite this default with the caller's value before any
    * lookup runs.
    */
   UserInfo user = UserInfo.getInstance();
   CunderwriteCenter cunCenter = new CunderwriteCenter();
   POSService posService = new POSService();
   PolicyService policyService = new PolicyService();
   ReceiptService receiptService = new ReceiptService();
   POSData posData = new POSData();
   PolicyData policyData = new PolicyData();
   SelectImpairmentCunderwrite selImp = new SelectImpairmentCunderwrite();
   SelectEndorsedCunderwrite selEnd = new SelectEndorsedCunderwrite();
   SelectEndorsedriderCunderwrite selEndrider = new SelectEndorsedriderCunderwrite();
   SelectEndorsedkbCunderwrite selEndkb = new SelectEndorsedkbCunderwrite();
   SelectPostconcludeCunderwrite selPconc = new SelectPostconcludeCunderwrite();
   SelectPostconcludeaddpremCunderwrite selPconcprem = new SelectPostconcludeaddpremCunderwrite();
   SelectUbookYYYYCunderwrite selUbook = new SelectUbookYYYYCunderwrite();
   /**
    * Only the batch-by-date constructor creates tmp. It stages the endorsements to process so that
    * the second pass can re-query each one.
    */
   TempFile tmp; 
   /**
    * Both working constructors open this in append mode. doAddRider writes one line to it for each
    * endorsement it postpones, so the file grows across runs.
    */
   FileOutputStream fout;

   /**
    * Two arguments select one policy number and endorse number. Any other argument count processes
    * the date given by M.nextdate(DateInfo.sysDate(),-1).
    */
   public static void main(String[] args) {
      try {
         if( args.length==2 )
            new UpdateEndorsed(UserInfo.getInstance(),args[0],args[1]);
         else           
            new UpdateEndorsed(UserInfo.getInstance(),M.nextdate(DateInfo.sysDate(),-1));
         // Status 0 means the constructor finished. Any exception that escapes, such as one from
         // doAddRider, insertAlteration or the per-policy checks, is printed and ends the process
         // with status 2.
         System.exit(0);
   } catch( Exception e ) { 
            System.out.println("e="+e.getMessage());
            System.exit(2);
   }
}//main

   /**
    * Builds a second UpdateEndorsed with this object's default user and the given date. All work
    * happens in that nested instance's constructor, and this instance does nothing further.
    */
   UpdateEndorsed( String date ) throws Exception {
   new UpdateEndorsed(user, date);
}
   /**
    * Batch mode for one endorse date. It first stages qualifying endorsements in tmp, then for
    * each staged entry re-reads every row for that policy and endorse number and dispatches it.
    * Unlike the per-policy constructor, it never reads the postunderwrite record, so emp keeps its
    * default for every update made here.
    */
   UpdateEndorsed( UserInfo user, String date ) throws Exception {
   this.user = user;
   System.out.println("At date = " + date);
   fout = new FileOutputStream("endorsedmode0.txt", true);
   // Three columns of widths 8, 6 and 8 hold policyNo, endorseNo and requestDate, with a single
   // key on policyNo.
   tmp = new TempFile(new String[]{"policyNo","endorseNo","requestDate"},new int[]{8,6,8});
   tmp.setNoOfKey(1);
   tmp.setKey(0,new String[]{"policyNo"});
   String zero = "0";
   boolean eok;
   // Candidate rows come from selectByEndorseDate and are still filtered below on requestDate and
   // endorseDate.
   XTempList aEnd = selEnd.selectByEndorseDate(date);
   for( eok=aEnd.first(); eok; eok=aEnd.next() ) {
        // Rows whose requestDate satisfies M.itis(...,'0') are skipped. The per-policy constructor
        // rejects such an endorsement with an exception.
        if( M.itis(aEnd.get("requestDate"),'0') )
				continue;
        // Only rows whose endorseDate gives an M.cmps result of 0 against the run date are staged.
        if( M.cmps(aEnd.get("endorseDate"),date) != 0 )
				continue;
		tmp.newRecord();
        tmp.set("policyNo",aEnd.get("policyNo"));
        tmp.set("endorseNo",aEnd.get("endorseNo"));
        tmp.set("requestDate",aEnd.get("requestDate"));
		tmp.add();
   }
   System.out.println("Start Endorsed Processing For total "+tmp.fileSize()+" recs");
   // Second pass: each staged entry is expanded to all endorsement rows with the same policy and
   // endorse number, so one endorsement can carry several endorseType rows.
   for( eok=tmp.first(); eok; eok=tmp.next() ) {
        XTempList xtmp = selEnd.selectByPolicyNoEndorseNo(tmp.get("policyNo"),tmp.get("endorseNo"));
        for( boolean xok=xtmp.first(); xok; xok=xtmp.next() ) {
            // This dispatch handles only 'B', 'K' and 'R'. Other types, including 'P', which the
            // per-policy constructor reviews with conclude type "39", are passed over here. An
            // empty endorseType makes charAt(0) throw.
            switch( xtmp.get("endorseType").charAt(0) ) {
			// doAddRider runs before insertAlteration for the same row. Both declare Exception,
			// and an exception from either leaves this constructor and stops the whole batch.
			case 'B': doAddRider(xtmp.get("policyNo"),xtmp.get("endorseNo"),xtmp.get("endorseDate"),xtmp.get("receiveDate"),xtmp.get("jobNo"));
			          insertAlteration(xtmp.get("policyNo"),xtmp.get("endorseDate"),xtmp.get("endorseNo"));	
			          break; // B
			case 'K': doGuardian(xtmp.get("policyNo"),xtmp.get("endorseNo"),xtmp.get("endorseDate")); 
			break;// K    
			// 'R' reviews with conclude type "62", the same code doReview always uses for its
			// posthealth lookup.
			case 'R': doReview("62",xtmp.get("policyNo"),xtmp.get("endorseNo"),xtmp.get("endorseDate"));
						  break; // R
			} //switch
		} //for
	} //for

}

   /**
    * Employee ID attached to guardian and master-class updates. It starts with the default shown,
    * and only the per-policy constructor replaces it, with the employeeID of the postunderwrite
    * record.
    */
   String emp= "UNW0000";
   /**
    * Copies the guardian name held on the endorsed record into the guardian master through
    * policyService. A missing endorsed record means no update. Failures are printed, never
    * rethrown, so the caller's loop continues.
    */
   void doGuardian (String policyNo, String endorseNo, String endorseDate) {
   

   try{
    Record rsEndkb= cunCenter.getEndorsedkbByEndorseNo(user,policyNo,endorseNo);
    if(rsEndkb!= null){
      Vector fields = new Vector();
      // preName is passed through Prename.getAbb before it is stored; firstName and lastName are
      // copied as read.
      fields.add(new String[] { "preName", Prename.getAbb(rsEndkb.get("preName"))});
      fields.add(new String[] { "firstName", rsEndkb.get("firstName")});
      fields.add(new String[] { "lastName", rsEndkb.get("lastName")});
      try{
        // Uses the same policy key array as the ordmast class update in doReview: type "O",
        // policyNo twice, then "C". The call passes action "U", the current emp and "A".
        String[] policy = new String[]{"O",policyNo,policyNo,"C"};
        policyService.processMasterAndLog("guardian@mstpolicy",policy,"U",fields,emp,"A");
      }catch(Exception e){
        System.out.println("rs update guardian = " +e.getMessage());
      }
    }
    
  }catch(Exception e){
    e.printStackTrace();
  }
  
}
   /**
    * Same pattern as the date overload: a nested instance built with this object's default user
    * does the work.
    */
   UpdateEndorsed( String policyNo, String endorseNo ) throws Exception {
	new UpdateEndorsed(user, policyNo, endorseNo);
}
   /**
    * Per-policy mode. It checks that the endorsement exists and that its requestDate does not
    * satisfy M.itis(...,'0'), and throws otherwise. It then dispatches each endorsement row as
    * batch mode does, but also handles type 'P'.
    */
   UpdateEndorsed( UserInfo user, String policyNo, String endorseNo ) throws Exception {
	this.user = user;
	fout = new FileOutputStream("endorsedmode0.txt", true);
	System.out.println("========== UpdateEndByPolicy =========");
	System.out.println(" polNo : "+policyNo);
	System.out.println(" docNo : "+endorseNo);
	Record rsEndorse = cunCenter.getEndorsedByEndorseNo(user, policyNo, endorseNo);
	// Both rejections throw before any write, so main prints the message and exits with status 2.
	if( rsEndorse == null )
		throw new Exception(M.stou("ไม่มีสลักหลังของกรมธรรม์นี้"));
    if( M.itis(rsEndorse.get("requestDate"),'0') )
		throw new Exception(M.stou("งาน RiderOffer ไม่ต้องupdate ที่นี่"));
	XTempList aEnd = selEnd.selectByPolicyNoEndorseNo(policyNo, endorseNo);
	for( boolean eok=aEnd.first(); eok; eok=aEnd.next() ) {
		System.out.println("-------------------------------------------");
		// emp is refreshed for each row from the postunderwrite record keyed by receiveDate and
		// jobNo. A missing record leaves the previous value, so a later row can reuse an earlier
		// row's employee.
		Record rsPost = cunCenter.getPostunderwrtRecordByPolicyNo(user, policyNo, aEnd.get("receiveDate"),aEnd.get("jobNo"));
		if( rsPost != null)
			emp = rsPost.get("employeeID")	;
        System.out.println("EndorsedType = "+aEnd.get("endorseType"));
		switch( aEnd.get("endorseType").charAt(0) ) {
		case 'B': 
		          doAddRider(aEnd.get("policyNo"),aEnd.get("endorseNo"),aEnd.get("endorseDate"),aEnd.get("receiveDate"),aEnd.get("jobNo"));
			      insertAlteration(aEnd.get("policyNo"),aEnd.get("endorseDate"),aEnd.get("endorseNo"));
				  break; 				// B
		case 'K': doGuardian(aEnd.get("policyNo"),aEnd.get("endorseNo"),aEnd.get("endorseDate"));
					  break; // K
		// Only this constructor reaches 'P', which reviews with conclude type "39".
		case 'P': doReview("39",aEnd.get("policyNo"),aEnd.get("endorseNo"),aEnd.get("endorseDate")); 
					  break; // P
		case 'R': doReview("62",aEnd.get("policyNo"),aEnd.get("endorseNo"),aEnd.get("endorseDate"));
				      break; 				// R
		} //switch

	}
}


   /**
    * Writes one extra premium row for the policy, using the conclude line's riderType as
    * extraType. If a row is found, its emRate, epFromEM, epUnderwrt and extraPremium are updated.
    * Otherwise a new row starting at year "01" and running "99" years is inserted with the given
    * startDate and mode. Every exception is printed and swallowed.
    */
   void addExtraPremium( Record rs, String startDate, String mode ) {
   try {
      XTempList xtmp = policyData.selectExtrapremiumByExtraType(rs.get("policyNo"), rs.get("riderType"));
      boolean eok = xtmp.first();
      System.out.println("eok = "+eok+" "+rs.get("policyNo")+"  "+rs.get("riderType"));
      if( eok ) {
         // Only the first row returned is updated, even when several exist for that extraType.
         Record extraRec = xtmp.getRecord(ExtrapremiumRecord.getRecord(ExtrapremiumBean.newInstance()));
         ExtrapremiumBean extraBean = ExtrapremiumRecord.getExtrapremiumBean(extraRec);
         // em, ep_p and ep_u pass through M.endot(...,1) the same way in the update and insert
         // paths, so both store the same form.
         extraRec.set("emRate",M.endot(rs.get("em"),1));
         extraRec.set("epFromEM",M.endot(rs.get("ep_p"),1));
         extraRec.set("epUnderwrt",M.endot(rs.get("ep_u"),1));
         extraRec.set("extraPremium",rs.get("addPremAmount"));
         try {
          // extraBean, taken before the set calls, goes in as the first argument, and the bean
          // built from the changed record goes in as the second.
          policyData.updateExtrapremium(user,extraBean,ExtrapremiumRecord.getExtrapremiumBean(extraRec));
          System.out.println("Update Extraprem = true");
         } catch( Exception e ) { e.printStackTrace(); }
      } else {
          Record extraRec = ExtrapremiumRecord.getRecord(ExtrapremiumBean.newInstance());
          extraRec.set('0');
            extraRec.set("policyNo",rs.get("policyNo"));
            extraRec.set("extraType",rs.get("riderType"));
            // startYear "01" is the key doReview uses with getExtrapremiumRecordByStartYear, so
            // rows inserted here are the ones a later 'Y' line can find and delete.
            extraRec.set("startYear","01");
            extraRec.set("noOfYear","99");
            extraRec.set("startDate",startDate);
            extraRec.set("extraPremium",rs.get("addPremAmount"));
            extraRec.set("mode",mode);
            extraRec.set("emRate",M.endot(rs.get("em"),1));
            extraRec.set("epFromEM",M.endot(rs.get("ep_p"),1));
            extraRec.set("epUnderwrt",M.endot(rs.get("ep_u"),1));
            try {
                  policyData.insertExtrapremium(user,ExtrapremiumRecord.getExtrapremiumBean(extraRec));
                  System.out.println("insert Extraprem = true");
            } catch( Exception e ) { e.printStackTrace(); }   
      }
   } catch( Exception e ) { e.printStackTrace(); }
}


   /**
    * Maps a rider type to an impairment rider sequence: SP and VIP kinds give "01", RP and HA give
    * "02", Sr gives "03", the literal "BB" gives "04", and anything else gives "05". The tests run
    * in that order, so a type matching several groups takes the first. For example, "BB" fails the
    * first three tests and returns "04".
    */
   String getRiderSequence( String riderType ) {
   if( RiderType.isAnySP(riderType) || RiderType.isVip(riderType) || RiderType.isVip5(riderType) ||
	   RiderType.isVip6(riderType) || RiderType.isSPGold(riderType) || RiderType.isSP2(riderType) || 
       RiderType.isSPGold(riderType) || RiderType.isVipDeduct(riderType) )
	  return "01";
   else if( RiderType.isRp(riderType) || RiderType.isHA(riderType) )
      return "02";
   else if( RiderType.isSr(riderType) )
	  return "03";
   else if( riderType.compareTo("BB") == 0 )
	  return "04";
   else 
	  return "05";
}


   /**
    * Copies each field of the current impairment by name into a history record, then stamps
    * changeDate with the system date. Callers move the result into a HisimpairmentRecord with
    * getBytes and putBytes, so the two layouts are matched byte for byte.
    */
   Record setHistoryImpairment( Record palImp ) {
   Rhisimpairment rhis = new Rhisimpairment();
   String[] fields = ((Record)palImp).layout().fieldName();
   for( int i=0; i<fields.length; i++ )
         rhis.set(fields[i],palImp.get(fields[i]));
   rhis.set("changeDate",DateInfo.sysDate());
   return rhis;
}

   /**
    * Builds a new impairment for an 'S' conclude line. The record is space-filled, keyed by
    * policyNo, the sequence chosen by getRiderSequence and the given effective date. It gets two
    * fixed Thai message lines, the second ending with the trimmed nonProtectMed text, and status
    * "U".
    */
   Record setImpairment( Record rs, String effectiveDate ) {
     Rimpairment rimp = new Rimpairment();
     rimp.set(' ');
     rimp.set("referenceNo",rs.get("policyNo"));
     rimp.set("riderSequence",getRiderSequence(rs.get("riderType")));
     rimp.set("effectiveDate",effectiveDate);
    rimp.set("messageLine1",M.stou("ไม่คุ้มครองการรักษาและอาการที่"));
    rimp.set("messageLine2",M.stou("เกี่ยวเนื่องกับ")+rs.get("nonProtectMed").trim());
    rimp.set("status","U");
    return rimp;

}

   /**
    * Applies the review outcome for one policy and concludeType on whichever master holds the
    * policy. It walks the conclude extra-premium lines of that type and applies each addStatus. It
    * then rebuilds or lifts impairments from the posthealth record, sets the master class to "S"
    * or "N", logs a history change and adds a remark. A policy on neither master is left
    * untouched, and any escaping exception is printed with its message only.
    */
   void doReview( String concludeType, String policyNo, String endorseNo, String endorseDate ) { 
   try {
      // Both masters are read up front. ordmast wins when both exist, so the indmast path runs
      // only when ordmast is null.
      Record mast = policyData.getOrdmastRecordByPolicyNo(user,policyNo);
      Record indmast =  policyData.getIndmastRecordByPolicyNo(user,policyNo);
     if( mast != null ) {
      boolean eok;
      String polNotmp = "";
      // haveExt records whether the policy ends the review with an extra premium or impairment,
      // and it decides the class written at the end.
      boolean haveExt = false;

       // Without a postconclude row nothing is changed. Only the first row's causeOther is used as
       // the review start period.
       XTempList conc = selPconc.selectByPolicyNo(policyNo);
       if( conc.first() ) {
       String causeOther = conc.get("causeOther");
       System.out.println("Review At pay = "+causeOther);
      XTempList posprem = selPconcprem.selectByPolicyNo(policyNo);
      for( eok=posprem.first(); eok; eok=posprem.next() ) {
         // Only extra-premium lines whose concludeType equals the requested code are applied; the
         // rest are ignored.
         if( posprem.get("concludeType").compareTo(concludeType) == 0 ) {
             Record pal = posprem.getRecord(PostconcludeaddpremRecord.getRecord(PostconcludeaddpremBean.newInstance()));
             // 'N' sets the rider's status to "T". 'Y' adjusts or removes an existing extra
             // premium. 'S' adds an extra premium or an impairment and marks the rider "S". Any
             // other status changes nothing and only reaches the dump below.
             switch( pal.get("addStatus").charAt(0) ) {
             case 'N' : { 
                     if( pal.get("addStatus").charAt(0)=='N' ) { 
                        Record rider = policyData.getRiderRecordByRiderType(user,pal.get("policyNo"),pal.get("riderType"));
                        if( rider != null ) {
                        RiderBean riderBean = RiderRecord.getRiderBean(rider);
                         rider.set("riderStatus","T");
                         // The status date is the due date of the causeOther period, computed by
                         // findDueDate from the ordmast mode and effective date. A blank
                         // causeOther gives the effective date itself.
                         rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),mast.get("mode"),mast.get("effectiveDate")));
                         try {
                          policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                          System.out.println("update status T = true");
                         } catch( Exception e ) { e.printStackTrace(); }
                     }
                        } 
                     break;
             }
            case 'Y': {
                // 'Y' acts only when an extra premium with startYear "01" exists for the rider
                // type; otherwise the line is skipped.
                Record ext = policyData.getExtrapremiumRecordByStartYear(user,pal.get("policyNo"),pal.get("riderType"),"01");
                System.out.println("ExtOK = "+(ext != null ));
                if( ext != null ) {
                  // When addPremAmount satisfies M.itis(...,'0'), the extra premium is deleted and
                  // the rider returns to status "N". Otherwise the amounts are rewritten through
                  // addExtraPremium.
                  if( M.itis(pal.get("addPremAmount"),'0') ) {
                   try {
                       policyData.deleteExtrapremium(user,ext.get("policyNo"),ext.get("extraType"),ext.get("startYear"));
                       System.out.println("delete Extra = true");
                   } catch( Exception e ) { e.printStackTrace(); }
                   Record rider = policyData.getRiderRecordByRiderType(user,pal.get("policyNo"),pal.get("riderType"));
                    System.out.println("Equal Rider = "+(rider != null ));
                       if( rider != null ) { 
                        RiderBean optBean = RiderRecord.getRiderBean(rider);
                        rider.set("riderStatus","N");
                        try {
                            policyData.updateRider(user,optBean,RiderRecord.getRiderBean(rider));
                            System.out.println("update status N = true");
                        } catch( Exception e ) { e.printStackTrace(); }
                      }
                  } else {
                 // Both outcomes of this rider lookup call addExtraPremium with the same
                 // arguments, so a missing rider does not stop the extra premium update.
                 Record rider = policyData.getRiderRecordByRiderType(user,pal.get("policyNo"),pal.get("riderType"));
                 System.out.println("Equal Rider2 = "+(rider != null ));
                 if( rider != null ) {
                      addExtraPremium(pal.copy(), mast.get("effectiveDate"), mast.get("mode"));
                      haveExt = true;
                    } else {
                      addExtraPremium(pal.copy(), mast.get("effectiveDate"), mast.get("mode"));
                      haveExt = true;
                    }
                  }
               }
             break;
            }
            case 'S': { 
                   // When addPremAmount does not satisfy M.itis(...,'0'), the extra premium is
                   // written and nonProtectMed is not examined. Only a zero-amount line with
                   // non-blank nonProtectMed creates an impairment.
                   if( !M.itis(pal.get("addPremAmount"),'0') ) {
                      addExtraPremium(pal.copy(), mast.get("effectiveDate"), mast.get("mode"));
                      haveExt = true;
                 } else if( pal.get("nonProtectMed").trim().length() > 0 ) {
                      Record palImp = setImpairment(pal.copy(),mast.get("effectiveDate"));
                      Record imp = ImpairmentRecord.getRecord(ImpairmentBean.newInstance());
                      // The impairment is built as an Rimpairment and moved into the
                      // ImpairmentRecord as raw bytes.
                      imp.putBytes(palImp.getBytes());
                      try {
                       cunCenter.insertImpairment(user,ImpairmentRecord.getImpairmentBean(imp));
                      } catch( Exception e ) { e.printStackTrace(); }
                      haveExt = true;
                  }
                   // The rider is marked "S" in both sub-cases. It is also marked "S" when neither
                   // applies, that is, with a zero amount and blank nonProtectMed.
                   Record rider = policyData.getRiderRecordByRiderType(user,pal.get("policyNo"),pal.get("riderType"));
                   if( rider != null ) {
                      RiderBean riderBean = RiderRecord.getRiderBean(rider);
                      rider.set("riderStatus","S");
                      try {
                          policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                          System.out.println("update status S = true");
                      } catch( Exception e ) { e.printStackTrace(); }
                   }
                   break; 
             }
             } //switch
             // Each applied line is printed raw to the run log.
             System.out.println(new String(pal.getBytes()));
         } //if
      } // posprem
      // An extra premium row already on the policy also counts, whether written by this run or
      // earlier. So the class can stay "S" even when this review added nothing.
      XTempList ext = policyData.selectExtrapremiumByPolicyNo(policyNo);
      if( ext.first() )
        haveExt = true;
      // The posthealth lookup always uses "62", whatever concludeType was passed, and is keyed by
      // endorseDate. With no posthealth record, impairments stay as they are.
      Record posthealth = cunCenter.getPosthealthRecordByConcludeType(user,policyNo,endorseDate,"62");
      if( posthealth != null ) {           
           System.out.println(new String(posthealth.getBytes()));
           // Both message lines blank lifts exclusions. Each current impairment is archived to
           // history and deleted, and riders of its group that are in status "S" go back to "N".
           if( posthealth.get("messageLine1").trim().length()==0 && posthealth.get("messageLine2").trim().length()==0 ) {
                XTempList cur = selImp.selectByReferenceNo(policyNo);
               for( boolean bok=cur.first(); bok; bok=cur.next() ) {
                     Record imp = cur.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                      // History is written before the delete. Each call has its own catch, so the
                      // delete still runs if the history insert fails.
                      Record rhis = setHistoryImpairment(imp.copy());
                     Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                     his.putBytes(rhis.getBytes());
                     try {
                        cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
                     } catch( Exception e ) { e.printStackTrace(); }
                     try {
                      cunCenter.deleteImpairment(user,imp.get("referenceNo"),imp.get("riderSequence"),imp.get("effectiveDate"));
                     } catch( Exception e ) { e.printStackTrace(); }
                // The rider list is re-read for every impairment, so a policy with two impairments
                // walks its riders twice.
                XTempList xtmp = policyData.selectRiderByPolicyNo(policyNo);
                for( eok=xtmp.first(); eok; eok=xtmp.next() ) {
                 Record rider = xtmp.getRecord(RiderRecord.getRecord(RiderBean.newInstance()));
                  RiderBean riderBean = RiderRecord.getRiderBean(rider);
                   // Impairment sequence "01" covers SP and VIP riders, and "02" covers RP and HA riders.
                   // These groups follow getRiderSequence.
                   if( imp.get("riderSequence").compareTo("01") == 0 ) { 
                      if( (RiderType.isAnySP(rider.get("riderType")) ||
	                          RiderType.isVip(rider.get("riderType")) || RiderType.isVip5(rider.get("riderType")) ||
                               RiderType.isVip6(rider.get("riderType")) || RiderType.isVipDeduct(rider.get("riderType"))) &&
                          rider.get("riderStatus").charAt(0)=='S' ) { 
                            // Only riders currently in "S" are reset, and the status date again
                            // comes from findDueDate.
                            rider.set("riderStatus","N");
                            rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),mast.get("mode"),mast.get("effectiveDate")));
                            try {
                             policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                            } catch( Exception e ) { e.printStackTrace(); }
                      }
                  }
                   if( imp.get("riderSequence").compareTo("02") == 0 ) { 
                        // This test also includes RiderType.isRpG, which getRiderSequence does not
                        // call.
                        if( (RiderType.isRp(rider.get("riderType")) || RiderType.isRpG(rider.get("riderType")) || RiderType.isHA(rider.get("riderType"))) &&
                        rider.get("riderStatus").charAt(0)=='S' ) { 
                            rider.set("riderStatus","N");
                            rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),mast.get("mode"),mast.get("effectiveDate")));
                            try {
                             policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                            } catch( Exception e ) { e.printStackTrace(); }
                        }
                  }
                } //for rider
               } //for imp
         } else {
                // Otherwise the posthealth text replaces the wording of an existing impairment.
                // For each SP or VIP rider the first "01" impairment is archived and rewritten,
                // and for each RP or HA rider the first "02" impairment is. The rider is then
                // marked "S". No impairment is created here, and a rider whose group has none is
                // left as is.
                XTempList xtmp = policyData.selectRiderByPolicyNo(policyNo);
                for( eok=xtmp.first(); eok; eok=xtmp.next() ) {
                 Record rider = xtmp.getRecord(RiderRecord.getRecord(RiderBean.newInstance()));
                  RiderBean riderBean = RiderRecord.getRiderBean(rider);
                  if( RiderType.isAnySP(rider.get("riderType")) || RiderType.isVip(rider.get("riderType")) || RiderType.isVip5(rider.get("riderType")) ||
                      RiderType.isVip6(rider.get("riderType")) || RiderType.isVipDeduct(rider.get("riderType")) ) {
                           // The lookup repeats for every matching rider, so several SP or VIP
                           // riders each archive and rewrite the same "01" impairment.
                           XTempList imp = selImp.selectByRiderSequence(policyNo,"01");
                           if( imp.first() ) { 
                              Record rimp = imp.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                              ImpairmentBean impbean = ImpairmentRecord.getImpairmentBean(rimp);
                             Record rhis = setHistoryImpairment(rimp.copy());
                             Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                              his.putBytes(rhis.getBytes());
                             try {
                                cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
                             } catch( Exception e ) { e.printStackTrace(); }
                                    rimp.set("messageLine1",M.stou("ไม่คุ้มครองการรักษาและ"));
                                    // pos is where a fixed Thai marker starts in the posthealth
                                    // messageLine1. The text from pos+2 on, trimmed, becomes the
                                    // tail of messageLine2. If the marker is absent, pos is -1 and
                                    // the text from index 1 on is used.
                                    int pos = posthealth.get("messageLine1").indexOf(M.stou("กับ"));
                            rimp.set("messageLine2",M.stou("อาการที่เกี่ยวเนื่องกับ")+
                         posthealth.get("messageLine1").substring(pos+2).trim());
                                       try {
                                cunCenter.updateImpairment(user,impbean,ImpairmentRecord.getImpairmentBean(rimp));
                                       } catch( Exception e ) { e.printStackTrace(); }
                                    // A rider whose status string occurs in "XATW" keeps its
                                    // status. For a one-character status this leaves X, A, T and W
                                    // alone and sets any other status to "S".
                                    if( "XATW".indexOf(rider.get("riderStatus")) < 0 ) {
                                      rider.set("riderStatus","S");
                                      try {
                                       policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                                      } catch( Exception e ) { e.printStackTrace(); }
                              }
                                    // haveExt is set whenever a matching impairment was found,
                                    // even if the rider kept its status.
                                    haveExt = true;
                           }                           
               } //if
                  if( RiderType.isRp(rider.get("riderType")) || RiderType.isHA(rider.get("riderType")) ) {
                  XTempList imp = selImp.selectByRiderSequence(policyNo,"02");
                   if( imp.first() ) {
                              Record rimp = imp.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                              ImpairmentBean impbean = ImpairmentRecord.getImpairmentBean(rimp);
                         Record rhis = setHistoryImpairment(rimp.copy());
                         Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                          his.putBytes(rhis.getBytes());
                         try {
                            cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
                         } catch( Exception e ) { e.printStackTrace(); }
                           rimp.set("messageLine1",M.stou("ไม่คุ้มครองการรักษาและ"));
                           int pos = posthealth.get("messageLine1").indexOf(M.stou("กับ"));
                   rimp.set("messageLine2",M.stou("อาการที่เกี่ยวเนื่องกับ")+
                            posthealth.get("messageLine1").substring(pos+2).trim());
                                try {
                          cunCenter.updateImpairment(user,impbean,ImpairmentRecord.getImpairmentBean(rimp));
                                } catch( Exception e ) { e.printStackTrace(); }
                           if( "XATW".indexOf(rider.get("riderStatus")) < 0 ) {
                            rider.set("riderStatus","S");
                              try {
                               policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                              } catch( Exception e ) { e.printStackTrace(); }
                        }
                           haveExt = true;
                       }
                  }
              }
         } //else         
      }
        // The class field is written after all line and impairment changes: "S" when haveExt is
        // set, otherwise "N".
        Vector vFields = new Vector();
        System.out.println("HaveExt = "+haveExt);
        vFields.add(new String[] { "class",(haveExt?"S":"N")});
       try{
        String[] policy = new String[]{"O",policyNo,policyNo,"C"};
        // Uses the same master-and-log call as doGuardian, with type "O", action "U" and the
        // current emp.
        policyService.processMasterAndLog("ordmast@mstpolicy",policy,"U",vFields,emp,"A");
       }catch(Exception e){e.printStackTrace();}
       try {
              // The history change is recorded with policy type "O", the system date and
              // endorseDate. A failure is printed and does not stop the remark.
              posService.processHistChange("O",policyNo,DateInfo.sysDate(),"M","P","N","U",endorseDate);
          } catch( Exception e ) { System.out.println("Error ProcessHistChange = "+e.getMessage()); }
   
   Vector v = new Vector();
        // The remark carries endorseNo and the endorseDate as formatted by
        // DateInfo.formatDate(1,...). When causeOther starts with a digit, its trimmed text is
        // appended after a fixed Thai word.
        String temp = M.stou("ทบทวนการรับประกันตามบันทึกเลขที่ ")+endorseNo+" "+M.stou("ลงวันที่")+" "+DateInfo.formatDate(1,endorseDate);
        if( causeOther.length()>0 && Character.isDigit(causeOther.charAt(0)) )
        temp += M.stou(" ตั้งแต่")+causeOther.trim();
        v.add(temp);
        try {
         policyService.insertRemarkFromTransaction(policyNo,v);
        } catch( Exception e ) { e.printStackTrace(); }
} else { 
   // no in postConclude Review 
   System.out.println("no in postConclude review --------------> "+policyNo);
}
    } else if( indmast == null ) { 
       // no in ordmast and indmast
    } else { 
      // The indmast path runs the same sequence on indmast and indrider records, with three
      // differences. Mode "0" goes to findDueDate and addExtraPremium instead of a master mode.
      // The "02" reset tests only isRp. The class update and the history change use policy type
      // "I".
      boolean eok;
      String polNotmp = "";
      boolean haveExt = false;

        XTempList conc = selPconc.selectByPolicyNo(policyNo);
        if( conc.first() ) { 
         String causeOther = conc.get("causeOther");
         System.out.println("Review At pay = "+causeOther);
        XTempList posprem = selPconcprem.selectByPolicyNo(policyNo);
        for( eok=posprem.first(); eok; eok=posprem.next() ) {
         if( posprem.get("concludeType").compareTo(concludeType) == 0 ) {
            Record pal = posprem.getRecord(PostconcludeaddpremRecord.getRecord(PostconcludeaddpremBean.newInstance()));
             switch( pal.get("addStatus").charAt(0) ) {
             case 'N' : { 
                  if( pal.get("addStatus").charAt(0)=='N' ) { 
                     Record rider = policyData.getIndriderRecordByPolicyNo(user,pal.get("policyNo"),pal.get("riderType"));
                     if( rider != null ) {
                        IndriderBean riderBean = IndriderRecord.getIndriderBean(rider);
                        rider.set("riderStatus","T");
                        // The literal mode "0" is passed, so due dates on this path are computed
                        // with that mode.
                        rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),"0",indmast.get("effectiveDate")));
                        try {
                         policyData.updateIndrider(user, riderBean, IndriderRecord.getIndriderBean(rider));
                         System.out.println("update status T = true");
                        } catch( Exception e ) { e.printStackTrace(); }
                     }
                 } 
                 break;
             }
            case 'Y': {
               Record ext = policyData.getExtrapremiumRecordByStartYear(user, pal.get("policyNo"), pal.get("riderType"), "01");
               System.out.println("ExtOK = "+(ext != null ));
               if( ext != null ) {
                if( M.itis(pal.get("addPremAmount"),'0') ) {
                     try {
                     policyData.deleteExtrapremium(user, ext.get("policyNo"), ext.get("extraType"), ext.get("startYear"));
                     System.out.println("delete Extra = true");
                    } catch( Exception e ) { e.printStackTrace(); }
        Record rider = policyData.getIndriderRecordByPolicyNo(user, pal.get("policyNo"), pal.get("riderType"));
                        System.out.println("Equal Rider = "+(rider != null ));
                                if( rider != null ) { 
                                     IndriderBean riderBean = IndriderRecord.getIndriderBean(rider);
                                     rider.set("riderStatus","N");
                                      try {
                                         policyData.updateIndrider(user,riderBean, IndriderRecord.getIndriderBean(rider));
                                          System.out.println("update status N = true");
                                      } catch( Exception e ) { e.printStackTrace(); }
                              }
                    } else {
                     Record rider = policyData.getIndriderRecordByPolicyNo(user, pal.get("policyNo"), pal.get("riderType"));
                    System.out.println("Equal Rider2 = "+(rider != null ));
                      if( rider != null ) {
                          addExtraPremium(pal.copy(), indmast.get("effectiveDate"), "0");
                          haveExt = true;
                        } else {
                          addExtraPremium(pal.copy(), indmast.get("effectiveDate"), "0");
                          haveExt = true;
                        }
                 }
         }
         break;
      }
      case 'S': { 
                if( !M.itis(pal.get("addPremAmount"),'0') ) {
                     addExtraPremium(pal.copy(), indmast.get("effectiveDate"), "0");
                   haveExt = true;
              } else if( pal.get("nonProtectMed").trim().length() > 0 ) {
                   Record palImp = setImpairment(pal.copy(),indmast.get("effectiveDate"));
                   Record imp = ImpairmentRecord.getRecord(ImpairmentBean.newInstance());
                   imp.putBytes(palImp.getBytes());
             try {
                cunCenter.insertImpairment(user,ImpairmentRecord.getImpairmentBean(imp));
             } catch( Exception e ) { e.printStackTrace(); }
                   haveExt = true;
               }
                Record rider = policyData.getIndriderRecordByPolicyNo(user,pal.get("policyNo"),pal.get("riderType"));
                if( rider != null ) {
                   IndriderBean riderBean = IndriderRecord.getIndriderBean(rider);
                   rider.set("riderStatus","S");
                  try {
                       policyData.updateIndrider(user,riderBean, IndriderRecord.getIndriderBean(rider));
                       System.out.println("update status S = true");
                  } catch( Exception e ) { e.printStackTrace(); }
                }
              break; 
        }
   } //switch    
    System.out.println(new String(pal.getBytes()));
   } //if
     } // posprem
     XTempList ext = policyData.selectExtrapremiumByPolicyNo(policyNo);
     if( ext.first() )
     haveExt = true;
     Record posthealth = cunCenter.getPosthealthRecordByConcludeType(user,policyNo,endorseDate,"62");
     if( posthealth != null ) {           
           System.out.println(new String(posthealth.getBytes()));
        if( posthealth.get("messageLine1").trim().length()==0 && posthealth.get("messageLine2").trim().length()==0 ) {
             XTempList cur = selImp.selectByReferenceNo(policyNo);
             for( boolean bok=cur.first(); bok; bok=cur.next() ) {
                Record imp = cur.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                 Record rhis = setHistoryImpairment(imp.copy());
                 Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                 his.putBytes(rhis.getBytes());
                 try {
                     cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
             } catch( Exception e ) { e.printStackTrace(); }
                 try {
                      cunCenter.deleteImpairment(user,imp.get("referenceNo"),imp.get("riderSequence"),imp.get("effectiveDate"));
              } catch( Exception e ) { e.printStackTrace(); }
               XTempList xtmp = policyData.selectIndriderByPolicyNo(policyNo);
         for( eok=xtmp.first(); eok; eok=xtmp.next() ) {
              Record rider = xtmp.getRecord(IndriderRecord.getRecord(IndriderBean.newInstance()));
               IndriderBean riderBean = IndriderRecord.getIndriderBean(rider);
               if( imp.get("riderSequence").compareTo("01") == 0 ) { 
                  if( (RiderType.isAnySP(rider.get("riderType")) ||
	                      RiderType.isVip(rider.get("riderType")) || RiderType.isVip5(rider.get("riderType")) ||
                          RiderType.isVip6(rider.get("riderType")) || RiderType.isVipDeduct(rider.get("riderType"))) &&
                          rider.get("riderStatus").charAt(0)=='S' ) { 
                       rider.set("riderStatus","N");
                       rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),"0",indmast.get("effectiveDate")));
                    try {
                          policyData.updateIndrider(user,riderBean,IndriderRecord.getIndriderBean(rider));
                    } catch( Exception e ) { e.printStackTrace(); }
              }
           }
           if( imp.get("riderSequence").compareTo("02") == 0 ) { 
              // On this path only isRp riders in status "S" are reset for sequence "02"; RpG and
              // HA riders are not tested.
              if( RiderType.isRp(rider.get("riderType")) &&
                    rider.get("riderStatus").charAt(0)=='S' ) { 
                   rider.set("riderStatus","N");
                    rider.set("riderStatusDate",findDueDate(conc.get("causeOther"),"0",indmast.get("effectiveDate")));
                  try {
                     policyData.updateIndrider(user,riderBean,IndriderRecord.getIndriderBean(rider));
                  } catch( Exception e ) { e.printStackTrace(); }
            }
           }
          } //for rider
         } //for imp
    } else {
      XTempList xtmp = policyData.selectIndriderByPolicyNo(policyNo);
          for( eok=xtmp.first(); eok; eok=xtmp.next() ) {
             Record rider = xtmp.getRecord(IndriderRecord.getRecord(IndriderBean.newInstance()));
            IndriderBean riderBean = IndriderRecord.getIndriderBean(rider);
              if( RiderType.isAnySP(rider.get("riderType")) || RiderType.isVip(rider.get("riderType")) || RiderType.isVip5(rider.get("riderType")) ||
                RiderType.isVip6(rider.get("riderType")) || RiderType.isVipDeduct(rider.get("riderType")) ) {
                        XTempList imp = selImp.selectByRiderSequence(policyNo,"01");
                         if( imp.first() ) {
                            Record rimp = imp.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                           ImpairmentBean impbean = ImpairmentRecord.getImpairmentBean(rimp);
                            Record rhis = setHistoryImpairment(rimp.copy());
                            Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                           his.putBytes(rhis.getBytes());
                         try {
                                  cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
                            } catch( Exception e ) { e.printStackTrace(); }
                               rimp.set("messageLine1",M.stou("ไม่คุ้มครองการรักษาและ"));
                          int pos = posthealth.get("messageLine1").indexOf(M.stou("กับ"));
                          rimp.set("messageLine2",M.stou("อาการที่เกี่ยวเนื่องกับ")+
                               posthealth.get("messageLine1").substring(pos+2).trim());
                        try {
                         cunCenter.updateImpairment(user,impbean, ImpairmentRecord.getImpairmentBean(rimp));
                        } catch( Exception e ) { e.printStackTrace(); }
                     if( "XATW".indexOf(rider.get("riderStatus")) < 0 ) {
                               rider.set("riderStatus","S");
                               try {
                                   policyData.updateIndrider(user,riderBean, IndriderRecord.getIndriderBean(rider));
                               } catch( Exception e ) { e.printStackTrace(); }
                        }
                     haveExt = true;
                  }                           
              } //if
              if( RiderType.isRp(rider.get("riderType")) || RiderType.isHA(rider.get("riderType")) ) {
                    XTempList imp = selImp.selectByRiderSequence(policyNo,"02");
                        if( imp.first() ) {
                           Record rimp = imp.getRecord(ImpairmentRecord.getRecord(ImpairmentBean.newInstance()));
                           ImpairmentBean impbean = ImpairmentRecord.getImpairmentBean(rimp);
                             Record rhis = setHistoryImpairment(rimp.copy());
                             Record his = HisimpairmentRecord.getRecord(HisimpairmentBean.newInstance());
                             his.putBytes(rhis.getBytes());
                            try {
                                   cunCenter.insertHisimpairment(user,HisimpairmentRecord.getHisimpairmentBean(his));
                            } catch( Exception e ) { e.printStackTrace(); }
                                rimp.set("messageLine1",M.stou("ไม่คุ้มครองการรักษาและ"));
                                int pos = posthealth.get("messageLine1").indexOf(M.stou("กับ"));
                                rimp.set("messageLine2",M.stou("อาการที่เกี่ยวเนื่องกับ")+
                                    posthealth.get("messageLine1").substring(pos+2).trim());
                            try {
                                cunCenter.updateImpairment(user,impbean,ImpairmentRecord.getImpairmentBean(rimp));
                            } catch( Exception e ) { e.printStackTrace(); }
                             if( "XATW".indexOf(rider.get("riderStatus")) < 0 ) {
                                 rider.set("riderStatus","S");
                                 try {
                                    policyData.updateIndrider(user,riderBean,IndriderRecord.getIndriderBean(rider));
                                } catch( Exception e ) { e.printStackTrace(); }
                            }
                            haveExt = true;
                        }
              }
          }
      }
       }//posthealth
      Vector vFields = new Vector();              
      System.out.println("HaveExt = "+haveExt);
       vFields.add(new String[] { "class",(haveExt?"S":"N")});
      try{
    // Policy type "I" goes with the "indmast@mstpolicy" target, while the ordmast path uses "O".
    String[] policy = new String[]{"I",policyNo,policyNo,"C"};
          policyService.processMasterAndLog("indmast@mstpolicy",policy,"U",vFields,emp,"A");
      }catch(Exception e){e.printStackTrace();}
      try {
         // The history change uses policy type "I" and otherwise the same arguments as the ordmast
         // path.
         posService.processHistChange("I",policyNo,DateInfo.sysDate(),"M","P","N","U",endorseDate);
       } catch( Exception e ) { System.out.println("Error ProcessHistChange = "+e.getMessage()); }
      Vector v = new Vector();
     String temp = M.stou("ทบทวนการรับประกันตามบันทึกเลขที่ ")+endorseNo+" "+M.stou("ลงวันที่")+" "+DateInfo.formatDate(1,endorseDate);
      if( causeOther.length()>0 && Character.isDigit(causeOther.charAt(0)) )
         temp += M.stou(" ตั้งแต่")+causeOther.trim();
        v.add(temp);
      try {
          policyService.insertRemarkFromTransaction(policyNo,v);
     } catch( Exception e ) { e.printStackTrace(); }
        } else { 
  //  no in postConclude Review
      System.out.println("no in postConclude review --------------> "+policyNo);
 }
   } // indmast
   } catch( Exception e ) {  
   System.out.println("--- Error doReview() : "+e.getMessage());
}
}


   /**
    * Records the policy's current riders as alteration rows for the half-month period of
    * endorseDate. It acts only when that period already holds a row for the policy and
    * endorseDate. It adds a row only for rider types not yet present, so repeated calls add
    * nothing new. Insert failures are printed per rider, while lookup failures propagate to the
    * caller.
    */
   void insertAlteration( String policyNo, String endorseDate, String endorseNo ) throws Exception {
   String inputDate;
   // endorseDate is read as eight characters: the first six pick the month, and the rest is the
   // day part.
   String tmp1 = endorseDate.substring(0,6);
   String tmp2 = endorseDate.substring(6);
   // A day part with M.cmps(tmp2,"15") <= 0, such as "12", maps to the month prefix plus "15".
   // Others, such as "20", map to the prefix plus "30".
   if( M.cmps(tmp2,"15") <= 0 )
      inputDate = tmp1 + "15";
   else
      inputDate = tmp1 + "30";

   boolean eok;
   XTempList aitem = posData.selectAlriderYYYYMMDDByInputDate(inputDate,policyNo,endorseDate);
   if( aitem.first() ) { 
      XTempList rider = policyData.selectRiderByPolicyNo(policyNo);
      for( eok=rider.first(); eok; eok=rider.next() ) {
           // A rider already recorded for this period, policy, endorseDate and type is skipped.
           Record xtmp = posData.getAlriderYYYYMMDDRecordByRiderType(user,inputDate,policyNo,endorseDate,rider.get("riderType"));
           if( xtmp != null )
               continue;
           Record rs = AlriderYYYYMMDDRecord.getRecord(AlriderYYYYMMDDBean.newInstance());
           rs.set('0');
           rs.set("policyNo",rider.get("policyNo"));
           // The record's inputDate holds endorseDate, while the half-month inputDate passed to
           // insertAlriderYYYYMMDD picks the table.
           rs.set("inputDate",endorseDate);
           rider.get("riderType");
           // An SP rider is stored under the first character of its type, with the rest of the
           // type followed by M.clears('0',7) as newSum. A VIP rider uses a fixed Thai type, with
           // M.clears('0',8) followed by the type from index 2. Other riders keep their type and
           // riderSum.
           if( RiderType.isAnySP(rider.get("riderType")) ) {
                    rs.set("riderType",rider.get("riderType").substring(0,1));
                    rs.set("newSum",rider.get("riderType").substring(1)+M.clears('0',7));
           } else if( RiderType.isVip(rider.get("riderType")) ) {
                    rs.set("riderType",M.stou("วพ"));
                    rs.set("newSum",M.clears('0',8)+rider.get("riderType").substring(2));
           } else {
                    rs.set("riderType",rider.get("riderType"));
                    rs.set("newSum",rider.get("riderSum"));
           }
           rs.set("oldPremium",rider.get("riderPremium"));
           rs.set("updateFlag","");
           try {
      posData.insertAlriderYYYYMMDD(user,inputDate,AlriderYYYYMMDDRecord.getAlriderYYYYMMDDBean(rs));
           } catch( Exception e ) { System.out.println("--- Error insert Alrider "+inputDate+" : "+e.getMessage()); }
        }  
  }


  }

   /**
    * Turns a causeOther of the form month/year into the due date used for rider dates. A blank
    * causeOther, or one whose parts join to "0101", returns effectiveDate. Otherwise
    * Insure.dueDate gets mode, effectiveDate and the joined period. For example, "05/ 03" joins to
    * "0503", because only the second part is trimmed.
    */
   String findDueDate( String causeOther, String mode, String effectiveDate ) {
   if( causeOther.trim().length()==0 )
       return effectiveDate;
   // A non-blank causeOther needs a '/'; without one, reading parts[1] throws
   // ArrayIndexOutOfBoundsException.
   String[] parts = causeOther.split("/");
   String pdR = parts[0]+parts[1].trim();
   System.out.println("pdR = "+pdR);
   if( pdR.compareTo("0101") == 0 )
      return effectiveDate;
   else
      return Insure.dueDate(mode,effectiveDate,pdR);
}


   /**
    * Applies the rider lines of an add-rider endorsement to the policy's ordmast riders, then
    * books the premium effect. It needs a type "58" conclude row whose concludeDate gives M.cmps
    * <= 0 against endorseDate and whose causeOther starts with a digit, plus an ordmast record;
    * otherwise it returns with nothing changed. Each endorsed line is classed as add, change or
    * cancel by its sums and premiums. A remark, a history change, a receipt cancel and a
    * RteInsertPremForUNW call follow.
    */
   void doAddRider( String policyNo,String endorseNo,String endorseDate,String receiveDate,String jobNo) throws Exception {  
   Record rsprem = null;
   boolean rok;

   rok = false;
   XTempList conclude = selPconc.selectByPolicyNo(policyNo);
   for( boolean bok=conclude.first(); bok; bok=conclude.next() ) {
      // The first qualifying conclude row is used, and rows after it are not examined.
      if( (conclude.get("concludeType").compareTo("58") == 0) && (M.cmps(conclude.get("concludeDate"),endorseDate) <= 0) ) {
         rsprem = conclude.getRecord(PostconcludeRecord.getRecord(PostconcludeBean.newInstance()));
         rok = true;
         break;
      }      
   }
   if( !rok ) 
      return;
   // causeOther names the start period. A blank value, or one not starting with a digit, makes no
   // change.
   if( rsprem.get("causeOther").trim().length()==0 || !Character.isDigit(rsprem.get("causeOther").charAt(0)) )
      return;
   System.out.println("causeOther = "+rsprem.get("policyNo")+" "+rsprem.get("causeOther"));
   // pay joins the trimmed month and year parts, so "05/03" gives "0503". It becomes the payPeriod
   // of the premium header and of added-rider premium lines.
   String[] parts = rsprem.get("causeOther").split("/");
   String mont = parts[0].trim();
   String year = parts[1].trim();
   String pay = mont + year;
   Vector pposprem = new Vector();
   boolean itmp;
   boolean oktmp;
   System.out.println("Begining "+pay);
   Record ordmast = policyData.getOrdmastRecordByPolicyNo(user,policyNo);
   if( ordmast == null )
      return;
   System.out.println("Begining II "+pay);
   // For mode '0' with a four-character pay, the endorsement waits for its period. If the next pay
   // period ranks below pay under M.cmps, one line of policyNo:endorseNo:pay:payPeriod plus byte
   // 10 goes to fout and nothing is changed.
   if( ordmast.get("mode").charAt(0) == '0' && pay.length() == 4 ) {
          String nextPayPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")); 
       if( M.cmps(nextPayPeriod,pay) < 0 ) {
           fout.write((ordmast.get("policyNo")+":"+endorseNo+":"+pay+":"+ordmast.get("payPeriod")).getBytes());
           fout.write(10);
           System.out.println(M.stou("ยังไม่ถึงงวดที่ต้องปรับข้อมูล"+nextPayPeriod+" "+pay));        
          return;
       } 
   } 
   System.out.println("Begining 11");
   String[] theMess = {M.stou("ซื้อเพิ่ม ")
                      ,M.stou("เปลี่ยนแปลงทุน ")
                      ,M.stou("ยกเลิก ")
                      };
   // theRider collects rider types per outcome, in the order of theMess: slot 0 for added, 1 for
   // changed, 2 for cancelled. getRemark skips empty slots.
   String[] theRider = {"","","" };

   System.out.println("Begining 22 "+rsprem.get("causeOther")+" "+ordmast.get("mode")+" "+ordmast.get("effectiveDate"));
   // This single due date supplies the status and effective dates set on the riders below.
   String dueDate = findDueDate(rsprem.get("causeOther"),ordmast.get("mode"),ordmast.get("effectiveDate"));
   System.out.println("Starting............at period ");
   // itmp is true when pay equals the policy's current payPeriod. It decides whether an increase
   // books the premium difference or the full new premium.
   itmp = pay.compareTo(ordmast.get("payPeriod")) == 0;
   XTempList rs = selEndrider.selectByEndorseNo(policyNo,endorseNo);
      for( oktmp=rs.first(); oktmp; oktmp=rs.next() ) {
   String riderType = rs.get("riderType");
         // Endorsed lines carry short codes that are rebuilt into the type stored on the rider
         // master. For the first Thai code, the value M.divide(oldSum,"100",0) gives getType's
         // prefix through M.ctoi, and the same value padded by M.setlen to 2 gives the suffix. For
         // the second code, the code is followed by the sixth character of newSum.
         if( (rs.get("riderType").compareTo(M.stou("สภ")) == 0) || (rs.get("riderType").compareTo(M.stou("วพ")) == 0) ) {
         if( rs.get("riderType").compareTo(M.stou("สภ")) == 0 ) {
            String fm = M.divide(rs.get("oldSum"),"100",0);
            riderType = getType(M.ctoi(fm))+M.setlen(fm,2);
            } else {
            riderType = rs.get("riderType")+rs.get("newSum").substring(5,6);
          }
          } else if( (rs.get("riderType").compareTo(M.stou("สพ")) == 0) || (rs.get("riderType").charAt(0) == 'S') ||
               (rs.get("riderType").charAt(0) == 'T') ) { 
         // For the third Thai code and for types beginning 'S' or 'T', the two-character suffix
         // comes from oldSum, or from newSum when oldSum satisfies M.itis(...,'0'). The prefix is
         // a fixed Thai letter for that code, otherwise 'S' for plans PlanType.isIslamPlan accepts
         // and 'T' for the rest.
         String aSpInt = "";
         if( !M.itis(rs.get("oldSum"),'0') )
            aSpInt = M.setlen(M.divide(rs.get("oldSum"),"100",0),2);
         else
            aSpInt = M.setlen(M.divide(rs.get("newSum"),"100",0),2);
            String aType;
            if( rs.get("riderType").compareTo(M.stou("สพ")) == 0 )
         riderType = M.stou("พ")+aSpInt;
                else {
           aType = (PlanType.isIslamPlan(ordmast.get("planCode")) ? "S" : "T");
           riderType = aType+aSpInt;
         }
         }
   System.out.println("it is --> "+riderType);
   // Add: oldSum satisfies M.itis(...,'0') and newSum does not. Any rider of the same type is
   // deleted first so that the insert does not meet a stored row. A failed delete is only logged.
   if( M.itis(rs.get("oldSum"),'0') && !M.itis(rs.get("newSum"),'0') ) { 
            // Add New Rider
       Record rider = policyData.getRiderRecordByRiderType(user,rs.get("policyNo"),riderType);
       if( rider != null ) { 
       try {
            policyData.deleteRider(user,rider.get("policyNo"),rider.get("riderType"));
            System.out.println("review = "+riderType+" true");
         } catch( Exception e ) {
               System.out.println("review = "+riderType+" false");
             }
       }
      
      rider = RiderRecord.getRecord(RiderBean.newInstance());
      rider.set("policyNo",rs.get("policyNo"));
           rider.set("riderType",riderType);
      // Kb, SP and VIP kinds store M.clears('0',9) as riderSum, while other riders take newSum.
      if( !RiderType.isKb(riderType) && !RiderType.isAnySP(riderType) &&
          !RiderType.isVip(riderType) && !RiderType.isVip5(riderType) &&
          !RiderType.isVip6(riderType) && !RiderType.isVipDeduct(riderType) )
            rider.set("riderSum",rs.get("newSum"));
        else
            rider.set("riderSum",M.clears('0',9));
           rider.set("riderPremium",rs.get("newPrem"));
           rider.set("riderStatus","N");
           rider.set("riderStatusDate",dueDate);
           rider.set("effectiveDate",dueDate);
           rider.set("marker","U");
           System.out.println("insert "+rider.get("policyNo")+" "+rider.get("riderType"));
           theRider[0] += rider.get("riderType")+" ";
      try {
        policyData.insertRider(user,RiderRecord.getRiderBean(rider));
     } catch( Exception e ) { e.printStackTrace(); }
      // An added rider contributes a four-element premium line: type, premium, M.clears('0',6) and
      // pay. Increase lines below carry only the first three elements.
      pposprem.add(new String[] { rider.get("riderType"),rider.get("riderPremium"),M.clears('0',6),pay });
      System.out.println("a.  riderType = "+rider.get("riderType"));
      // A Kb rider also gets a guardian record, using the name from the first endorsedkb row of
      // the policy. From the endorsed line it takes birthDateKB, sexKB, and the newSum text from
      // index 7 as parentAge.
      if( RiderType.isKb(riderType) ) {
         XTempList kb = selEndkb.selectByPolicyNo(policyNo);
          if( kb.first() ) {
              Record kbrider = GuardianRecord.getRecord(GuardianBean.newInstance());
              kbrider.set(' ');
              kbrider.set("policyNo",rs.get("policyNo"));
              kbrider.set("preName",kb.get("preName"));
              kbrider.set("firstName",kb.get("firstName"));
              kbrider.set("lastName",kb.get("lastName"));
              kbrider.set("birthDate",rs.get("birthDateKB"));
              kbrider.set("parentAge",rs.get("newSum").substring(7));
              kbrider.set("parentSex",rs.get("sexKB"));
              try {
                   policyData.insertGuardian(user,GuardianRecord.getGuardianBean(kbrider));
              } catch( Exception e ) { e.printStackTrace(); }
          }
      } 
   } else { 
           // find changing Rider or cancel Rider
         if( RiderType.isAnyAcc(riderType) ) {
           // oap holds three pairs of accident rider codes. The first code whose third character
           // equals that of riderType and which exists on the policy replaces riderType, so the
           // change and cancel lookups find the rider under its stored code. riderType needs at
           // least three characters here.
           String[] oap = {M.stou("อบ1"),M.stou("อ01")
                        ,M.stou("อบ2"),M.stou("อ02")
                                        ,M.stou("อบ3"),M.stou("อ03")};
            for( int i=0; i<oap.length; i++ ) {
                Record aearly1p = policyData.getRiderRecordByRiderType(user,policyNo,oap[i]);
                if( (riderType.charAt(2) == oap[i].charAt(2)) && (aearly1p != null) ) {
                    riderType = aearly1p.get("riderType"); 
                    break;
                }
            }
         }
        // Change: the premiums differ under M.cmps, and neither sum satisfies M.itis(...,'0'). A
        // line with equal premiums and two non-zero sums falls through and changes nothing.
        if( (M.cmps(rs.get("oldPrem"),rs.get("newPrem")) != 0) && !M.itis(rs.get("oldSum"),'0') && !M.itis(rs.get("newSum"),'0') ) { 
           // change Rider
        System.out.println("rider = "+riderType);
       Record rider = policyData.getRiderRecordByRiderType(user,policyNo,riderType);
       if( rider != null ) { 
            RiderBean riderBean = RiderRecord.getRiderBean(rider);
            // SP and Kb riders keep their riderSum. An SP rider, or one that is also Rp or Sr,
            // takes newPrem only when the sums differ under M.cmps. A Kb rider that is none of
            // those always takes newPrem. All other riders take both newSum and newPrem.
            if( RiderType.isAnySP(riderType) || RiderType.isKb(riderType) ) {
                if( RiderType.isRp(riderType) || RiderType.isAnySP(riderType) || RiderType.isSr(riderType) ) {
                  if( M.cmps(rs.get("oldSum"),rs.get("newSum")) != 0 )
                  rider.set("riderPremium",rs.get("newPrem"));
                } else {
           rider.set("riderPremium",rs.get("newPrem"));
                }
           } else { 
         rider.set("riderSum",rs.get("newSum"));
         rider.set("riderPremium",rs.get("newPrem"));
           }
           // Kb riders keep their status date, and every other changed rider gets the
           // endorsement's due date.
           if( !RiderType.isKb(riderType) )
           rider.set("riderStatusDate",dueDate);
           rider.set("marker","U");
           try {
            policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
         } catch( Exception e ) { e.printStackTrace(); }
           System.out.println("Change "+rider.get("policyNo")+" "+rider.get("riderType"));

           theRider[1] += rider.get("riderType")+" ";
        } 
        String aPrem = "0";
        // Only an increase, with newSum above oldSum under M.cmps, books premium. At the current
        // pay period the amount is M.subnum(newPrem,oldPrem); otherwise it is the full newPrem. A
        // decrease leaves aPrem at "0" and adds no line.
        if( M.cmps(rs.get("oldSum"),rs.get("newSum")) < 0 ) { 
         // increase Rider
          if( itmp ) { 
            aPrem = M.subnum(rs.get("newPrem"),rs.get("oldPrem"));
          } else { 
            aPrem = rs.get("newPrem");
          } //if
        }

        // The amount is padded by M.setlen to 9 characters.
        if( !M.itis(aPrem,'0') )
            pposprem.add(new String[] { riderType,M.setlen(aPrem,9),M.clears('0',6) });
           System.out.println("b.  riderType = "+(rider != null ? rider.get("riderType") : riderType));

        } else { 
        // Cancel: oldSum is non-zero and newSum satisfies M.itis(...,'0'). The rider stays on file
        // with status "T" and the due date.
        if( !M.itis(rs.get("oldSum"),'0') && M.itis(rs.get("newSum"),'0') ) { 
        // cancel Rider
          Record rider = policyData.getRiderRecordByRiderType(user,policyNo,riderType);
          if( rider != null ) { 
               RiderBean riderBean = RiderRecord.getRiderBean(rider);
               rider.set("riderStatus","T");
           rider.set("riderStatusDate",dueDate);
           rider.set("marker","U");
             try {
                 policyData.updateRider(user,riderBean,RiderRecord.getRiderBean(rider));
                 } catch( Exception e ) { e.printStackTrace(); }
             System.out.println("cancel "+rider.get("policyNo")+" "+rider.get("riderType"));
             theRider[2] += rider.get("riderType")+" ";
        }
       } 
      } 
   }  
        } // for
       // The remark, history change, receipt cancel and premium call run after all lines, even
       // when no line changed a rider.
       Vector v = new Vector();
       // getRemark receives endorseNo in its policyNo parameter, along with the conclude
       // causeOther.
       v.add(getRemark(theMess,theRider,endorseNo,endorseDate,rsprem.get("causeOther")));
    try{
   policyService.insertRemarkFromTransaction(policyNo,v);        
    }catch(Exception e){ System.out.println("Error RemarkFromTransaction = "+e.getMessage()); }
       
   try{
       // This method reads only ordmast, so its history change is always recorded with policy type
       // "O".
       posService.processHistChange("O",policyNo,DateInfo.sysDate(),"M","P","N","U",endorseDate);
    }catch(Exception e){System.out.println("Error ProcessHistChange = "+e.getMessage());}
   
   // empNo stays empty when no postunderwrite record matches receiveDate and jobNo.
   String empNo = "";
    Record contUnd = cunCenter.getPostunderwrtRecordByPolicyNo(user,policyNo,receiveDate,jobNo);
    if(contUnd!= null)
      empNo = contUnd.get("employeeID")  ; 

    Vector vChar171 = new Vector();
    vChar171.add(policyNo);
    try{
        // The reserved branch receipt for this policy is cancelled with code "19". A failure is
        // printed and the premium booking still runs.
        receiptService.cancelReservedBranchReceipt("O",vChar171,"19",empNo);
    }catch(Exception e){
        System.out.println("Have Reserve Rp = "+e.getMessage());     
    }
    // Builds the header record sent with the premium lines: type "U1", policy type "O", pay as
    // payPeriod, sum, mode and effective date from ordmast, and status "A" to "N".
    Rpremforunw rpremforunw = new Rpremforunw();
    rpremforunw.set('0');
    rpremforunw.set("premType","U1");
    rpremforunw.set("policyType","O");
    rpremforunw.set("policyNo",policyNo);
    rpremforunw.set("payPeriod",pay);
    rpremforunw.set("seqNo","1");
    rpremforunw.set("effectiveDate",ordmast.get("effectiveDate"));
    rpremforunw.set("sum",ordmast.get("sum"));
    rpremforunw.set("mode",ordmast.get("mode"));
    rpremforunw.set("originalStatus","A");
    rpremforunw.set("currentStatus","N");
    rpremforunw.set("endorsedNo",endorseNo);
    Record endorsed = cunCenter.getEndorsedByEndorseNo(user,policyNo,endorseNo);
    if( endorsed != null ) {
     // bookNo is the endorseDate year followed by the book number of a ubook row of that year
     // whose receiveDate, jobNo and seqNo match. If several rows match, the last one wins; if none
     // does, bookNo is never set.
     XTempList xtmp = selUbook.selectByReferenceNo(endorseDate.substring(0,4),policyNo);
     for( boolean obook=xtmp.first(); obook; obook=xtmp.next() ) {
         if( xtmp.get("receiveDate").compareTo(receiveDate) == 0 && xtmp.get("jobNo").compareTo(jobNo) == 0 && endorsed.get("seqNo").compareTo(xtmp.get("seqNo")) == 0 )
               rpremforunw.set("bookNo",endorseDate.substring(0,4)+xtmp.get("bookNo"));
      }
   }

       Vector hiv = new Vector();
       hiv.add(pposprem);
       hiv.add(rpremforunw.getBytes());
       // The premium lines vector and the header bytes go to RteInsertPremForUNW through
       // PublicRte. A non-zero status is only printed, so doAddRider returns normally either way.
       Result result = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.postunderwrite.RteInsertPremForUNW",hiv);
       if( result.status() != 0 )
       System.out.println("Call RteInsertPremForUNW --> "+(String)result.value());
   }

   /**
    * Builds the endorsement remark. Non-empty slots of theRider are joined with '/', each as
    * theMess[i] followed by the collected types. For example, "A " in slot 0 and "C " in slot 2
    * give theMess[0]+"A /"+theMess[2]+"C ". The note then adds the third argument, the formatted
    * endorseDate and, in some cases, causeOther.
    */
   String getRemark( String[] theMess, String[] theRider, String policyNo, String endorseDate, String causeOther ) {
   String ride = "";
   for( int i=0; i<theRider.length; i++ )  {
        if( theRider[i].trim().length() == 0 )
           continue;
        if( ride.trim().length() > 0 ) 
            ride += "/";
           ride += theMess[i]+theRider[i];
   }
   String mess = M.stou("อนุมัติ")+ride+" "+M.stou("ตามบันทึก ")+policyNo+" "+M.stou("วันที่")+DateInfo.formatDate(1,endorseDate);
  // causeOther is added only when its trimmed length is exactly five characters, as in "05/03".
  if( causeOther.trim().length() == 5 )
        mess += M.stou("ตั้งแต่งวดที่ ")+" "+causeOther;
   // The cut applies when the trimmed length exceeds 100 and keeps the first 100 characters of the
   // untrimmed text.
   if( mess.trim().length() > 100 )
      return mess.substring(0,100);
   else
      return mess;
}

	/**
	 * Returns one of three fixed Thai letters for the value age. 7, 10, 15, 20, 25, 30 and 40 give
	 * the first letter, 9, 12, 17, 22, 28, 35 and 45 give the second, and anything else gives the
	 * third. For example, 12 gives the second.
	 */
	public String getType(int age)
	{
		if(age==7||age==10||age==15||age==20||age==25||age==30||age==40) {
			return M.stou("ภ");

		} else if(age==9||age==12||age==17||age==22||age==28||age==35||age==45) {
			return M.stou("พ");

		} else {
			return M.stou("ส");
		}
	}  
}
