/*
 * Fills a temp file with one row per cancelrefuse record in a cancelDate range, setting the
 * recorded premium and plan beside those derived from the policy found now. makeReport reads the
 * arguments and runs startSearch. It then either records status 2 for an empty result or copies
 * the rows out and records status 1. startSearch filters by the report type letter and fills each
 * row from the cancel record and a NewTransactionClient lookup. getDepartCodeFromStrbrn walks the
 * sales structure for a department code.
 */
package rte.bl.underwrite.report.other;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.underwrite.CalAppPremium;
import utility.underwrite.HUtility;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpRider;

public class RteChangeConclusionReport implements UnwRpt {
	TempMasicFile tmpFile;
	/**
	 * The report type letter from args[2]; it must be set before startSearch, whose filters and
	 * policy lookup read its first character.
	 */
	String policyType;
	Mrecord crf,struct;
@Override
public void makeReport(String args[]) throws Exception {
	System.out.println("================ RteChangeConclusionReport ===================2");
	System.out.println("args length = " + args.length);
	// Expects at least five arguments: server, output file name, type letter, and the begin and
	// end dates for cancelDate.
	String appServ = args[0];
	String fileName = args[1];
	System.out.println("appserv  = " + appServ);
	System.out.println("filename = " + fileName);
	policyType = args[2];
	startSearch(args[3],args[4]);
	System.out.println("fileSize = " + tmpFile.fileSize());
	// An empty result records status 2 and copies nothing; otherwise status 1 is recorded only
	// after recToTemp returns.
	if( tmpFile.fileSize() == 0 ) {
		RteRpt.insertReportStatus(appServ,fileName,2);
		return;
	}
	RteRpt.recToTemp(tmpFile,fileName);
	System.out.println("write record -------complete--------");
	RteRpt.insertReportStatus(appServ,fileName,1);
	System.out.println("write report status --------complete---------");
}
public void startSearch(String beginDate,String endDate) throws Exception {
	String[] fi = {"zone","departCode","refuseID","branchName","oldName","oldPremium","oldPlan","bookNo","sysDate","yymm","policyNo","newPremium","newPlan","divisionCode","divisionName","tempRpNo"};
	int[] leng  = {1,3,7,30,60,9,4,6,8,4,8,9,4,8,60,12};
	tmpFile = new TempMasicFile("rptcunw",fi,leng);
	System.out.println("build temp file -----------");
	tmpFile.keyField(false,true,new String[] { "zone","refuseID" });
	tmpFile.buildTemp();
	crf = CFile.opens("cancelrefuse@cunderwrite");
	crf.start(2);
System.out.println("startDate = "+beginDate); 
System.out.println("endDate =   "+endDate); 
System.out.println("policyType = "+policyType); 
	// Scanning on key 2 starts at the first record at or after beginDate and stops at the first
	// cancelDate greater than endDate.
	boolean fnd = crf.equalGreat(beginDate);
	while( fnd ) {
		if( M.cmps(crf.get("cancelDate"),endDate) > 0 ) break;
System.out.println("cancelDate = "+crf.get("cancelDate") + "   policyType = "+ crf.get("policyType"));
		// Only records whose trimmed referenceNo is exactly nine characters are reported.
		if( crf.get("referenceNo").trim().length() != 9 ) { fnd = crf.next(); continue; }
		// Type 'O' keeps policyType '2' with non-PA plans, 'I' keeps policyType '1', and 'P' keeps
		// PA plans; any other letter applies no type filter.
		if( policyType.charAt(0) == 'O'  ) { 
			if ( crf.get("policyType").charAt(0) != '2' )  { fnd = crf.next(); continue; }
			if( PlanType.isPAPlan(crf.get("planCode")) ) { fnd = crf.next(); continue; }	
System.out.println("---- O");
		}
		else if (policyType.charAt(0) == 'I') { 
			if ( crf.get("policyType").charAt(0) != '1' ) { fnd = crf.next(); continue; }
System.out.println("---- I");
		}
		else if (policyType.charAt(0) == 'P') { 
			if( !PlanType.isPAPlan(crf.get("planCode")) ) { fnd = crf.next(); continue; }
System.out.println("---- P");
		}
		// ADC branches are left out; the rest get zone 1 when metro and 2 otherwise, zone being
		// the first key field.
		if( Branch.isADC(crf.get("branchCode")) ) { fnd = crf.next(); continue; }
		if(HUtility.isMetro(crf.get("branchCode")))
			tmpFile.set("zone","1");
		else 
			tmpFile.set("zone","2");
		tmpFile.set("departCode",getDepartCodeFromStrbrn("B"+crf.get("unitCode"),"L"));
		tmpFile.set("branchName",UNW.getBranchName(crf.get("branchCode")));
		tmpFile.set("oldName",Prename.getFull(crf.get("preName")) + crf.get("firstName").trim() + " " + crf.get("lastName").trim());
		String oldP = "0";
// Records with sysDate at or before this cutoff, compared as strings, sum three premium parts;
// later ones use totalPremium alone, and setlen fits either to nine characters.
if( M.cmps(crf.get("sysDate"),"25480707") <= 0 ) 
	oldP = M.addnum(M.addnum(crf.get("totalPremium"),crf.get("spPremium")),crf.get("vipPremium"));
else oldP = crf.get("totalPremium");
		tmpFile.set("oldPremium",M.setlen(oldP,9));
		tmpFile.set("oldPlan",crf.get("planCode"));
		tmpFile.set("bookNo",crf.get("bookNo"));
		tmpFile.set("sysDate",crf.get("sysDate"));
		tmpFile.set("refuseID",crf.get("refuseId"));
		// yymm takes characters 3 to 6 of payDate, e.g. 'abcdefgh' gives 'cdef'.
		tmpFile.set("yymm",crf.get("payDate").substring(2,6));
		tmpFile.set("policyNo",crf.get("tempPolicyNo"));
		tmpFile.set("tempRpNo",crf.get("tempRpNo"));
		Vector v = null;
		if( policyType.charAt(0) == 'O') {
		 	v = NewTransactionClient.searchOrdByPolicy("abc",crf.get("tempPolicyNo"));
			System.out.println("searchOrd");			
		}
		else {
		 	v = NewTransactionClient.searchIndByPolicy("abc",crf.get("tempPolicyNo"));
			System.out.println("searchInd");			
		}
		System.out.println("======> after NewTrancectionClient");
		System.out.println("======> v.size() = " + v.size());
		// v = (yymm, policyRecord,riderlist, applrecord,waiverRecord,extraRecord,riderRecord, bankStatus,extraPremium);
		String yymm = null;
		Record pol = null,appl = null;
		Vector rid = new Vector();
		Vector rider2 = new Vector();
		Vector extP = new Vector();
		if( v.size() != 0 ) {
			// policy
			yymm = (String) v.elementAt(0);
System.out.println("****************** 11 ");
			pol = (Record) v.elementAt(1);
System.out.println("****************** 12 ");
		//	 ---------- found Policy ------------
System.out.println("yymm = " + yymm + " pol = " + pol.get("policyNo"));
		} 
			 // application 
			if( policyType.charAt(0) == 'O' && v.size() != 0) {
				rid = (Vector) v.elementAt(2);
System.out.println("****************** 1 ");
				appl = (Record) v.elementAt(3);
System.out.println("****************** 2");
				rider2 = (Vector) v.elementAt(6);
System.out.println("****************** 3");
				extP = (v.elementAt(8) == null ? new Vector() : (Vector) v.elementAt(8));
			} else { 
				appl = new Record();
			}
		if( yymm == null  ) {
System.out.println("yymm == null");
			tmpFile.set("newPremium",crf.get("totalPremium"));
			tmpFile.set("newPlan",crf.get("planCode"));
		} else {
			if( crf.get("policyType").charAt(0) == '1' || policyType.charAt(0) != 'O' ) 
				tmpFile.set("newPremium",crf.get("totalPremium"));
			else {
				try {
				Object lifeRiderPol = null;
				Vector tempRider = new Vector();
				String cpm = "0";
				Vector flatRider = new Vector();
				TmpRider tempL = new TmpRider();
				TmpRider.tempfile();
				Record rl = null;
				// The first life rider in rider2 is paired with the policy as the base entry of
				// tempRider; rl stays null if none is life.
				for( int j = 0 ; j < rider2.size() ; j++ ) {
					if( rl != null ) break;
					Record r2 = (Record) rider2.elementAt(j);
					if( RiderType.isLife(r2.get("riderType")) ) rl = r2.copy();
				}
				tempL.setLife(pol,rl);
				tempRider.addElement(tempL);
			    for( int i = 0 ; i < rid.size() ; i++ ) {
				Record r = (Record) rid.elementAt(i);
				TmpRider tp = new TmpRider();
				TmpRider.tempfile();
				Record tmpR = null; 
				// Each listed rider is paired with the first rider2 record of the same riderType,
				// or with null when none matches.
				for( int j = 0 ; j < rider2.size() ; j++ ) {
					if( tmpR != null ) break;
					Record r2 = (Record) rider2.elementAt(j);
					if( r.get("riderType").compareTo(r2.get("riderType")) == 0 )
						tmpR = r2.copy();
				}
				tp.setRider(r,tmpR);
				tempRider.addElement(tp);
			    }
			    CalAppPremium ca = new CalAppPremium(pol,appl,tempRider,extP);
				// Element 0 of the period premiums becomes newPremium; a failure here is only
				// printed, and the row is still inserted below.
				String[] pre = ca.getPeriodPremium();
				tmpFile.set("newPremium",pre[0]);
				tmpFile.set("newPlan",pol.get("planCode"));
				} catch(Exception ce) { System.out.println("yymm="+yymm + "ref-" + crf.get("referenceNo")); System.out.println("Err-" + ce.getMessage()); }
			}
			// Whenever a policy was found, newPlan comes from that policy, not from the cancel
			// record.
			tmpFile.set("newPlan",pol.get("planCode"));
		}
		
			tmpFile.set("divisionCode",crf.get("divisionCode"));
			tmpFile.set("divisionName",crf.get("divisionName"));
		tmpFile.insert();
		fnd = crf.next();
	}
	System.out.println("----- size = " +  tmpFile.fileSize());
}
/**
 * PA plans match type 'P', plans starting with 'M' match 'I', and all others match 'O'.
 */
boolean policyTypeOK(String pl) {
	if( PlanType.isPAPlan(pl) ) {
		if(policyType.charAt(0) == 'P') return true;
	}	
	else if(pl.charAt(0) == 'M' ) {
		if(policyType.charAt(0) == 'I') return true;
	} else {
		if(policyType.charAt(0) == 'O') return true;
	}
	return false;
}
/**
 * Starts at the first structure record at or after brcode and follows parentStrid upward until a
 * parent begins with the level letter. It returns that parent's characters 2 to 4, e.g. 'L123...'
 * gives '123', or '000' if the chain ends first.
 */
public String getDepartCodeFromStrbrn(String brcode,String chkdepartLevel) throws Exception {
    String departCode = "000";
    struct = CFile.opens("struct@sales");	
        boolean fnd = struct.equalGreat(brcode);
        while( fnd ) {
            if( struct.get("parentStrid").charAt(0) == chkdepartLevel.charAt(0) ) {
                departCode = struct.get("parentStrid").substring(1,4);
                return departCode;
            }
            fnd = struct.equal(struct.get("parentStrid"));
        }
	return departCode;
}
}
