/*
 * Counts in-force individual policies, from a given policy number onward, into report rows grouped
 * by premium band, mobile-phone flag and age. For each qualifying policy in indmast it joins the
 * address, name and person records and adds the rider premiums to the life premium. It then bands
 * the total with getIndSum and sets a mobile flag with getPhone. A reportag row that matches the
 * policy type, band, phone flag and age has its case count raised by one; otherwise a new row with
 * count 1 is inserted.
 */
import insure.Insure;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

class ProjectAgentPhone {
	
	/**
	 * Record handles are opened once per run and shared by every method; ind drives the scan,
	 * while the others are positioned by equal lookups.
	 */
	Mrecord name = CFile.opens("name@mstperson");
	Mrecord person = CFile.opens("person@mstperson");
	Mrecord addr = CFile.opens("address@mstperson");
	Mrecord tele = CFile.opens("telephone@mstperson");
	Mrecord ord , ind = CFile.opens("indmast@mstpolicy");
	Mrecord file = CFile.opens("reportag@rptcunw");
	Mrecord indrd = CFile.opens("indrider@mstpolicy");
	String sysDate = DateInfo.sysDate();
	
	ProjectAgentPhone(String agentNo , String policyNo) throws Exception {
		createInd(policyNo);
	}
	
	void createInd(String policyNo) throws Exception {
		boolean t = false;
		System.out.println("create ind policyNo " + policyNo);
		String type = "I";
		String sex;
		String sum;
		String age;
		String addressType;
		String phone;
		String pType = "";
		for(t = ind.equalGreat(policyNo) ; t ; t = ind.next()) {
			String sumRider = "0";
			System.out.println(ind.get("policyNo"));
			// The scan stops at the first policy number starting with 9, so it covers policyNo up
			// to that point.
			if(ind.get("policyNo").startsWith("9")) break;
			if(ind.get("policyStatus1").compareTo("I") != 0) continue;
			// A policy is skipped if any of its linked address, name or person records cannot be
			// found.
			if(!addr.equal(ind.get("contactAddressID"))) continue;
			if(!name.equal(ind.get("nameID"))) continue;
			if(!person.equal(name.get("personID"))) continue;
			// add up the rider premiums of this policy
			for(indrd.equalGreat(ind.get("policyNo")) ; t && indrd.get("policyNo").equals(ind.get("policyNo")) ; t = indrd.next())
				sumRider = M.addnum(sumRider , indrd.get("riderPremium"));
			sex = person.get("sex");
			sum = TextUtility.fillString(getIndSum(M.addnum(ind.get("lifePremium") , sumRider)), 10, false);
			age = M.setlen(Insure.getAge(person.get("birthDate") , sysDate) , 2);
			addressType = getAddressType(addr.get("tumbon"));
			phone = getPhone(ind.get("contactAddressID"));
			// The lookup key is the type, band, phone flag and age joined together, for example I,
			// the padded band, Y and 35.
			if(file.equal(type + sum + phone + age)) {
				file.set("case" , M.addnum("1" , file.get("case")));
				file.update();
			} else {
				file.set("policyType" , type);
				file.set("sex" , sex);
				file.set("addressType" , addressType);
				file.set("phone" , phone);
				file.set("age" , age);
				file.set("sum" , sum);
				file.set("case" , "1");
				file.insert();
			}
		}
	}
	
	String getPhone(String addressID) throws Exception {
		boolean t = false;
		// Walks the telephone records for this address; a single mobile-type number or a number
		// starting with 08 or 09 is enough to return Y.
		for(t = tele.equalGreat(addressID) ; t && tele.get("addressID").compareTo(addressID) == 0 ; t = tele.next()) {
			if(tele.get("phoneType").compareTo("M") == 0 || tele.get("phoneNo").startsWith("08") || tele.get("phoneNo").startsWith("09"))
				return "Y";
		}
		return "N";
	}
	
	String getAddressType(String tumbon) throws Exception {
		if(AddressFnc.itisBangkok(tumbon) || AddressFnc.itisBoundaryForParcel(tumbon))
			return "B";
		else 
			return "P";
	}
	
	String getIndSum(String premium) throws Exception {
		System.out.println("premium : " + premium);
		// Bands the total using M.cmps comparisons: a life premium of 2500 plus 800 in riders
		// gives 3300, which fails the 3000 test and returns 3000-4000.
		if(M.cmps(premium , "3000") < 0) return "0000-3000";
		else if(M.cmps(premium , "4000") < 0) return "3000-4000";
		else if(M.cmps(premium , "5000") < 0) return "4000-5000";
		else if(M.cmps(premium , "6000") < 0) return "5000-6000";
		else if(M.cmps(premium , "7000") < 0) return "6000-7000";
		else if(M.cmps(premium , "8000") < 0) return "7000-8000";
		else if(M.cmps(premium , "9000") < 0) return "8000-9000";
		else if(M.cmps(premium , "10000") < 0) return "9000-1000";
		else return "10000>";
	}
	

	/**
	 * arg[0] is the agent number and arg[1] the starting policy number; only arg[1] reaches
	 * createInd, and errors are printed rather than rethrown.
	 */
	public static void main(String[] arg) {
		try {

			new ProjectAgentPhone(arg[0] , arg[1]);
		} catch (Exception e) {

			System.out.println("ERROR : " + e.getMessage());
		}
	}
}
