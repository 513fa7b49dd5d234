/*
 * Builds a month's group reinsurance listing from the new-business and renewal transaction files
 * and writes it to a report file. makeReport walks every NB transaction and then every RN
 * transaction, handing each to getEndores. getEndores finds the group policy, takes its policy
 * year and effective date, and scans that year's endorsements for the first new-policy or
 * new-person entry. When it finds one, nbInsertTmp or rnInsertTmp adds one temp row per benefit of
 * that person, filled with the premium rate and with the dates and original extra premium from the
 * G or N file. The methods pass polno, perid, perType, polyear, effdate and endorsno through
 * instance fields, so getEndores must set them before an insert method runs.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import underwrite.bucket.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Working state is held in instance fields rather than passed as arguments, so calls that overlap
 * on one object would mix each other's values.
 */
public class RteSearchAccList implements UnwRpt{       

	/**
	 * Temp file that both insert methods fill and that makeReport copies to the report file
	 * through RteRpt.recToTemp; its row layout comes from the field and len arrays in makeReport.
	 */
	TempMasicFile tmp;
    /**
     * nbtrans through mendorse are opened once in makeReport, while glife and nlife are reopened
     * for the current polno on each call of an insert method.
     */
    Mrecord nbtrans,nbbene,rntrans,rnbene,premiumrate,groupreinsure,mendorse,glife,nlife,T;
    /**
     * Values carried from getEndores to the insert methods; the starting values of polno, effdate
     * and endorsno have the widths of their columns (5, 8 and 7), and getEndores sets all of them
     * for any transaction that reaches an insert.
     */
    String polno="00000",polyear="00",perid="",perType="",
           effdate="00000000",endorsno="0000000",premiumRate="0.0000";

	/**
	 * Expects at least three arguments: appserv and filename, which are passed on to RteRpt, and
	 * yyyymm, whose first four characters are the year; with fewer arguments the array access
	 * throws.
	 */
	public void makeReport(String[] args) throws Exception {

	System.out.println("========================= class RteSearchAccList =========================");

	    String appserv=args[0];
	    String filename=args[1];
	    String yyyymm=args[2];
	    String yyyy=M.addnum(yyyymm.substring(0,4),"543");//Buddhist-era year
	    System.out.println("************* yyyymm="+yyyymm);

		String[] field  = { "transType","polno","mpolno","personid",
	                        "personType","personSequence","firstName","lastName",
	                        "birthdate","age","sex","benefitPlan","commencementDate",
	                        "effdate","expdate","reinsureType","retentionRate","benefitType",
	                        "sumAssure","retentionAmount","reinsureAmount","premium",
	                        "extraPremium","extraPremiumOrig","premiumRate","extraRate","endorsno"};
     	// Each width belongs to the field at the same position, so both arrays hold 27 entries and
     	// must change together; personid's width of 10 matches the padding of perid in getEndores.
     	int[] len = { 2,5,5,10,
		  	          1,2,20,40,
			          8,2,1,3,8,
			          8,8,1,7,
			          2,12,12,12,
			          11,11,11,7,
			          7,7};
	    tmp = new TempMasicFile("unwapp",field,len);
	    // Rows are keyed by transType, polno, person and benefitType. An NB row and an RN row for
	    // the same benefit stay separate; getEndores inserts each person's benefits only once.
	    tmp.keyField(false,false,new String[]{"transType"
	                                          ,"polno","personid","personType"
	                                          ,"personSequence","benefitType"
	                                          });
	    tmp.buildTemp();

        // The transaction and benefit files are the month's own, named with yyyymm, while
        // premiumrate and groupreinsure are single files and the endorse file is per year.
        nbtrans=CFile.opens("nbtrans"+yyyymm+"@groupreinsurance");
        nbbene=CFile.opens("nbbenefit"+yyyymm+"@groupreinsurance");
        rntrans=CFile.opens("renewtrans"+yyyymm+"@groupreinsurance");
        rnbene=CFile.opens("renewbenefit"+yyyymm+"@groupreinsurance");
        premiumrate=CFile.opens("premiumrate@groupreinsurance");
        groupreinsure=CFile.opens("groupreinsure@groupreinsurance");
        // The endorse file is named by the last two digits of the four-digit Buddhist-era year,
        // which substring(2) takes.
        mendorse=CFile.opens("endorse"+yyyy.substring(2)+"@glife");

        // getEndores looks groupreinsure up with equal on polno and scans mendorse with equalGreat
        // from polno plus polyear, so both are started here once, before any transaction is read.
        groupreinsure.start(0);
        mendorse.start(2);

        // All NB transactions are processed before any renewal, so NB rows are inserted first.
        for(boolean ok=nbtrans.first();ok;ok=nbtrans.next()){
        System.out.println("************* open nbtrans key="+polno+perid+nbtrans.get("personType")+nbtrans.get("personSequence"));
        getEndores("nb",nbtrans.copy());
        }
        for(boolean ok=rntrans.first();ok;ok=rntrans.next()){
        System.out.println("************* open renewtrans key="+polno+perid+rntrans.get("personType")+rntrans.get("personSequence"));
        getEndores("rn",rntrans.copy());
        }
        // When no row was inserted only status 2 is recorded and nothing is copied; otherwise the
        // rows go to filename first and status 1 follows.
        if(tmp.fileSize()==0){
           RteRpt.insertReportStatus(appserv,filename,2);
        }else{
           RteRpt.recToTemp(tmp,filename);
           RteRpt.insertReportStatus(appserv,filename,1);
        }
        
	}
	
