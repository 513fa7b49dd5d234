/*
 * Looks up rows of mstpolicy.generalinfo by policy type and policy number. Both values go into one
 * ByKey, type first, which is wrapped in a Where and run by SelectorOneTable with no key number
 * set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : generalinfo
 * Schema Name : mstpolicy
 */
public class SelectGeneralinfoMstpolicy {
    private final String TABLE  = "generalinfo";
    private final String SCHEMA = "mstpolicy";

	/**
	 * SMst_policy
	 */
    public XTempList selectByPolicyType(String policyType, String policyNo)
            throws Exception
    {
		// key 1
		ByKey byKey = new ByKey();
        byKey.addKey("policyType", policyType);
        byKey.addKey("policyNo"  , policyNo);
        Where where = new Where(byKey);
        SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
                                                         ,where);
        // The list is returned as the selector builds it, with no addKey call.
        return selecter.select();
    }
}
