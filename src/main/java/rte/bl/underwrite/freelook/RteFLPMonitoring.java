/*
 * Builds a free-look monitoring list for a date range. result walks the free-look file by date
 * and, for each distinct policy, gathers status, branch, sum and occupation from whichever policy
 * master holds it, sex and id card from the person files, and a risk rate keyed by that id card.
 * searchMaster chooses the master, calls getDetailPolicy for the person data, and calls getSum
 * when the master's sum is zeros. getRiskRate is read with the id card that searchMaster returns.
 * Each accepted policy becomes one 14-string row in the returned Vector.
 */
package rte.bl.underwrite.freelook;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteFLPMonitoring extends Mrte {

	/**
	 * Delegates to CheckParam.checkStringArray with a count of 2, matching the from and to dates
	 * that result reads at indexes 0 and 1.
	 */
	public boolean paramOK(Object params)	{
		return CheckParam.checkStringArray(params,2);
	}

	/**
	 * Runs result with the command-line arguments; the rows it returns are dropped, and any
	 * failure is printed as its message only.
	 */
	public static void main(String args[]){
		try	{
			new RteFLPMonitoring().result(args);
		} catch(Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}

	public Object result(Object o) throws Exception	{
		String[] t = (String[])o;

		String fromDate = t[0].trim();
		String toDate = t[1].trim();

		Vector policyNos = new Vector();
		Vector vDetail = new Vector();
		Mrecord freelook = CFile.opens("freelook@cunderwrite");
		// The loop treats index 2 as ordered by freelookDate: equalGreat positions at the first
		// record not before fromDate, and the guard stops once a date falls below fromDate.
		freelook.start(2);
		for(boolean t2=freelook.equalGreat(fromDate);t2 && M.cmps(freelook.get("freelookDate"),fromDate)>=0 ; t2=freelook.next())	{
			
			// Records whose policy number M.itis matches against '0' carry no policy and are
			// skipped before the date check.
			if(M.itis(freelook.get("policyNo"),'0')) continue;
			// Because the scan runs in date order, the first record after toDate ends the search
			// and returns the rows gathered so far; toDate itself is included.
			if(M.cmps(toDate,freelook.get("freelookDate"))<0) return vDetail;

			// A policy seen on several free-look records is reported once, from its first record
			// in date order; policyNos keeps every number already handled, including those later
			// rejected.
			if(!policyNos.contains(freelook.get("policyNo"))){
				policyNos.add(freelook.get("policyNo"));
				System.out.println("policyNo : " + freelook.get("policyNo"));
				String[] master = searchMaster(freelook.get("policyNo"));
				
				// searchMaster answers seven '-' strings when no master holds the policy, so this
				// check drops those and keeps index 7 from being read on the short array; only
				// statuses starting with '#' are reported.
				if(master[0].charAt(0)=='#'){
					System.out.println("length : " + master.length);					
					// The id card at master index 6 keys the risk-rate lookup; a miss gives '-' as
					// the rate.
					String[] riskrate = getRiskRate(master[6].trim());
					
					String sPolicyNo = freelook.get("policyNo");
					String sPrename = freelook.get("preName");
					String sFirstname = freelook.get("firstName");
					String sLastname = freelook.get("lastName");
					String sFreelookDate = freelook.get("freelookDate");
					String sPremium = freelook.get("premium");
					String sStatus = master[0].trim();
					String sSubStatus = master[1].trim();
					String sBranch = master[2].trim();
					String sSum = master[3].trim();
					String sOccupation = master[4].trim();
					String sSex = master[5].trim();
					
					String sIDCard = master[6].trim();
					String sPersonID = master[7].trim();
					String sRiskRate = riskrate[1].trim();

					// Row order is personID, id card, sex, prefix, first name, last name,
					// free-look date, policy number, both statuses, sum, premium, branch, risk
					// rate.
					vDetail.add(new String[]{sPersonID, sIDCard, sSex, sPrename, sFirstname, sLastname, sFreelookDate, sPolicyNo, sStatus, sSubStatus, sSum, sPremium, sBranch, sRiskRate});
				}	
			}
		}
		return vDetail;
	}

	public String[] searchMaster(String policyno) throws Exception {
		Mrecord master = CFile.opens("ordmast@mstpolicy");
		Mrecord miniMaster = CFile.opens("indmast@mstpolicy");
		Mrecord whlMaster = CFile.opens("whlmast@mstpolicy");
		Mrecord universal = CFile.opens("universallife@universal");
		CFile.opens("cert@mortgage");

		// Seven placeholders are returned when no master matches, while a match returns eight
		// entries, so callers must check index 0 before reading index 7.
		String[] sreturn = new String[]{"-", "-", "-", "-", "-", "-", "-"};

		// Masters are tried in the order ordmast, indmast, whlmast, then universallife; the first
		// file holding the policy number supplies the data, and the rest are not consulted.
		if(master.equal(policyno)){

			String sum = master.get("sum");
			// A sum that M.itis matches against '0' is replaced by the rider sum from getSum.
			if(M.itis(sum,'0')) sum = getSum(policyno);

			String[] detail = getDetailPolicy(master.get("nameID"));
			sreturn = new String[]{
					master.get("policyStatus1"),// 0
					master.get("policyStatus2"),// 1
					master.get("branch"),// 2
					sum,// 3
					master.get("occupationCode"),// 4 
					detail[0],// 5
					detail[1],// 6
					detail[2],// 7
				};

		}else if(miniMaster.equal(policyno)){
			String sum = miniMaster.get("sum");
			if(M.itis(sum,'0')) sum = getSum(policyno);
			String[] detail = getDetailPolicy(miniMaster.get("nameID"));
			sreturn = new String[]{
					miniMaster.get("policyStatus1"),// 0
					miniMaster.get("policyStatus2"),// 1
					miniMaster.get("branch"),// 2
					sum,// 3
					miniMaster.get("occupationCode"),// 4 
					detail[0],// 5
					detail[1],// 6
					detail[2],// 7
				};
	
		}else if(whlMaster.equal(policyno)){
			String sum = whlMaster.get("sum");
			if(M.itis(sum,'0')) sum = getSum(policyno);
			String[] detail = getDetailPolicy(whlMaster.get("nameID"));
			sreturn = new String[]{
					whlMaster.get("policyStatus1"),// 0
					whlMaster.get("policyStatus2"),// 1
					whlMaster.get("branch"),// 2
					sum,// 3
					whlMaster.get("occupationCode"),// 4 
					detail[0],// 5
					detail[1],// 6
					detail[2],// 7
				};
	
		}else if(universal.equal(policyno)){
			String sum = universal.get("sum");
			if(M.itis(sum,'0')) sum = getSum(policyno);
			String[] detail = getDetailPolicy(universal.get("nameID"));
			sreturn = new String[]{
					universal.get("policyStatus1"),// 0
					universal.get("policyStatus2"),// 1
					universal.get("branch"),// 2
					sum,// 3
					universal.get("occupationCode"),// 4 
					detail[0],// 5
					detail[1],// 6
					detail[2],// 7
				};
	
		}
		return sreturn;
	}

	/**
	 * Returns customerID and riskRate for the id card, or two '-' strings when none is on file;
	 * result uses only index 1.
	 */
	public String[] getRiskRate(String idcard) throws Exception {
		Mrecord riskRate = CFile.opens("riskrateperson@amlo");
		if(riskRate.equal(idcard)){
			return new String[]{
					riskRate.get("customerID"),
					riskRate.get("riskRate")
					};
		}
		
		return new String[] {"-","-"};
	}
	
	/**
	 * Returns {sex, id card number, personID} for the given nameID.
	 */
	public String[] getDetailPolicy(String nameID) throws Exception{
		Mrecord person = CFile.opens("person@mstperson");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord compen = CFile.opens("compensateid@mstperson");

		// Defaults stand when a lookup fails: a missing name leaves all three defaults, and a
		// missing person keeps the personID but leaves sex empty and the id card as zeros.
		String idcard = "0000000000000";
		String sex = "";
		String personID = "0000000000000";
		if(name.equal(nameID)){
			personID = name.get("personID");
			if(person.equal(name.get("personID"))){
				sex = person.get("sex");
				// References starting with COM are resolved through the compensateid file to
				// another reference; if that lookup misses, the zero id card remains.
				if(!person.get("referenceID").startsWith("COM")){
					idcard = person.get("referenceID");
				}else{
					if(compen.equal(person.get("referenceID"))){
						idcard = compen.get("referenceID");
					}
				}
			}
		}

		return new String[]{sex, idcard, personID};
	}

	public String getSum(String policyno) throws Exception{
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord miniRider = CFile.opens("indrider@mstpolicy");

		// Nine zeros are returned when no qualifying rider is found.
		String sum = "000000000";
		// Scans this policy's rider records and keeps the riderSum of the last one whose type is
		// DD or the second accepted type; indrider is read afterwards, so a match there overrides
		// one found here.
		for(boolean t = rider.equalGreat(policyno);t && rider.get("policyNo").equals(policyno);t=rider.next()){
			if(rider.get("riderType").trim().equals("DD") || rider.get("riderType").trim().equals(M.stou("\u00aa\u00c7"))){
				sum = rider.get("riderSum");		
			}	
		}
		//เป็นการหาแบบประกันนิยม
		for(boolean t = miniRider.equalGreat(policyno);t && miniRider.get("policyNo").equals(policyno);t=miniRider.next()){
			if(miniRider.get("riderType").trim().equals("DD") || miniRider.get("riderType").trim().equals(M.stou("\u00aa\u00c7"))){
				sum = miniRider.get("riderSum");		
			}	
		}

		return sum;
	}

}
