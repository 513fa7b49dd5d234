/*
 * Records a book of temporary policy numbers in nsover@cbranch, one record per number. The
 * parameter holds year, section, book number, a user string and a Vector of temporary policy
 * numbers.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteInsertNsOver extends Mrte{
	public boolean paramOK(Object parameter){
		return CheckParam.checkObjectArray(parameter,5);
	}
	public Object result(Object parameter)throws Exception{
		Object[] param = (Object[])parameter;
		String yyyy = (String)param[0];
		String fromSection = (String)param[1];
		String bookNo = (String)param[2];
		String tempPolicyNo ="";
		String _user = (String)param[3];
		Vector v = (Vector)param[4];
		
		Mrecord m = CFile.opens("cbranch","nsover");
		int st = 0;
		
		// When a record already exists for year, padded section and book, nothing is inserted and
		// true is still returned.
		if (!m.equal(yyyy+TextUtility.fillString(fromSection,4,false)+bookNo)){
			// Blanks every field first, so fields not set below stay blank.
			m.set(' ');
			m.set("yyyy",yyyy);
			m.set("fromSection",fromSection.trim());
			m.set("bookNo",bookNo);
		
			for (int i=0;i<v.size();i++){
				tempPolicyNo = (String)v.elementAt(i);
				m.set("tempPolicyNo",tempPolicyNo);
				// A failed insert stops the loop with an exception, and numbers inserted before it
				// stay in the file.
				if (!m.insert())
					throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")+" nsover@cbranch");
			}
		}
		return new Boolean(true);
	}
}
