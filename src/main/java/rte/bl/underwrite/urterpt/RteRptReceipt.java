/*
 * Copies receiptusage rows of one region and policy type into a temp file, starting from a key
 * that includes a third parameter and stopping after an end useDate. The caller names the temp
 * file's layout class, and the result is that file's name.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempField;

public class RteRptReceipt extends Mrte {
	
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 5);
	}

	public Object result(Object obj) throws Exception {
		// Parameters are region, policy type, start key part, end useDate and the fully qualified
		// TempField class name; the file is closed before its name is returned.
		String[] s = (String[]) obj;
		Mrecord fp = generateReport(s[0], s[1], s[2], s[3], s[4]);
		String msg = fp.name();
		fp.close();
		return msg;
	}
	
	private Mrecord generateReport(String s1, String s2, String s3, String s4, String s5) throws Exception {
		System.out.println("- RteRptReceipt " + s1 + s2 + " " + s3 + " " + s4);
		
		Mrecord ftmp = getTempFile(s5);
		String[] fieldName = ftmp.layout().fieldName();
		Mrecord fp = CFile.opens("cunderwrite","receiptusage");
		// Starts at the first key not below region plus type plus s3, and stops at the first row
		// with a different region or type or with a useDate after s4.
		for (boolean pass = fp.equalGreat(s1+s2+s3); 
				
				pass && fp.get("regionCode").compareTo(s1) == 0
					 && fp.get("policyType").compareTo(s2) == 0
					 && M.cmps(fp.get("useDate"),s4) <= 0; 
		
				pass = fp.next()) {
			
			 // The record is filled with spaces before copying, so each row starts blank.
			 ftmp.set(' ');
			 
			 for (int i = 0; i < fieldName.length; i++) {
				 ftmp.set(fieldName[i], fp.get(fieldName[i]));
			 }
			 CFile.insert(ftmp);
		}
		
		return ftmp;

	}

	private Mrecord getTempFile(String cls) throws Exception {
		// Loads the named class without initializing it; asSubclass throws ClassCastException when
		// the class is not a TempField, and newInstance needs an accessible no-argument
		// constructor.
		Class<? extends TempField> layoutClass = Class.forName(cls, false, getClass().getClassLoader())
				.asSubclass(TempField.class);
		TempField f = layoutClass.newInstance();
		return CFile.createTemp("rptcunw", f);
	}
}
