/*
 * Reads the branchmap table in the cimb schema, either every row through an empty ByKey or the
 * rows for one oldBranch or newBranch value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchmapCimb {
private final String TABLE  = "branchmap";
private final String SCHEMA = "cimb";

//========================================================================================================================
//Selector Branchmap 
//========================================================================================================================
public XTempList selectAll() throws Exception { //---------- select All Condition
	// No fields are added to the ByKey, so the Where carries no search values.
	return new SelectorOneTable( TABLE, SCHEMA, new Where( new ByKey() ) ).select();
}

public XTempList selectByOldBranch(String oldBranch) throws Exception { //---------- By OldBranch
	ByKey k = new ByKey();
	k.addKey("oldBranch",oldBranch);
	return new SelectorOneTable( TABLE, SCHEMA, new Where( k ) ).select();
}

public XTempList selectByNewBranch(String newBranch) throws Exception { //---------- By NewBranch
	ByKey k = new ByKey();
	k.addKey("newBranch",newBranch);
	// newBranch uses key number 1, while selectByOldBranch sets no key number.
	k.setKeyNumber(1);
	return new SelectorOneTable( TABLE, SCHEMA, new Where( k ) ).select();
}

}
