/*
 * Looks up one application by yymm and application number and returns its name prefix, first name,
 * last name, status and plan code as a five-element array. A null yymm is derived from the
 * application number through ClientApp.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ClientApp;

public class GetAppHeader extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,2);
	}
	public Object result(Object obj) throws Exception {
		String[] params = (String[]) obj;
		String yymm = params[0];
		String appno = params[1];
		System.out.println("Header = "+(yymm==null)+" "+(appno==null));
		String[] data=new String[5];
		if (yymm == null)
			yymm = ClientApp.getYYMM(appno);

		Mrecord appln =  CFile.opens("cunderwrite", "appln" + yymm);

		// A missing application calls exit with code 9 and a message instead of filling the array.
		if (appln.equal(appno) == false)
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 9);
		data[0]= appln.get("preName");
		data[1]= appln.get("firstName");
		data[2]= appln.get("lastName");
		data[3]= appln.get("status");
		data[4]= appln.get("planCode");
		
		return data;
	}
}
