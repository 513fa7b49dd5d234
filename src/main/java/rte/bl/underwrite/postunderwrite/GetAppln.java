/*
 * Returns a Vector holding the raw bytes of the appln0000 record whose key equals the given
 * application number, or an empty Vector when no record matches.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetAppln extends Mrte{

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	public Object result(Object obj) throws Exception{
		String applicationNo = (String)obj;
		Vector data = new Vector();
		Mrecord appln = CFile.opens("appln0000@cunderwrite");
		if(appln.equal(applicationNo))
			data.addElement(appln.getBytes());
		return data;
	}

}
