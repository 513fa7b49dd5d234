package rte.bl.underwrite.newmis;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Loads a new risk list: archives old risk rows, writes the new rate, queues a launder check and
 * marks the person's policies.
 */
public class RteManageListAmlo extends Mrte{
	Mrecord rrp;Mrecord rrd;Mrecord hrr;Mrecord hrd; // amlo
	Mrecord chk;
	Mrecord nm,ps,com,ind,ord,whl,uls,cer; // mstperson, mstpolicy, mortgage
	
	public boolean paramOK(Object p){
		return true;
	}
	
	public Object result(Object p) throws Exception {
		
		rrp = CFile.opens("riskrateperson@amlo");
		rrd = CFile.opens("riskratedetail@amlo");
		hrr = CFile.opens("his_riskrateperson@amlo");
		hrd = CFile.opens("his_riskratedetail@amlo");
		chk = CFile.opens("checklaunder@cunderwrite");
		nm = CFile.opens("name@mstperson");
		ps = CFile.opens("person@mstperson");
		com = CFile.opens("compensateid@mstperson");
		ind = CFile.opens("indmast@mstpolicy");
		ord = CFile.opens("ordmast@mstpolicy");
		whl = CFile.opens("whlmast@mstpolicy");
		uls = CFile.opens("universallife@universal");
		cer = CFile.opens("cert@mortgage");
		
		
		startProcess((ArrayList<String[]>)p);
		
		return null;
	}
	
	/**
	 * process list of rows
	 * 0/row[0] : prename
	 * 1/row[1] : first name
	 * 2/row[2] : last name
	 * 3/row[3] : birthdate
	 * 4/row[4] : risk rate
	 * 5/row[5] : id number
	 * 
	 * @param       a - list of rows
	 */
	public void startProcess(ArrayList<String[]> a) throws Exception{
		for(int i=0;i<a.size();i++){
			String[] row = a.get(i);
			String rate = row[4];
			String score = "0";
			
			// A rate starting with H scores 250; every other rate scores 0. An empty rate string
			// throws here.
			if (row[4].charAt(0)=='H') score = "250";
			// riskratedetail in system
			boolean b = rrd.equalGreat(row[5].trim());
			// Every detail row for this idNo is copied to history and deleted; the search repeats
			// from the start because delete moves the position.
			while(b && row[5].trim().equals(rrd.get("idNo"))){ 
				hrd.set("idNo",rrd.get("idNo"));
				hrd.set("riskTitle",rrd.get("riskTitle"));
				hrd.set("rating",rrd.get("rating"));
				hrd.set("removeDate",DateInfo.sysDate());
				hrd.insert();
				rrd.delete();
				b = rrd.equalGreat(row[5].trim());
			}
			// add new list to riskratedetail
			rrd.set(' ');
			rrd.set("idNo",row[5]);
			rrd.set("riskTitle","14");//new topic : new list
			rrd.set("rating",rate);
			rrd.insert();
			
			// riskrateperson in system: move to history when the new rate is C or the new score is higher
			if(row.length==6 && rrp.equal(row[5]) && (rate.charAt(0)=='C' || M.cmps(score,rrp.get("score"))>0)){
				hrr.set("customerID", rrp.get("customerID"));
				hrr.set("idNo", rrp.get("idNo"));
				hrr.set("preName", rrp.get("preName"));
				hrr.set("firstName", rrp.get("firstName"));
				hrr.set("lastName", rrp.get("lastName"));
				hrr.set("birthDate", rrp.get("birthDate"));
				hrr.set("riskRate", rrp.get("riskRate"));
				hrr.set("score", rrp.get("score"));
				hrr.set("rateDate", rrp.get("rateDate"));
				hrr.set("inputSystem", rrp.get("inputSystem"));
				hrr.set("removeDate",DateInfo.sysDate());
				hrr.insert();
				rrp.delete();
			}
			rrp.set("customerID", row[5]);
			rrp.set("idNo", row[5]);
			rrp.set("preName", row[0]);
			rrp.set("firstName", row[1]);
			rrp.set("lastName", row[2]);
			rrp.set("birthDate",getBirthDate(row[3]));
			rrp.set("riskRate", rate);
			rrp.set("score",score);
			rrp.set("rateDate", DateInfo.sysDate());
			rrp.set("inputSystem", "A");
			rrp.insert();
			
			// new data for check rate
			String source = "2";// default source
			// Rate C gives source 1; every other rate gives source 2. The source is also used as
			// the reject reason on policies.
			if (rate.charAt(0)=='C') source = "1";
			
			
			chk.set("type", "N");
			chk.set("idNo",row[5]);
			chk.set("preName", Prename.getAbb(row[0]));
			chk.set("firstName",row[1]);
			chk.set("lastName",row[2]);
			chk.set("birthDate",getBirthDate(row[3]));
			chk.set("transactionDate",DateInfo.sysDate());//check date
			chk.set("loadDate",DateInfo.sysDate());
			chk.set("source", source);
			chk.set("name80",TextUtility.getOnlyAlphabet(row[1].trim()+row[2].trim()));
			chk.insert();
			// set new  customer basic information in checklaunder
			
			
			Vector v = new Vector();
			
			// An idNo of 13 characters after trimming is looked up by number; anything else falls
			// back to an exact match on first and last name.
			if (row[5].trim().length()!=13){
				// get idnumb from name
				v = getNameIDByName(row[1],row[2]);
			}else{
				// idnnumb exist
				v = getNameIDByIdNo(row[5].trim());
			}
			
			updateStatusPolicy(v ,source);
		}
		
	}
	
