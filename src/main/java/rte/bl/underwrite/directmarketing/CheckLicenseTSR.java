/*
 * Resolves a telesales user ID to agent details through a chain of lookups: employee, then person,
 * then the DM sales-name record, then the license file. It returns five strings: agent code,
 * formatted prename, first name, last name and license number. A missing employee, person or
 * sales-name record throws an Exception carrying a message.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.underwrite.DMUtility;

public class CheckLicenseTSR extends Mrte {
	
	public boolean paramOK(Object o){
		if(o instanceof String)
			return true;
		return false;
	}
	
	public Object result(Object o) throws Exception{
		String userID = (String)o;
		String license = null;
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		Mrecord lc = Masic.opens("license@license");
		Mrecord em = Masic.opens("employee@srvpayroll");
		Mrecord ps = Masic.opens("person@srvpayroll");
		
		// Index 4 is selected before the sales-name record is looked up by the person's
		// referenceID.
		sn.start(4);
    	// ดูที่ user	
		if (!em.equal(userID.trim())) {
			throw new Exception(M.stou("ไม่พบข้อมูลพนักงานตามที่ระบุ"));
		}
		
		// Only the first ten characters of the employee's nameID form the person key, so a shorter
		// nameID throws.
		if (!ps.equal(em.get("nameID").substring(0,10))) {
			throw new Exception(M.stou("ไม่พบข้อมูลพนักงานตามที่ระบุ"));
		}
    	
    	// ดูที่ dmsalename
    	if (!sn.equal(ps.get("referenceID").trim())) {
			throw new Exception(M.stou("ไม่พบข้อมูลตัวแทน"));
		}
    	
    	// ใบอนุญาต
    	if(!lc.equal(sn.get("idNo").trim())){
    		if(sn.get("licenseNo").trim().length() == 0)
    			throw new Exception(M.stou("ไม่พบข้อมูลบัตรตัวแทน"));
    	}
    	
    	System.out.println(">>>>> " + lc.get("citizenID"));
    	String preName = sn.get("preName").trim();
    	preName = DMUtility.preNameFormat(preName);    	
    	String[] arr = {sn.get("agent").trim(),preName,sn.get("firstName").trim(),sn.get("lastName").trim(),lc.get("licenseNo")};
    	return arr;
	}
	
	public static void main(String[] args){
		// Sample run with a fixed user ID; any exception is swallowed, so a failed lookup prints
		// nothing.
		try{
			CheckLicenseTSR xx = new CheckLicenseTSR();
			Object z = xx.result("1234567");
			String arr[] = (String[])z;
			System.out.println(arr[0] + " - " + arr[1] + " - " + arr[2] + " - " + arr[3] + " - " + arr[4]);
		}catch(Exception e){
		}
	}

}
