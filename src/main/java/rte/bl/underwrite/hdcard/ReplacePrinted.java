/*
 * Marks replacement requests as printed. For each sequence number in the Vector, it sets the
 * hdcard_replace status to P and adds a print process entry if none exists yet. Unknown sequence
 * numbers are skipped, and an empty Vector does nothing.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;

public class ReplacePrinted extends Mrte {

	/**
	 * Accepts only a two-element array holding a String employee name and a Vector of sequence
	 * numbers.
	 */
	public boolean paramOK(Object param) {
		if (!CheckParam.checkObjectArray(param, 2))
			return false;
		Object[] params = (Object[]) param;
		if (!(params[0] instanceof String) || !(params[1] instanceof Vector))
			return false;
		return true;
	}

	public Object result(Object param) throws Exception {
		Object[] params = (Object[]) param;
		replacePrinted(params[0].toString(), (Vector) params[1]);
		return null;
	}

	public void replacePrinted(String employeeName, Vector sequences) throws Exception {
		
		if (sequences.isEmpty())
			return;
		
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		Mrecord process = CFile.opens("cunderwrite", "hdcard_process");
		
		for (int i = 0; i < sequences.size(); ++i) {
			String sequenceNo = sequences.elementAt(i).toString();
			if (replace.equal(sequenceNo)) {
				replace.set("status", "P");
				CFile.update(replace);

				// The process key is the sequence number followed by the process id. Repeated
				// calls therefore set the status again but leave one print entry per request.
				if (!process.equal(sequenceNo + HdCardText.PC_PRINT)) {
					process.set(' ');
					process.set("sequenceNo", sequenceNo);
					process.set("processID",  HdCardText.PC_PRINT);
					process.set("processDate",DateInfo.sysDate("cunderwrite"));
					process.set("employeeName", employeeName);
					CFile.insert(process);
				}
			}
		}
	}	
}
