/*
 * Looks up saliva rows in the cunderwrite schema in one of two ways: by getTubeDate on key number
 * 1, or by branch plus tempPolicyNo on the default key. Only the date search calls addKey on its
 * result, with getTubeDate alone.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSalivaCunderwrite
{
	private final String TABLE = "saliva";
	private final String SCHEMA = "cunderwrite";
	
	public SelectSalivaCunderwrite()
	{
	}
	
	public XTempList selectByGetTubeDate(String getTubeDate)throws Exception
	{
	  ByKey key = new ByKey();	
	  key.addKey("getTubeDate",getTubeDate);	  	
	  // Key number 1 carries getTubeDate, and the same field name is then passed to addKey.
	  key.setKeyNumber(1);	  
	  Where w = new Where(key);
	  SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, w);	  						  
	  XTempList out = s.select();	  
	  out.addKey(new String[] { "getTubeDate"});	  

	  return out;					  								  	
	} // END selectByGetTubeDate

	public XTempList selectByBranch(String branch,String tempPolicyNo)throws Exception
	{
	  ByKey key = new ByKey();	
	  key.addKey("branch",branch);	  	
	  // Branch is added before tempPolicyNo. No key number is set and no addKey is applied.
	  key.addKey("tempPolicyNo",tempPolicyNo);
	  		
	  Where w = new Where(key);
	  SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, w);	  						  
	  XTempList out = s.select();	  

	  return out;					  								  	
	} // END selectByBranch

} // END Class SelectSalivaCunderwrite
