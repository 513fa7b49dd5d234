/*
 * Decides whether a person, given by first name, last name and ID number, appears as bankrupt or
 * insolvent. It answers a Boolean, or with a fourth parameter a "name/ID/case" description. It
 * checks six sources in a fixed order: bankruptcy records by ID, then bankruptcy records by first
 * and last name, then insolvent-people records by ID and then by name, then insolvent-policy
 * records by ID and then by name. The first hit ends the search, so a later source is read only
 * when every earlier one found nothing.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Both data-access fields are created anew on each result call, so no lookup state carries over
 * between calls.
 */
public class CheckBankrupt extends MrteUsr {
	private POSData posData;
	private PolicyData policyData;

	public CheckBankrupt(UserInfo uinfo) {
		super();
		this.user=uinfo;

	}
		public CheckBankrupt() {
		super();
	}

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 3)||CheckParam.checkStringArray(obj, 4);
	}

	public Object result(Object obj) throws Exception {

		String[] search = (String[]) obj;

		// Each name part is trimmed because the record fields it is compared with are trimmed too.
		String firstName=search[0].trim();
		String lastName=search[1].trim();
		String idNo=search[2].trim();

		// a fourth parameter asks for a description instead of a Boolean
		boolean unwRisk = search.length==4;

		System.out.println("UnwRisk = "+unwRisk);

		Vector macName=new Vector();
		posData = new POSData();
		policyData = new PolicyData();

		// A bankruptcy row counts only when its courtName is blank; rows with a court name are
		// passed over.
		XTempList bankrupt = policyData.selectBankruptcyByIdNo(idNo);
		for(boolean fst=bankrupt.first();fst;fst=bankrupt.next()) {
			if(bankrupt.get("courtName").trim().length()==0) {
				// This description uses the record's own names, while the name-based branches
				// below echo the caller's names.
				if(unwRisk)
					return bankrupt.get("firstName")+" "+bankrupt.get("lastName")+"/"+idNo+"/"+bankrupt.get("decidedNo");
				return Boolean.TRUE;
			}
		}

		DateInfo.sysDate();
		bankrupt = policyData.selectBankruptcyByFirstName(firstName);
		for(boolean fst=bankrupt.first();fst;fst=bankrupt.next()) {
			// Last names must match exactly after trimming, so case and inner spaces matter.
			if(bankrupt.get("lastName").trim().compareTo(lastName)==0) {
				if(bankrupt.get("courtName").trim().length()==0) {
					if(unwRisk)
						return   firstName+" "+lastName+"/"+idNo+"/"+bankrupt.get("decidedNo");
					return Boolean.TRUE;
				}
			}
				
		}

		if(idNo!=null) {

			XTempList insolventpeople = posData.selectInsolventpeopleByIdNo(idNo);
			
			for(boolean fst=insolventpeople.first();fst;fst=insolventpeople.next()) {
				// Rows with status "C" are skipped, and any other status, blank included, counts
				// as a hit.
				if (insolventpeople.get("status").equals("C"))
					continue;
				if(unwRisk)
					return insolventpeople.get("firstName").trim()+" "+insolventpeople.get("lastName")+"/"+idNo+"/"+insolventpeople.get("caseID");
				return Boolean.TRUE;
			}
		}		
		
		System.out.println("CheckBank -by Name");
		XTempList insolventpeople = posData.selectInsolventpeopleByFirstName(firstName);
		// The loop also stops at the first row whose trimmed firstName differs from the one
		// searched, so it needs rows with that first name to come first.
		for(boolean fst=insolventpeople.first();fst&&insolventpeople.get("firstName").trim().equals(firstName);fst=insolventpeople.next()) {
	            
			if(insolventpeople.get("lastName").trim().equals(lastName)) {
				// A "C" row for the same name is skipped rather than ending the search, so a later
				// open row for that name still counts.
				if(insolventpeople.get("status").equals("C"))
					continue;
				if(unwRisk) {
					System.out.println("FOUND ");
					return firstName+" "+lastName+"/"+idNo+"/"+insolventpeople.get("caseID");
				}
				return Boolean.TRUE;
			}
		}

		if(idNo!=null) {
			XTempList insolventpolicy = posData.selectInsolventpolicyByIdNo(idNo);
			for(boolean fst=insolventpolicy.first();fst;fst=insolventpolicy.next()) {
				if(insolventpolicy.get("status").compareTo("C")!=0) {
					if(unwRisk)
						return firstName+" "+lastName+"/"+idNo+"/"+insolventpolicy.get("caseID");
					return Boolean.TRUE;
				}
			}
		}
System.out.println("s7");

		// The query takes both names, so the loop compares no names, and the first row not marked
		// "C" is a hit.
		XTempList insolventpolicy = posData.selectInsolventpolicyByName(firstName,lastName);
		for(boolean fst=insolventpolicy.first();fst;fst=insolventpolicy.next()) {
			// tmpName pads the first name to 30 characters before appending the last name, and it
			// is only printed.
			String tmpName=TextUtility.fillString(insolventpolicy.get("firstName"),30,false)+insolventpolicy.get("lastName");

System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+tmpName);
			if(insolventpolicy.get("status").compareTo("C")!=0) {
				if(unwRisk)
					return firstName+" "+lastName+"/"+idNo+"/"+insolventpolicy.get("caseID");
				return Boolean.TRUE;
			}
		}

		// Finding nothing gives an empty string in description mode and FALSE otherwise.
		if(unwRisk)
			return "";
		return Boolean.FALSE;
	}


	/**
	 * Self-test: a fixed name and ID must not be reported. Then, for each insolventpeople row, the
	 * row's ID with fixed names, and the row's names with a fixed ID, must each give TRUE exactly
	 * when its status is not "C". A mismatch throws and is printed.
	 */
	public static void main(String[] args) {

		try {

			Mrecord nms = CFile.opens("srvservice","insolventpeople");
			CheckBankrupt ck =new CheckBankrupt(UserInfo.getInstance());
			Object s=ck.result(new String[]{M.stou("สมหญิง"),M.stou("ใจดี"),"1000000000001"});
			if(s.equals(Boolean.TRUE)) {
				throw new Exception("My Name Found");
			}
			for(boolean fst=nms.first();fst;fst=nms.next()){

					String y = nms.get("status");
					String f = nms.get("firstName").trim();
					String l = nms.get("lastName").trim();
					String p = nms.get("idNo").trim();
					 System.out.println(
							p + " " + f + " " + l + " " + y);
					 Boolean b  =new Boolean(!y.equals("C"));
					 Object o1 =ck.result(new String[]{M.stou("สมหญิง"),M.stou("ใจดี"),p});
					 Object o2= ck.result(new String[]{f,l,"1000000000001"});
					 if(o1.equals(b)==false)
															 throw new Exception("ID No");
					 if(o2.equals(b)==false)
															 throw new Exception("ID No");
			}
																 

		}catch(Exception e) {
				e.printStackTrace();
			}
	}


}
