/*
 * Deletes an underwriting application from its month file after checking that it may be removed.
 * It then returns its nbapplication entry to a cancelled state and removes its rows from thirteen
 * related monthly files. result reads policy type, system ID, yymm and application number from an
 * Object array and returns yymm.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class DeleteApplication extends Mrte {
	public boolean paramOK(Object param) {
		return true;

	}
	
	public Object result(Object param) throws Exception {
		String yymm;				

		Object[] p = (Object[])param;
		System.out.println("a1 "+p[0].getClass().getName());
		// A policy type given as neither String nor Character stays blank, so the O/P checks do
		// not apply.
		char policyType = ' ';
		if(p[0] instanceof String){
			policyType = p[0].toString().charAt(0);
		}else if(p[0] instanceof Character){
			policyType = ((Character)p[0]).charValue();
		}
		System.out.println("a2");
		String systemId = p[1].toString();
		System.out.println("a3");
		yymm = p[2].toString();
		System.out.println("a4");
		String applicationNo = p[3].toString();
		System.out.println("a5");
		this.deleteApplication(policyType, systemId, yymm, applicationNo);
		
		return yymm;
	}
	
	public void deleteApplication(char policyType, String systemId, String yymm,String applicationNo) throws Exception {
		

		System.out.println("Delete Application For " + policyType + " " + systemId + " " + yymm + " " + applicationNo);

		Mrecord application = CFile.opens("cunderwrite", "appln" + yymm);

		if (!application.equal(applicationNo)) {
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1"),2);
					
		}
		// For types O and P, an application with an attachment, or with a number starting with
		// "PA", is refused with status 2.
		if (policyType == 'O'
				|| policyType == 'P'
				) {
			if (application.get("attachment").trim().length() > 0)
				throw new UnwException(M.stou("\u00e0\u00bb\u00e7\u00b9\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8\u00e1\u00c5\u00e9\u00c7"),2);
			if (applicationNo.startsWith("PA"))
				throw new UnwException(M.stou("\u00e0\u00bb\u00e7\u00b9\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8\u00e1\u00c5\u00e9\u00c7"),2);
		} else if (applicationNo.startsWith("IND")) {
		}
		// Only applications with status N may be deleted, except when the system ID is CSB.
		if (application.get("status").compareTo("N") != 0 && systemId.compareTo("CSB")!=0){
			throw new UnwException(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a4\u00d3\u00a2\u00cd\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00e4\u00b4\u00e9 "),2);
		}
			
			
		

		application.get("branch");
		String tempPolicyNo = application.get("tempPolicyNo");

		CFile.delete(application);

		Mrecord newBusiness = CFile.opens("cbranch", "nbapplication");

		// The linked nbapplication record, found by temporary policy number, gets status C, yymm
		// 0000 and an application number of zeros. If no such record exists, this step is skipped.
		if (newBusiness.equal(tempPolicyNo)) {
			newBusiness.set("applicationStatus", "C");
			newBusiness.set("yymm", "0000");
			newBusiness.set("applicationNo", "000000000");
			CFile.update(newBusiness);
		}
		deleteFile("unwapplication", "adr" + yymm, applicationNo);
		deleteFile("unwapplication", "hrid" + yymm, applicationNo);
		deleteFile("unwapplication", "hkbn" + yymm, applicationNo);
		deleteFile("unwapplication", "hdpd" + yymm, applicationNo);
		deleteFile("unwapplication", "name" + yymm, applicationNo);
		deleteFile("unwapplication", "payer" + yymm, applicationNo);
		deleteFile("unwapplication", "hpay" + yymm, applicationNo);
		deleteFile("unwapplication", "bnf" + yymm, applicationNo);
		deleteFile("unwapplication", "organize" + yymm, applicationNo);
		deleteFile("unwapplication", "person" + yymm, applicationNo);
		deleteFile("unwapplication", "region_approve" + yymm, applicationNo);
		deleteFile("unwapplication", "hiv" + yymm,applicationNo);
		deleteFile("unwapplication", "his" + yymm,applicationNo);
	}
	
	private void deleteFile(String pkg, String fileName, String applicationNo)
		throws Exception {

		Mrecord record = CFile.opens(pkg, fileName);

		// equalGreat is called again after each delete, so each pass finds the next remaining row
		// at or after the application number. The loop ends at the first row with a different
		// number, or when no row is found.
		while (record.equalGreat(applicationNo)&& record.get("applicationNo").compareTo(applicationNo) == 0) {
			CFile.delete(record);
		}
	}
	public static void main(String[] args) {
		try{
			// Run from the command line with yymm and application number. Type X and system 001
			// mean neither the O/P checks nor the CSB exemption apply.
			new DeleteApplication().deleteApplication('X', "001",args[0],args[1]);
		}catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	}
}
