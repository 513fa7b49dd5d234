/*
 * Queries the "smartcase" table of schema "smartcase" through SelectorOneTable. It matches on a
 * branch with an optional submit date, on a branch with start and end submit dates, or on
 * tempPolicyNo. Each call builds fresh keys, so an instance holds nothing beyond its table and
 * schema names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSmartcaseSmartcase {
    private final String TABLE = "smartcase";
    private final String SCHEMA = "smartcase";
    
	//start select
	public XTempList selectByBranchSubmitDate(
		String branch,
		String submitDate
	)throws java.lang.Exception{
		// Echoes both arguments to standard output on every call.
		System.out.println(branch + " " + submitDate);
		ByKey wk = new ByKey();
		wk.addKey("branch", branch);
		// submitDate is added only when its trimmed length is exactly 8, and the untrimmed value
		// is the one stored. Otherwise branch is the only column, so a blank or wrongly sized date
		// widens the query to the whole branch. A null submitDate throws NullPointerException
		// here.
		if( submitDate.trim().length() == 8 )
		wk.addKey("submitDate", submitDate);
		wk.setKeyNumber(2);
		Where wh = new Where( wk );
		SelectorOneTable sel = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList tmp = sel.select();
		return tmp;

	}
	public XTempList selectByBranchBetweenSubmitDate(
		String branch,
		String startSubmitDate,
		String endSubmitDate
	)throws java.lang.Exception{

		ByKey wk1 = new ByKey();
		wk1.addKey("branch", branch);
		wk1.addKey("submitDate", startSubmitDate);
		wk1.setKeyNumber(2);

		ByKey wk2 = new ByKey();
		wk2.addKey("branch", branch);
		wk2.addKey("submitDate", endSubmitDate);
		wk2.setKeyNumber(2);
		// Both keys repeat the branch, so the pair differs only in submitDate, start first and end
		// second.
		Where wh = new Where( wk1, wk2 );
		SelectorOneTable sel = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList tmp = sel.select();
		return tmp;

	}
	public XTempList selectByTempPolicyNo(
    	String tempPolicyNo
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("tempPolicyNo" , tempPolicyNo );
		key.setKeyNumber(1);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
