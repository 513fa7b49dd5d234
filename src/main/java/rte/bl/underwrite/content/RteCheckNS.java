/*
 * Checks that the branch, policy and application number combination has no record in the
 * nsresponse file. It throws an exception with a message when a record exists and returns Boolean
 * true otherwise. The parameter must be an array of three strings in the order branch, policy,
 * application number.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteCheckNS extends Mrte {
	
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 3);
	}

	public Object result(Object param) throws Exception {
		String[] list = (String[])param;
		String branch = list[0],
			policy = list[1],
			applicationNo = list[2];

		String cbranchDirectory = "cbranch",
			bookPrefix = "book",
			nsresponseFile = "nsresponse",
			nsdetailFile = "nsdetail";
		Mrecord 
			nsResponseRecord = CFile.opens(cbranchDirectory, nsresponseFile),
			nsDetailRecord = CFile.opens(cbranchDirectory, nsdetailFile),
			bookRecord = CFile.opens(cbranchDirectory, bookPrefix + branch);

		// Check NS Status
		nsResponseRecord.start(1);
		// Index 1 is selected by start(1) before this lookup. The key joins branch, the policy as
		// reshaped by TextUtility.fillString(policy, 4, false), and the application number.
		if ( nsResponseRecord.equal(branch + TextUtility.fillString(policy, 4, false) + applicationNo) )
			throw new Exception(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd101 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + applicationNo
					+ M.stou(" \u00e4\u00b4\u00e9\u00b7\u00d3\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e4\u00bb\u00e1\u00c5\u00e9\u00c7"));

		// Never returns false: a found record is reported only through the exception.
		return(new Boolean(true));
	}

	
}