    /**
     * Sets the shared key fields for one transaction and decides whether it yields rows: it yields
     * none when groupreinsure has no record for its polno, or when the policy year's endorsements
     * hold no type "0" or "1" entry.
     */
    public void getEndores(String typeTrans,Record recTrans) throws Exception{
           polno=recTrans.get("polno");
           // perid is personid brought to 10 characters so it lines up inside the composite keys
           // that start with polno+perid.
           perid=TextUtility.fillString(recTrans.get("personid"),10,false);
           // perType is the person part of the G and N file keys: for personType E or S the
           // sequence is dropped, so "E" with sequence "01" becomes "E" before padding to three
           // characters, while other types keep both parts; the benefit files are searched with
           // the raw personType and personSequence instead.
           perType=recTrans.get("personType")+recTrans.get("personSequence");
           if(perType.charAt(0)=='E'||perType.charAt(0)=='S'){
              perType=perType.substring(0,1);
           }
           perType=TextUtility.fillString(perType,3,false);
           // polyear and effdate change only when the group record exists; when it doesn't,
           // nothing is inserted, so their older values are never used for this transaction.
           if(groupreinsure.equal(polno)){//group polno
              polyear=groupreinsure.get("polyear");//polyear
              effdate=groupreinsure.get("effectiveDate");//eff_date for premiumrate
              System.out.println("************* open groupreinsure polno="+polno);
              // equalGreat positions at the first endorsement whose key is at or after
              // polno+polyear and next walks forward in key order; the check below ends the scan
              // at the first record of another policy or year.
              for(boolean ok=mendorse.equalGreat(polno+polyear);ok;ok=mendorse.next()){
                  if(mendorse.get("polno").equals(polno)&&mendorse.get("polyear").equals(polyear)){
                     // Only endors_ptype "0" and "1" lead to an insert, and every other type is
                     // skipped. The first such endorsement inserts this person's benefits, with
                     // its endorsno, and ends the scan.
                     if(mendorse.get("endors_ptype").equals("0")){//new policy
                        System.out.println("************* open endorse key="+polno+perid+recTrans.get("personType")+recTrans.get("personSequence"));
                        endorsno=mendorse.get("endorsno");
                        System.out.println("************* New policy");
                        if(typeTrans.equals("nb"))
                           nbInsertTmp(recTrans.copy());
                           else
                           rnInsertTmp(recTrans.copy());
                        break;
                     }else if(mendorse.get("endors_ptype").equals("1")){//new person
                           endorsno=mendorse.get("endorsno");
                           System.out.println("************* New person");
                           if(typeTrans.equals("nb"))
                              nbInsertTmp(recTrans.copy());
                              else
                              rnInsertTmp(recTrans.copy());
                           break;
                     }
                  }else{//no more mendorse
                     break;
                  }
              }
           }
    }