	/**
	 * change birthdate format
     * dd/mm/yyyy to yyyymmdd with 543 added to the year;
     * 8 character values are returned unchanged, other lengths give 00000000
	 * @param       value - birthdate to process
	 * @return      String - new birthdate
	 */
	public String getBirthDate(String value){
		// Example: "05/03/1990" gives 2533 (1990 + 543) then "0305", so "25330305". Eight
		// character values are assumed to be already yyyymmdd.
		if (value.length()==8) return value;
		if (value.length()!=10) return "00000000";
		String[] s = value.split("/");
		
		return M.addnum(s[2],"543")+s[1]+s[0];
	}
	
	/**
	 * get ID from name and last name
	 * @param       firstName, lastName - first and last name for get ID
	 * @return      Vector - list of nameid
	 */
	public Vector getNameIDByName(String firstName, String lastName) throws Exception{
		
		//get id 
		nm.start(3);
		Vector v = new Vector();
		boolean exist = nm.equalGreat(lastName);
		
		// Key 3 starts at the last name, so the scan stops when the trimmed last name changes; the
		// first name must match exactly.
		while(exist && lastName.equals(nm.get("lastName").trim())){
			if(firstName.equals(nm.get("firstName").trim())) v.add(nm.get("nameID"));
			exist = nm.next();
		}
		
		return v;
	}
	
	/**
	 * get ID from number.
	 * @param       idNo - for get id list from name.mst
	 * @return      Vector contains list of nameid
	 */
	public Vector getNameIDByIdNo(String idNo) throws Exception{
		ps.start(1);
		com.start(1);
		nm.start(1);
		Vector v = new Vector();
		 //person case
		 boolean b = ps.equal(idNo);
		 // Person records with this referenceID give name ids directly; compensate records give
		 // them through the person file.
		 while(b && ps.get("referenceID").equals(idNo)){
		 	if(nm.equal(ps.get("personID"))){
		 		v.add(nm.get("nameID"));
		 	}
			b = ps.next();
		 }
		 // compensate case
		 b = com.equal(idNo);
		 while(b && com.get("referenceID").equals(idNo)){
		 	if(ps.equal(com.get("compensateID"))){
				if(nm.equal(ps.get("personID"))){
					v.add(nm.get("nameID"));
				}
		 	}
			b = com.next();
		 }
		 return v;
	}
	
	
	/**
	 * set rejected status on the policies and certificates of each name id.
	 * @param       v - list of name id
	 * 				reject - reject reason.
	 */
	public void updateStatusPolicy(Vector v, String reject) throws Exception{
		cer.start(1);
		
		for(int i=0;i<v.size();i++){
			
			String name = ((String)v.get(i)).trim();
			
			Mrecord r = ord;
	
			// Walks ord, ind, whl and uls in that order with the same name id logic.
			for(int j=0;j<4;j++){
				if (j==1) r = ind;
				else if(j==2) r = whl;
				else if(j==3) r = uls;
			
				r.start(1);
				boolean b = r.equal(name);
				while(b && r.get("nameID").equals(name)){
					// The copy keeps the status fields before they are overwritten so they can be
					// written to the old status fields.
					Record cur = r.copy();
					
					// A policy already marked N with a non empty second status is left alone, so
					// an earlier reject reason is not replaced.
					if(r.get("policyStatus1").charAt(0)!='N' || (r.get("policyStatus1").charAt(0)=='N' && r.get("policyStatus2").trim().length()==0)){
						r.set("policyStatus1","N");
						r.set("policyStatusDate1",DateInfo.sysDate());
						r.set("policyStatus2",reject);
						r.set("policyStatusDate2",DateInfo.sysDate());
						
						r.set("oldPolicyStatus1",cur.get("policyStatus1"));
						r.set("oldPolicyStatusDate1",cur.get("policyStatusDate1"));
						r.set("oldPolicyStatus2",cur.get("policyStatus2"));
						r.set("oldPolicyStatusDate2",cur.get("policyStatusDate2"));
						r.update();
					}
					
					b = r.next();
				}
			}
			
			// mortgage certificates
			boolean b = cer.equal(name);
			while(b && cer.get("nameID").compareTo(name)==0){
				// Certificates get "N" plus the reason, e.g. "N1" for source 1.
				cer.set("reserve","N"+reject);
				cer.update();
				b = cer.next();
			}
		}
		
	}
	
}
