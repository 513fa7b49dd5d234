/*
 * Confirms a policy is in the post-policy print file and returns a fixed-layout record with its
 * policy number, plan code and insured name. The record is 8 + 4 + 81 = 93 characters. `result`
 * sends its bytes back to the caller. The file is closed in `finally`, including when the policy
 * is missing.
 */
package rte.bl.underwrite.urte;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

/**
 *	search form
 */
 
public class SearchForPostPolicy extends Mrte {
	public boolean paramOK(Object param) {
		return param instanceof String; 
	}
	
	public Object result(Object param) throws Exception {
		return searchForPostPolicy(param.toString()).getBytes();
	}

	public Record searchForPostPolicy(String policyNo) throws Exception {
		System.out.println("- SearchForPostPolicy : for "+ policyNo);
				
		// check exist in postPolicy file
		System.out.println("- SearchForPostPolicy : open file");
		Mrecord printOrdz = CFile.opens("unwpostpolicy","printordz");
		try {
		printOrdz.start(1);
		
		// A missing policy ends the search with an exception before any record is built.
		if(!printOrdz.equal(policyNo)) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2\u00cb\u00b9\u00e9\u00d2\u00b5\u00d2\u00c3\u00d2\u00a7"));
		}
		
		// prepare return record
		Layout layout = new Layout();
		layout.field("policyNo",'T',8);
		layout.field("planCode",'T',4);
		layout.field("insuredName",'T',81);
		
		Record rec = new Record();
		rec.setLayout(layout);
		rec.setBuffer();
		// Space-fills the whole buffer so unset parts of fields read as blanks.
		rec.set(' ');
		
		rec.set("policyNo",policyNo);
		rec.set("planCode",printOrdz.get("planCode"));
		rec.set("insuredName",printOrdz.get("insuredName"));
		
		return rec;
		} finally {
			printOrdz.close();
		}
	}
}