    /**
     * Writes one NB row per benefit of the current person; the scan relies on one person's benefit
     * records being adjacent in key order, starting at polno+perid+personType+personSequence.
     */
    public void nbInsertTmp(Record recNB) throws Exception{
           
           // Reopening here replaces the handles left in glife and nlife by the previous call with
           // the files for the current polno.
           glife=CFile.opens("G"+polno+"@glife");
           nlife=CFile.opens("N"+polno+"@glife");
           glife.start(0);
           nlife.start(0);
           for(boolean ok=nbbene.equalGreat(polno+perid+recNB.get("personType")+recNB.get("personSequence"));ok;ok=nbbene.next()){
               if(nbbene.get("polno").equals(polno)&&nbbene.get("personid").equals(recNB.get("personid"))
               &&nbbene.get("personType").equals(recNB.get("personType"))&&nbbene.get("personSequence").equals(recNB.get("personSequence"))){
                  System.out.println("************* open nbbenefit key="+polno+perid+recNB.get("personType")+recNB.get("personSequence"));
                  // The rate key is polno, benefit type, the transaction's benefitPlan and the
                  // group's effdate; a missing rate writes "0.0000", and premiumRate is reassigned
                  // for every benefit so no rate carries over from the previous row.
                  if(premiumrate.equal(polno+nbbene.get("benefitType")+recNB.get("benefitPlan")+effdate)){
                     System.out.println("************* open premiumrate key="+polno+nbbene.get("benefitType")+recNB.get("benefitPlan")+effdate);
                     premiumRate=premiumrate.get("premiumRate");
                  }else{
                     System.out.println("************* premiumrate not key="+polno+nbbene.get("benefitType")+recNB.get("benefitPlan")+effdate);
                     premiumRate="0.0000";
                  }
                  // Every one of the 27 columns is set before insert, including the three that
                  // depend on the G or N lookup, so no value is left over in tmp from the previous
                  // row.
                  tmp.set("transType","NB");
                  tmp.set("mpolno",recNB.get("mpolno"));
                  tmp.set("polno",recNB.get("polno"));
                  tmp.set("personid",recNB.get("personid"));
                  tmp.set("personType",recNB.get("personType"));
                  tmp.set("personSequence",recNB.get("personSequence"));
                  tmp.set("firstName",recNB.get("firstName"));
                  tmp.set("lastName",recNB.get("lastName"));
                  tmp.set("birthdate",recNB.get("birthdate"));
                  tmp.set("age",recNB.get("age"));
                  tmp.set("sex",recNB.get("sex"));
                  tmp.set("benefitPlan",recNB.get("benefitPlan"));
                  tmp.set("commencementDate",recNB.get("commencementDate"));
                  tmp.set("reinsureType",recNB.get("reinsureType"));
                  tmp.set("retentionRate",nbbene.get("retentionRate"));
                  tmp.set("benefitType",nbbene.get("benefitType"));
                  tmp.set("sumAssure",nbbene.get("sumAssure"));
                  tmp.set("retentionAmount",nbbene.get("retentionAmount"));
                  tmp.set("reinsureAmount",nbbene.get("reinsureAmount"));
                  tmp.set("premium",nbbene.get("premiumAmount"));
                  tmp.set("extraPremium",nbbene.get("extraPremium"));
                  tmp.set("extraRate",nbbene.get("extraRate"));
                  tmp.set("premiumRate",premiumRate);
                  tmp.set("endorsno",endorsno);
                  // The G file is tried first and wins when both files hold the key
                  // benefitPlan+perid+perType; the N file is read only when G has none.
                  if(glife.equal(recNB.get("benefitPlan")+perid+perType)){
                     System.out.println("************* open G key="+recNB.get("benefitPlan")+perid+perType);
                     tmp.set("effdate",DateInfo.toAD(glife.get("effdate")));
                     tmp.set("expdate",DateInfo.toAD(glife.get("expdate")));
                     // benefitType chooses the extra-premium column: "01" reads life_xprem, "02"
                     // reads accd_xprem, and any other value reads tpdi_xprem.
                     if(nbbene.get("benefitType").equals("01")){
                        tmp.set("extraPremiumOrig",glife.get("life_xprem"));
                     }else if(nbbene.get("benefitType").equals("02")){
                        tmp.set("extraPremiumOrig",glife.get("accd_xprem"));
                     }else{
                        tmp.set("extraPremiumOrig",glife.get("tpdi_xprem"));
                     }
                  }else if(nlife.equal(recNB.get("benefitPlan")+perid+perType)){
                     System.out.println("************* open N key="+recNB.get("benefitPlan")+perid+perType);
                     tmp.set("effdate",DateInfo.toAD(nlife.get("effdate")));
                     tmp.set("expdate",DateInfo.toAD(nlife.get("expdate")));
                     if(nbbene.get("benefitType").equals("01")){
                        tmp.set("extraPremiumOrig",nlife.get("life_xprem"));
                     }else if(nbbene.get("benefitType").equals("02")){
                        tmp.set("extraPremiumOrig",nlife.get("accd_xprem"));
                     }else{
                        tmp.set("extraPremiumOrig",nlife.get("tpdi_xprem"));
                     }
                  }else{
                     // When neither file has the person, the dates are zero-filled and
                     // extraPremiumOrig is "0.00", yet the row is still inserted.
                     System.out.println("************* no open G & N");
                     tmp.set("effdate","00000000");
                     tmp.set("expdate","00000000");
                     tmp.set("extraPremiumOrig","0.00");
                  }
                  tmp.insert();  
              }else{
              // A mismatch ends the scan, since equalGreat can land on the next person's or
              // policy's benefits.
              break;
              }    
           }
    }
    
