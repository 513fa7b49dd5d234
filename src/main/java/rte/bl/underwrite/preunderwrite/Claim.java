/*
 * Gathers a policy's accident claim records over a range of receive months and totals claim
 * payments. Each search walks the claim@cclaim index from the newest month down, opens that
 * month's detail file, and walks it backwards, collecting matching records into a Vector. iwky and
 * idis are reached under code AI and the other files under AO. addHealthPayment and addVipPayment
 * sum payment fields from records such as those searchHealthByPolicyNo returns.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class Claim {
	// All searches walk claim@cclaim backwards from toyymm down to fromyymm (both yyyymm) and read the monthly file
	// named by the last four digits of receiveyyyymm; an accidentDate of all '9' takes every accident date.
	public static Vector searchIweeklyByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the iwky records of the policy
	Vector iweekly = new Vector() ;
	
	// Both months must be six characters long; otherwise no file is opened and the vector comes
	// back empty.
	if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
		Mrecord record = Masic.opens("claim@cclaim");
		String code="AI"+policyno;
		// The index is positioned at code+toyymm or the nearest key below it, so the walk starts
		// at the latest month not after toyymm.
		boolean bb = record.equalLess(code+toyymm);
		// The walk stops at the first entry whose claimType+mstType+policyNo differs from code or
		// whose receiveyyyymm lies outside fromyymm..toyymm; plain string comparison orders these
		// fixed-width yyyymm values correctly.
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			// For example, receiveyyyymm "202403" gives "2403" and so the file iwky2403@cclaim.
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			Mrecord iwky = Masic.opens("iwky"+nameyyyymm+"@cclaim") ;
			// When fileStatus reports 1 the month is skipped, but the index still steps down first
			// so the loop cannot land on the same entry again.
			if(Masic.fileStatus("iwky" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			// Trailing 9s make the start key sort at or after every key of the same policy and
			// accident date, so the backward walk begins with the last such record.
			boolean found = iwky.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString()) ;
			// The walk ends at the first record of another policy; with a specific accidentDate it
			// also ends at the first other date, while an all-9 accidentDate keeps going through
			// every date of the policy.
			while(found && policyno.compareTo(iwky.get("policyNo"))==0
					&& (M.itis(accidentDate,'9')||accidentDate.compareTo(iwky.get("accidentDate"))==0)) {
				// Records are collected newest month first and, within a month, in descending key
				// order.
				iweekly.addElement(iwky.copy());
				found=iwky.previous() ;
			}
			iwky.close();
			// Stepping below the current month's key moves to the next lower index entry, which
			// the loop test then checks for policy and range.
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		record.close();
	}
		return iweekly ;
	}

	public static Vector searchIdismemByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the idis records of the policy
		Vector idisrecords = new Vector() ;
		if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
		Mrecord record = Masic.opens("claim@cclaim");
		String code="AI"+policyno;
		boolean bb = record.equalLess(code+toyymm);
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			Mrecord idis = Masic.opens("idis"+nameyyyymm+"@cclaim") ;
			if (Masic.fileStatus("idis" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			boolean found = idis.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString()) ;
			while(found && policyno.compareTo(idis.get("policyNo"))==0
					&& (M.itis(accidentDate,'9')||accidentDate.compareTo(idis.get("accidentDate"))==0)) {
				idisrecords.addElement(idis.copy());
				found=idis.previous() ;
			}
			idis.close();
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		record.close();
	}
		return idisrecords ;
		}

	public static Vector searchOweeklyByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the orwk records of the policy
		Vector odis = new Vector() ;
		if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
		Mrecord record = Masic.opens("claim@cclaim");
		// From here on the searches use code AO; otherwise they walk the index and monthly files
		// the same way as searchIweeklyByPolicyNo.
		String code="AO"+policyno;
		boolean bb = record.equalLess(code+toyymm);
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			Mrecord orwk = Masic.opens("orwk"+nameyyyymm+"@cclaim") ;
			if(Masic.fileStatus("orwk" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			boolean found = orwk.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString());
			while(found && policyno.compareTo(orwk.get("policyNo"))==0
					&& (M.itis(accidentDate, '9') || accidentDate.compareTo(orwk.get("accidentDate")) == 0)) {
				odis.addElement(orwk.copy()) ;
				found=orwk.previous() ;
			}
			orwk.close();
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		record.close();
	}

		return odis ;
		}
	
	public static Vector searchSrByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the orsr records of the policy
		Vector odis = new Vector() ;
		if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
		Mrecord record = Masic.opens("claim@cclaim");
		String code="AO"+policyno;
		boolean bb = record.equalLess(code+toyymm);
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			// searchSrByPolicyNo walks the same AO index entries as searchOweeklyByPolicyNo but
			// reads the orsr file of each month.
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			Mrecord orsr = Masic.opens("orsr"+nameyyyymm+"@cclaim") ;
			if (Masic.fileStatus("orsr" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			boolean found = orsr.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString()) ;
			while(found && policyno.compareTo(orsr.get("policyNo"))==0
					&& (M.itis(accidentDate, '9') || accidentDate.compareTo(orsr.get("accidentDate")) == 0)) {
				odis.addElement(orsr.copy()) ;
				found=orsr.previous() ;
			}
			orsr.close();
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		record.close();
	}

		return odis ;
		}
	
	public static Vector searchOdismemByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the odis records of the policy
	Vector odisrecords = new Vector() ;
	if((fromyymm.length()==6)&&(toyymm.length()==6)) {
		Mrecord record = Masic.opens("claim@cclaim");
		String code="AO"+policyno;
		boolean bb = record.equalLess(code+toyymm);
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			Mrecord odis = Masic.opens("odis"+nameyyyymm+"@cclaim");
			if(Masic.fileStatus("odis" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			boolean found = odis.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString()) ;
			while(found && policyno.compareTo(odis.get("policyNo"))==0
					&& (M.itis(accidentDate, '9') || accidentDate.compareTo(odis.get("accidentDate")) == 0)) {
				odisrecords.addElement(odis.copy());
				found = odis.previous();
			}
			odis.close();
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		record.close();
	}
		return odisrecords ;
		}
	
	public static Vector searchHealthByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the orsp records of the oacm claims of the policy that are in orsp or ovsp
	Vector odis = new Vector();
	if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
		Mrecord record = Masic.opens("claim@cclaim");
		String code="AO"+policyno;
		boolean bb = record.equalLess(code+toyymm);
		while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
				&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
				&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
			String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
			// Only oacm's file status decides whether the month is read; orsp and ovsp are opened
			// afterwards without that check.
			Mrecord oacm = Masic.opens("oacm" + nameyyyymm + "@cclaim");
			if(Masic.fileStatus("oacm" + nameyyyymm + "@cclaim") == 1) {
				bb = record.less(code+record.get("receiveyyyymm"));
				continue;
			}
			Mrecord orsp = Masic.opens("orsp"+nameyyyymm+"@cclaim");
			Mrecord ovsp = Masic.opens("ovsp"+nameyyyymm+"@cclaim");
			// Only oacm is walked backwards; orsp and ovsp are probed by exact key for each oacm
			// record.
			boolean found = oacm.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999").toString());
			while(found && policyno.compareTo(oacm.get("policyNo"))==0
					&& (M.itis(accidentDate, '9') || accidentDate.compareTo(oacm.get("accidentDate")) == 0)) {
				// Both files are probed with the oacm record's policyNo+accidentDate+receiveDate;
				// a claim found in neither adds nothing.
				boolean posibl = orsp.equal(oacm.get("policyNo") + oacm.get("accidentDate") + oacm.get("receiveDate"));
				boolean posibl1 = ovsp.equal(oacm.get("policyNo") + oacm.get("accidentDate") + oacm.get("receiveDate"));
				if(posibl || posibl1) {
					// When only ovsp matched, orsp still sits on another record, so it is rekeyed
					// from oacm before the copy and its payment fields are set to zero.
					if(!posibl) {
						// only ovsp has the claim: the orsp record gets the claim key from oacm
						orsp.set("policyNo", oacm.get("policyNo"));
						orsp.set("accidentDate", oacm.get("accidentDate"));
						orsp.set("receiveDate", oacm.get("receiveDate"));
						String[] payFields = {"rbPayment","gePayment","sfPayment","orPayment","ansPayment","eaPayment","xlPayment","dvPayment"};
						for(int p = 0; p < payFields.length; p++)
							orsp.set(payFields[p], M.clears('0', orsp.get(payFields[p]).length()));
					}
					// When orsp matched, its record is added as read, even if ovsp matched as
					// well.
					odis.addElement(orsp.copy()) ;
				}
				found=oacm.previous();
			}
			oacm.close();
			orsp.close();
			ovsp.close();
			bb=record.less(code+record.get("receiveyyyymm"));
		}
		
		record.close();
	}
	return odis ;
	}
	public static Vector searchPaByPolicyNo(String policyno,String accidentDate,String fromyymm,String toyymm)  { //Collects the orpa records of the policy
		Vector odis = new Vector();
		if((fromyymm.length()==6)&&(toyymm.length()==6)) { 
			Mrecord record = Masic.opens("claim@cclaim");
			String code="AO"+policyno;
			boolean bb = record.equalLess(code+toyymm);
			while(bb && code.compareTo(record.get("claimType")+record.get("mstType")+record.get("policyNo"))==0
					&& fromyymm.compareTo(record.get("receiveyyyymm"))<=0
					&& toyymm.compareTo(record.get("receiveyyyymm"))>=0) {
				String nameyyyymm=record.get("receiveyyyymm").substring(2, 6);
				Mrecord orpa = Masic.opens("orpa" + nameyyyymm + "@cclaim");
				if(Masic.fileStatus("orpa" + nameyyyymm + "@cclaim") == 1) {
					bb = record.less(code+record.get("receiveyyyymm"));
					continue;
				}
				// The start key here is padded with eleven 9s instead of eight; the policy and
				// date tests below still bound the walk.
				boolean found = orpa.equalLess(new StringBuffer().append(policyno).append(accidentDate).append("99999999999").toString());
				while(found && policyno.compareTo(orpa.get("policyNo")) == 0
						&& (M.itis(accidentDate, '9') || accidentDate.compareTo(orpa.get("accidentDate")) == 0)) {
					odis.addElement(orpa.copy());
					found = orpa.previous();
				}
				orpa.close();
				bb=record.less(code+record.get("receiveyyyymm"));
			}
		record.close();
	}

	return odis ;
	}
	
	public static String addHealthPayment(Record orsprecord,Vector computePayment){ //Sums the payments of the orsp record and adds the payment of every record in the vector with the same policy, accident date and receive date
		Record record=null;
		// The eight fields summed here are the ones searchHealthByPolicyNo zeroes for an ovsp-only
		// claim, so such a record contributes only the payments taken from the vector.
		String total = orsprecord.get("rbPayment");
		total=M.addnum(total,orsprecord.get("gePayment"));	
		total=M.addnum(total,orsprecord.get("sfPayment"));
		total=M.addnum(total,orsprecord.get("orPayment"));		
		total=M.addnum(total,orsprecord.get("ansPayment"));	
		total=M.addnum(total,orsprecord.get("eaPayment"));
		total=M.addnum(total,orsprecord.get("xlPayment"));
		total=M.addnum(total,orsprecord.get("dvPayment"));
		String zz = (String)orsprecord.get("policyNo")+(String)orsprecord.get("accidentDate")+
		(String)orsprecord.get("receiveDate"); 
		// Each vector element is cast to Record and must carry policyNo, accidentDate, receiveDate
		// and payment; an empty vector leaves just the eight-field sum.
		for(int i = 0; i < computePayment.size();i++){
			record = (Record)computePayment.elementAt(i);
			if(zz.compareTo((String)record.get("policyNo")+(String)record.get("accidentDate")+
			(String)record.get("receiveDate")) ==0){
				total=M.addnum(total,record.get("payment"));
			}
		}
		return total;
	}
	public static String addVipPayment(Record orspPayment){ //Sums the room, general and OPD general payments of the record
		// A null record yields ten '0' characters.
		String total = M.clears('0',10);
		if(orspPayment != null){
			total = M.addnum(orspPayment.get("rbPayment"),orspPayment.get("gePayment"));
			total=M.addnum(total,orspPayment.get("opdGePayment"));
		}
		// The null default and the computed sum both pass through M.undot and are then set to
		// length 10 by M.setlen.
		return M.setlen(M.undot(total),10);	
	}
}
