/*
 * Collects the names and texts for a letter about one application and returns them as a String
 * array. After confirming the key exists in the appln file for appNo, it adds the full name, an
 * optional document text and an hkbn name, then one entry per matched payer. Slots 0 to 2 are
 * always filled, with null when a record is missing.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class LetterReceiver extends Mrte {
	@Override
	public boolean paramOK(Object param) {
		// Exactly four strings are expected: appNo, key, textType and textCode.
		return CheckParam.checkStringArray(param, 4);
	}

	@Override
	public Object result(Object param) throws Exception {
		String[] args = (String[]) param;
		String appNo = args[0];	// นท
		String key = args[1];
		String textType = args[2];	// การติดป้ายในเอกสาร
		String textCode = args[3];
		
		System.out.println("Search "+appNo+" "+key+" "+textType+" "+textCode);
	
		Mrecord appln = CFile.opens("cunderwrite",
				  "appln"+appNo);
		// An unknown key throws with code 9, so no partial list is returned.
		if (!appln.equal(key)) {
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),9);
		}
		
		Vector ret = new Vector();
		ret.addElement(UNW.getFullName(appln.copy()));
		// หาการติดป้ายในเอกสาร
		if (	textType!=null && textCode!=null) {
		 // A leading B picks the appothertext file and drops the B, so "B12" looks up "120000"
		 // there, while "12" looks up "120000" in othertext.
		 if (textCode.startsWith("B")) {
		  Mrecord appothertext = CFile.opens("cunderwrite", 
				  "appothertext"+textType) ;
		  if (appothertext.equal(textCode.substring(1)+"0000")) {
			 ret.addElement(appothertext.get("message")); 
		  } else
			 ret.addElement(null);
		 } else {
		  Mrecord appothertext = CFile.opens("cunderwrite",
                 "othertext"+textType);
		  if (appothertext.equal(textCode+"0000")) {
		   ret.addElement(appothertext.get("message"));
		  } else
			 ret.addElement(null);
		 }
		} else
			 ret.addElement(null);
		
		// HKBN
		Mrecord hkbn = CFile.opens("cunderwrite",
                "hkbn"+appNo);
		if (hkbn.equal(key)) {
			ret.addElement(UNW.getFullForLetter(hkbn.copy()));
		} else
		  ret.addElement(null);
		
		// สจ
		Mrecord payer = CFile.opens("cunderwrite",
				  "payer"+appNo);
		Mrecord person = CFile.opens("cunderwrite",
				  "person"+appNo);
		Mrecord organize = CFile.opens("cunderwrite",
				  "organize"+appNo);
		// Walks payer records from key onward while applicationNo still matches. Each sequence
		// builds the lookup key, such as key+"P"+"1". Type C reads an organization and other types
		// read a person; a missing record adds nothing.
		boolean hasNext = payer.equalGreat(key);
		while (hasNext && payer.get("applicationNo").compareTo(key)==0) {
		  if (payer.get("payerType").compareTo("C")==0) {
		    if (organize.equal(key+"P"+payer.get("sequence"))) {
		      ret.addElement(organize.get("organizationName"));
		    }
		  } else if (person.equal(key+"P"+payer.get("sequence"))) {
		      ret.addElement(UNW.getFullForLetter(person.copy()));
		  }
		  hasNext = payer.next();
		}
		
		System.out.println("DLG RECEIVER "+ret.size());
		
		String retStr[] = new String[ret.size()];
		for (int i=0; i<retStr.length; i++) {
			// Null slots stay null instead of becoming the text "null".
			if (ret.elementAt(i) == null) {
				retStr[i] = null;
				System.out.println(i+" ==> null");
			}
			else {
				retStr[i] = ret.elementAt(i).toString();
				System.out.println(i+" ==> "+retStr[i]);
			}
		}
		return retStr;
	}
}
