/*
 * Reads rows from the hdcard_replace table in the cunderwrite schema, either unfiltered or by
 * policy number, port branch with status, or branch with status. Each method builds one ByKey,
 * wraps it in a Where, and runs a new SelectorOneTable on the fixed TABLE and SCHEMA. The
 * resulting list is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHdcard_replaceCunderwrite{
	private final String TABLE = "hdcard_replace";
	private final String SCHEMA = "cunderwrite";
	
	public SelectHdcard_replaceCunderwrite() {
	}
	
	/**
	 * The ByKey here gets no columns and no key number.
	 */
	public XTempList selectAll()throws Exception
	{
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
	/**
	 * Key number 3 goes with the portBranch and status pair, whereas selectByBranchStatus uses 2
	 * for branch and status. In both methods the columns are added before the number is set.
	 */
	public XTempList selectByPortBranchStatus(String portBranch,String status)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("portBranch",portBranch);
		k1.addKey("status",status);
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}

	public XTempList selectByBranchStatus(String branch,String status)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("branch",branch);
		k1.addKey("status",status);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
// test checking method for selectxxByyy  
	public static void main(String[] args)throws Exception
	{
		SelectHdcard_replaceCunderwrite test = new SelectHdcard_replaceCunderwrite();
		XTempList xt = test.selectByPolicyNo("34974020");
		System.out.println("TEST + "+xt.recordSize());
	}
}
