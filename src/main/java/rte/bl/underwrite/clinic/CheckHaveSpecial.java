/*
 * Reports whether a reference number has a consultation record for a given year-month whose
 * sentOut field starts with 'O'.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class CheckHaveSpecial extends Mrte {
	
	public boolean paramOK(Object param01) {
		return (param01 instanceof String[]);
	}

	public static void main (String []arg){
		try {
			new CheckHaveSpecial().result(new String [] {"5312","120723562"});
		}
		catch(Exception e){
			System.out.println("Error - "+e.getMessage());
		}
	}
	
	/**
	 * parameter[0] is the yymm value and parameter[1] is the referenceNo. The scan starts at
	 * referenceNo+yymm and stops as soon as either field differs, and it returns true at the first
	 * 'O'.
	 */
	public Object result (Object param01) throws Exception {
		String [] parameter = (String[]) param01;
		Mrecord fCli = CFile.opens("clinicconsult@cunderwrite");
		for (boolean chk = fCli.great (parameter[1]+parameter[0]);
				chk && fCli.get ("referenceNo").compareTo(parameter[1]) == 0 && fCli.get ("yymm").compareTo(parameter[0]) == 0;
				chk = fCli.next()){
			if (fCli.get("sentOut").charAt(0) == 'O'){
				return new Boolean(true);
			}
		}
		fCli.close();
		return new Boolean(false);
	}
}