    /**
     * Mirrors nbInsertTmp but reads rnbene and tags rows "RN"; the two methods must change
     * together to keep NB and RN rows in the same form.
     */
    public void rnInsertTmp(Record recRN) throws Exception{
           
           glife=CFile.opens("G"+polno+"@glife");
           nlife=CFile.opens("N"+polno+"@glife");
           glife.start(0);
           nlife.start(0);
           // Same adjacency rule as the NB scan: it starts at this person's composite key and ends
           // at the first renewal benefit of another person or policy.
           for(boolean ok=rnbene.equalGreat(polno+perid+recRN.get("personType")+recRN.get("personSequence"));ok;ok=rnbene.next()){
               if(rnbene.get("polno").equals(polno)&&rnbene.get("personid").equals(recRN.get("personid"))
               &&rnbene.get("personType").equals(recRN.get("personType"))&&rnbene.get("personSequence").equals(recRN.get("personSequence"))){
                  System.out.println("************* open nbbenefit key="+polno+perid+recRN.get("personType")+recRN.get("personSequence"));
                  // As for NB, a missing renewal rate for this benefit, plan and group effdate
                  // gives "0.0000".
                  if(premiumrate.equal(polno+rnbene.get("benefitType")+recRN.get("benefitPlan")+effdate)){
                     System.out.println("************* open premiumrate key="+polno+rnbene.get("benefitType")+recRN.get("benefitPlan")+effdate);
                     premiumRate=premiumrate.get("premiumRate");
                  }else{
                     System.out.println("************* premiumrate not key="+polno+rnbene.get("benefitType")+recRN.get("benefitPlan")+effdate);
                     premiumRate="0.0000";
                  }
                  tmp.set("transType","RN");
                  tmp.set("mpolno",recRN.get("mpolno"));
                  tmp.set("polno",recRN.get("polno"));
                  tmp.set("personid",recRN.get("personid"));
                  tmp.set("personType",recRN.get("personType"));
                  tmp.set("personSequence",recRN.get("personSequence"));
                  tmp.set("firstName",recRN.get("firstName"));
                  tmp.set("lastName",recRN.get("lastName"));
                  tmp.set("birthdate",recRN.get("birthdate"));
                  tmp.set("age",recRN.get("age"));
                  tmp.set("sex",recRN.get("sex"));
                  tmp.set("benefitPlan",recRN.get("benefitPlan"));
                  tmp.set("commencementDate",recRN.get("commencementDate"));
                  tmp.set("reinsureType",recRN.get("reinsureType"));
                  tmp.set("retentionRate",rnbene.get("retentionRate"));
                  tmp.set("benefitType",rnbene.get("benefitType"));
                  tmp.set("sumAssure",rnbene.get("sumAssure"));
                  tmp.set("retentionAmount",rnbene.get("retentionAmount"));
                  tmp.set("reinsureAmount",rnbene.get("reinsureAmount"));
                  tmp.set("premium",rnbene.get("premiumAmount"));
                  tmp.set("extraPremium",rnbene.get("extraPremium"));
                  tmp.set("extraRate",rnbene.get("extraRate"));
                  tmp.set("premiumRate",premiumRate);
                  tmp.set("endorsno",endorsno);
                  // Same precedence as for NB: G before N, with zero dates and "0.00" when neither
                  // matches.
                  if(glife.equal(recRN.get("benefitPlan")+perid+perType)){
                     System.out.println("************* open G key="+recRN.get("benefitPlan")+perid+perType);
                     tmp.set("effdate",DateInfo.toAD(glife.get("effdate")));
                     tmp.set("expdate",DateInfo.toAD(glife.get("expdate")));
                     if(rnbene.get("benefitType").equals("01")){
                        tmp.set("extraPremiumOrig",glife.get("life_xprem"));
                     }else if(rnbene.get("benefitType").equals("02")){
                        tmp.set("extraPremiumOrig",glife.get("accd_xprem"));
                     }else{
                        tmp.set("extraPremiumOrig",glife.get("tpdi_xprem"));
                     }
                  }else if(nlife.equal(recRN.get("benefitPlan")+perid+perType)){
                     System.out.println("************* open N key="+recRN.get("benefitPlan")+perid+perType);
                     tmp.set("effdate",DateInfo.toAD(nlife.get("effdate")));
                     tmp.set("expdate",DateInfo.toAD(nlife.get("expdate")));
                     if(rnbene.get("benefitType").equals("01")){
                        tmp.set("extraPremiumOrig",nlife.get("life_xprem"));
                     }else if(rnbene.get("benefitType").equals("02")){
                        tmp.set("extraPremiumOrig",nlife.get("accd_xprem"));
                     }else{
                        tmp.set("extraPremiumOrig",nlife.get("tpdi_xprem"));
                     }
                  }else{
                     System.out.println("************* no open G & N");
                     tmp.set("effdate","00000000");
                     tmp.set("expdate","00000000");
                     tmp.set("extraPremiumOrig","0.00");
                  }
                  // Each renewal benefit becomes its own row, since benefitType is part of the
                  // temp key.
                  tmp.insert();
              }else{
              break;
              }
           }
    }
}
