/*
 * Builds a person's underwriting history as two parallel lists, with one row of policy details and
 * one row of rider sums for each entry. The idNo is first forwarded to the master service. The
 * records in its first three vectors become rows, each given a rider premium total from a second
 * service and rider sums read from the rider file. Direct-marketing applications for the same idNo
 * are then appended through searchApplication, which carries on the running index and skips
 * applications whose policy number was already collected. A person missing from the person file
 * gets application rows only.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.universal.Runiversallife;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchPolicyHistory extends Mrte{
	Mrecord dataFile;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 1);
	}

	/**
	 * On success this returns a Vector[2] of {policy rows, rider rows}, where the rows at the same
	 * position share the index in column 0. When the master service reports a nonzero status, its
	 * value is passed back unchanged, so callers cannot assume the Vector[] type.
	 */
	public Object result(Object param) throws Exception {
		Mrecord person = Masic.opens("person@mstperson");
		Mrecord rider  = Masic.opens("rider@mstpolicy");
		// The person file is set up with start(1) before the equal(idNo) lookup below. The record
		// that lookup positions on supplies birthDate for every master row.
		person.start(1);
		Vector[] vHis = new Vector[2];
		Vector vPol = new Vector(); // History
		Vector vRid = new Vector(); // Rider for firstlevel
		Record ordRec;
		Record indRec;
		Record whlRec;
		ordRec = new Rordmast();
		indRec = new Rindmast();
		whlRec = new Rwhlmast();
		new Runiversallife();

		String[] strParam = (String[])param;

		String idNo = strParam[0];
		// The request is wrapped as {service name, class name, arguments} and sent through
		// rte.ForwardRequest on blmaster.
		Object obj = new Object[] {"searchmaster",
													 "rte.bl.underwrite.directmarketing.SearchMasterByIDNo",
													 new String[] {idNo} };
		Result rs = PublicRte.getResult("blmaster",
																									 "rte.ForwardRequest", obj);
		System.out.println("Status:"+rs.status()+" value:"+rs.value());
		if (rs.status() != 0) { //not found
			return (Object)rs.value();
		} else {
			// person not in master file: only applications can be listed
			if(!person.equal(idNo)){
				System.out.println("searchApplication idNo : "+idNo);
				return (Vector[])searchApplication(idNo,new Vector(),0);
			}
		}
		// The master reply is indexed positionally: 0, 1 and 2 feed the three row-building loops
		// below, and 3 is read as vUL.
		Vector[] vmst = (Vector[])rs.value();

		Vector vOrd = vmst[0];
		System.out.println("vOrd : "+vOrd.size());
		Vector vInd = vmst[1];
		System.out.println("vInd : "+vInd.size());
		Vector vWhl = vmst[2];
		System.out.println("vWhl : "+vWhl.size());
		Vector vUL = vmst[3];
		System.out.println("vUL : "+vUL.size());
		String[] strPol, strRd, strParam2;
		Vector vPolicy = new Vector();
		// idx is one running counter across all three loops, and it is handed to
		// searchApplication. For example, 2 rows from vOrd and 1 from vInd leave idx at 3, so the
		// first application row is numbered 4.
		int idx = 0;
		for(int i=0; i<vOrd.size(); i++) {
			idx++;
			ordRec.putBytes((byte[])vOrd.elementAt(i));
			strRd  = new String[8]; //index + policyNo + 6 rider sums
			strRd[0] = (M.itoc(idx)); // index No
			strRd[1] = ordRec.get("policyNo");
			// Every rider slot starts as "000000000", so a rider type that is never found still
			// shows a zero value.
			for(int j=2; j<strRd.length; j++)strRd[j] = "000000000"; //Rider Set COL
			strPol = new String[9];
			strPol[0] = (M.itoc(idx)); // index No
			strPol[1] = ordRec.get("policyNo");
			strPol[2] = person.get("birthDate");
			strPol[3] = ordRec.get("insuredAge");
			strPol[4] = ordRec.get("policyStatus1");
			strPol[5] = ordRec.get("effectiveDate");
			strPol[6] = ordRec.get("dueDate");
			strPol[7] = ordRec.get("lifePremium");
			// The next pay period, derived from payPeriod and mode, is sent with the policy number
			// to RteMasterRiderPremium.
			String nPeriod = Insure.nextPayPeriod(ordRec.get("payPeriod"),ordRec.get("mode"));
			rs =	PublicRte.getResult("blmaster","rte.bl.master.RteMasterRiderPremium",
																			new String[]{
																							ordRec.get("policyNo"),
																							nPeriod});

			// Policy numbers starting with '9' go into vPolicy. searchApplication skips any
			// dmmaster record whose policyNo appears in this list, so it does not list that entry
			// a second time.
			if(ordRec.get("policyNo").charAt(0)=='9') vPolicy.add(ordRec.get("policyNo"));

			// If the premium service returns a nonzero status, the total stays "000000000" and no
			// rider sums are read for this row.
			String rdPremium = "000000000";
			if(rs.status()==0){
				Vector vResult = (Vector)rs.value();
				for(int k=0; k<vResult.size(); k++){
					String[] rd= (String[])vResult.elementAt(k);
					// In this loop only, result rows whose code rd[0] equals M.stou("ชว") are left
					// out. Columns 1 and 2 of every other row are passed through M.addnum into
					// rdPremium.
					if(rd[0].compareTo(M.stou("ชว"))!=0){
						System.out.println("Ord riderPremium size:"+rd.length+" data:"+rd[0]+" "+rd[1]+" "+rd[2]);
						rdPremium = M.addnum(rdPremium,rd[1]);
						rdPremium = M.addnum(rdPremium,rd[2]);
					}
				}
				// equalGreat positions the rider file at the first record at or after the policy
				// number, and the loop stops once policyNo changes or the file ends. Each
				// recognised riderType writes its riderSum into slots 2 to 7, and other types are
				// ignored. If a type repeats, the last record's sum wins.
				boolean riderFound = rider.equalGreat(strPol[1]);
				while(riderFound && rider.get("policyNo").compareTo(strPol[1])==0){
					if(rider.get("riderType").compareTo(M.stou("ชว"))==0) 		strRd[2] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("ทพ"))==0) strRd[3] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("รพ"))==0) strRd[4] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("สพ"))==0) strRd[5] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HB"))==0) strRd[6] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HI"))==0) strRd[7] = rider.get("riderSum");
					riderFound = rider.next();
				}
			}

			// Column 8 of the policy row holds the rider premium total built above.
			strPol[8] = rdPremium;
			vPol.add(strPol);
			vRid.add(strRd);
		}
		for(int i=0; i<vInd.size(); i++) {
			idx++;
			indRec.putBytes((byte[])vInd.elementAt(i));
			strRd  = new String[8]; //index + policyNo + 6 rider sums
			strRd[0] = (M.itoc(idx)); // index No
			strRd[1] = indRec.get("policyNo");
			for(int j=2; j<strRd.length; j++)strRd[j] = "000000000"; //Rider Set COL
			strPol = new String[10];
			strPol[0] = (M.itoc(idx)); // index No
			strPol[1] = indRec.get("policyNo");
			strPol[2] = person.get("birthDate");
			strPol[3] = indRec.get("insuredAge");
			strPol[4] = indRec.get("policyStatus1");
			strPol[5] = indRec.get("effectiveDate");
			// In this loop the due-date column is payPeriod moved forward one month with
			// DateInfo.nextMonth, the same value sent as nPeriod. The other two loops use dueDate
			// and Insure.nextPayPeriod instead.
			strPol[6] = DateInfo.nextMonth(indRec.get("payPeriod"),1);
			strPol[7] = indRec.get("lifePremium");
			String nPeriod = DateInfo.nextMonth(indRec.get("payPeriod"),1);
			rs =	PublicRte.getResult("blmaster","rte.bl.master.RteMasterRiderPremium",
																			new String[]{
																							indRec.get("policyNo"),
																							nPeriod});
			if(indRec.get("policyNo").charAt(0)=='9') vPolicy.add(indRec.get("policyNo"));

			String rdPremium = "000000000";
			if(rs.status()==0){
				Vector vResult = (Vector)rs.value();
				for(int k=0; k<vResult.size(); k++){
					String[] rd= (String[])vResult.elementAt(k);
					// No rider code is excluded here: columns 1 and 2 of every returned row go
					// into rdPremium.
					System.out.println("Ind riderPremium size:"+rd.length+" data:"+rd[1]);
					rdPremium = M.addnum(rdPremium,rd[1]);
					rdPremium = M.addnum(rdPremium,rd[2]);
				}
				boolean riderFound = rider.equalGreat(strPol[1]);
				while(riderFound && rider.get("policyNo").compareTo(strPol[1])==0){
					if(rider.get("riderType").compareTo(M.stou("ชว"))==0) 		 strRd[2] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("ทพ"))==0) strRd[3] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("รพ"))==0) strRd[4] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("สพ"))==0) strRd[5] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HB"))==0) strRd[6] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HI"))==0) strRd[7] = rider.get("riderSum");
					riderFound = rider.next();
				}
			}

			strPol[8] = rdPremium;
			vPol.add(strPol);
			vRid.add(strRd);
		}
		for(int i=0; i<vWhl.size(); i++) {
			idx++;
			whlRec.putBytes((byte[])vWhl.elementAt(i));
			strRd  = new String[8]; //index + policyNo + 6 rider sums
			strRd[0] = (M.itoc(idx)); // index No
			strRd[1] = whlRec.get("policyNo");
			for(int j=2; j<strRd.length; j++)strRd[j] = "000000000"; //Rider Set COL
			strPol = new String[10];
			strPol[0] = (M.itoc(idx)); // index No
			strPol[1] = whlRec.get("policyNo");
			strPol[2] = person.get("birthDate");
			strPol[3] = whlRec.get("insuredAge");
			strPol[4] = whlRec.get("policyStatus1");
			strPol[5] = whlRec.get("effectiveDate");
			strPol[6] = whlRec.get("dueDate");
			strPol[7] = whlRec.get("lifePremium");
			// As in the first loop, the period comes from payPeriod and mode.
			String nPeriod = Insure.nextPayPeriod(whlRec.get("payPeriod"),whlRec.get("mode"));
			rs =	PublicRte.getResult("blmaster","rte.bl.master.RteMasterRiderPremium",
																			new String[]{
																							whlRec.get("policyNo"),
																							nPeriod});
			String rdPremium = "000000000";
			if(rs.status()==0){
				Vector vResult = (Vector)rs.value();
				for(int k=0; k<vResult.size(); k++){
					String[] rd= (String[])vResult.elementAt(k);
					rdPremium = M.addnum(rdPremium,rd[1]);
					rdPremium = M.addnum(rdPremium,rd[2]);
				}
				boolean riderFound = rider.equalGreat(strPol[1]);
				while(riderFound && rider.get("policyNo").compareTo(strPol[1])==0){
					if(rider.get("riderType").compareTo(M.stou("ชว"))==0) 		 strRd[2] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("ทพ"))==0) strRd[3] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("รพ"))==0) strRd[4] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("สพ"))==0) strRd[5] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HB"))==0) strRd[6] = rider.get("riderSum");
					else if(rider.get("riderType").compareTo(M.stou("HI"))==0) strRd[7] = rider.get("riderSum");
					riderFound = rider.next();
				}
			}

			strPol[8] = rdPremium;
			vPol.add(strPol);
			vRid.add(strRd);
		}

		System.out.println("vPolicy size "+vPolicy.size());
		// Application rows continue numbering from idx, so their index values follow the master
		// rows without overlap.
		Vector[] vApp = searchApplication(idNo,vPolicy,idx);
		Vector vAppP = vApp[0];
		Vector vAppR = vApp[1];

		// Application rows are appended after all master rows in the same order for both lists,
		// which keeps vPol and vRid aligned position by position.
		for(int i=0; i<vAppP.size(); i++) {
			strParam = (String[])vAppP.elementAt(i);
			vPol.add((String[])strParam);
		}
		for(int i=0; i<vAppR.size(); i++) {
			strParam2 = (String[])vAppR.elementAt(i);
			vRid.add((String[])strParam2);
		}

		vHis[0] = vPol;
		vHis[1] = vRid;
		return vHis;

	}
	/**
	 * This walks every dmmaster record for idNo in key-2 order. For each record whose policyNo is
	 * not in vPolicy, it builds one policy row and one rider row from that month's application and
	 * rider files, numbering from idx + 1. idx is an int passed by value, so the caller's counter
	 * does not change. With an empty vPolicy and idx 0, every matching application is listed
	 * starting at 1.
	 */
	Vector[] searchApplication(String idNo,Vector vPolicy,int idx) throws Exception{
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		dmmaster.start(2);
		Vector[] vHis= new Vector[2];
		boolean foundPol;
		Vector vPol = new Vector(); // History
		Vector vRid = new Vector(); // Rider for firstlevel
		boolean found = dmmaster.equal(idNo);
		while (found) { // every direct marketing master record of this idNo
			foundPol = false;
			for(int i=0; i<vPolicy.size(); i++) {
				String policyNo = vPolicy.elementAt(i).toString();
				// The match is an exact string comparison against each collected policy number,
				// and it stops at the first hit.
				if(policyNo.compareTo(dmmaster.get("policyNo"))==0){
					foundPol =true;
					break;
				}
			}
			if(!foundPol){
				// referenceNo is split after its first four characters. For example, "1234567890"
				// gives yymm "1234" and appNo "567890". The yymm part chooses the per-month
				// dmapplication and dmrider files opened below.
				String yymm = dmmaster.get("referenceNo").substring(0,4);
				String appNo = dmmaster.get("referenceNo").substring(4);
				Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				Mrecord dmrider = CFile.opens("dmrider"+yymm+"@cunderwrite");
				// If the referenced application is not found, this dmmaster record adds no row and
				// idx is not advanced.
				if(dmapp.equal(appNo)){
					idx++;
					String[] strPol = new String[9];
					strPol[0] = (M.itoc(idx)); // index No
					strPol[1] = appNo;
					strPol[2] = dmapp.get("birthDate");
					strPol[3] = dmapp.get("insuredAge");
					strPol[4] = dmapp.get("status");
					strPol[5] = dmapp.get("effectiveDate");
					// When M.itis(effectiveDate, '0') holds, the due date is written as eight
					// zeros instead of the application's dueDate.
					strPol[6] = (M.itis(dmapp.get("effectiveDate"),'0'))?"00000000":dmapp.get("dueDate");
					strPol[7] = dmapp.get("lifePremium");
					strPol[8] = dmapp.get("riderPremium");
					String strRd[]  = new String[8]; //index + policyNo + 6 rider sums
					strRd[0] = (M.itoc(idx)); // index No
					strRd[1] = dmapp.get("applicationNo");
					for(int j=2; j<strRd.length; j++)strRd[j] = "000000000"; //Rider Set COL
					boolean riderFound = dmrider.equalGreat(appNo);
					while(riderFound && dmrider.get("applicationNo").compareTo(appNo)==0){
						// Slot 2 takes the application's lifeSum, but only when at least one rider
						// record exists for appNo; otherwise it keeps the zero default. There is
						// no branch here for the "ชว" code used in the master loops.
						strRd[2] = dmapp.get("lifeSum");
						if(dmrider.get("riderType").compareTo(M.stou("ทพ"))==0) strRd[3] = dmrider.get("riderSum");
						else if(dmrider.get("riderType").compareTo(M.stou("รพ"))==0) strRd[4] = dmrider.get("riderSum");
						else if(dmrider.get("riderType").compareTo(M.stou("สพ"))==0) strRd[5] = dmrider.get("riderSum");
						else if(dmrider.get("riderType").compareTo(M.stou("HB"))==0) strRd[6] = dmrider.get("riderSum");
						else if(dmrider.get("riderType").compareTo(M.stou("HI"))==0) strRd[7] = dmrider.get("riderSum");
						riderFound = dmrider.next();
					}
					System.out.println("========polDetail=======");
					for(int i=0;i<strPol.length;i++)System.out.println(i+":"+strPol[i]);
					System.out.println("========polDetail=======");
					System.out.println("========strRd=======");
					for(int i=0;i<strRd.length;i++)System.out.println(i+":"+strRd[i]);
					System.out.println("========strRd=======");
					vPol.add(strPol);
					vRid.add(strRd);
				}
			}
			// next() continues in key-2 order. The walk ends at the end of the file or at the
			// first record whose idNo differs.
			found = dmmaster.next() && dmmaster.get("idNo").compareTo(idNo)==0;
		}
		System.out.println("Return for App vPol.size ="+vPol.size());
		System.out.println("Return for App vRid.size ="+vRid.size());
		vHis[0] = vPol;
		vHis[1] = vRid;
		return vHis;

	}

}
