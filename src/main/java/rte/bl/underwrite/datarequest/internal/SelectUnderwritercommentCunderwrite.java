/*
 * Reads underwriter comment rows of the cunderwrite schema for a policy, optionally narrowed to
 * one job number. Both methods mark policyNo, jobNo, recordDate and sequenceNo as the result's key
 * columns through XTempList.addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnderwritercommentCunderwrite {
    private final String TABLE = "underwritercomment";
    private final String SCHEMA = "cunderwrite";
    public SelectUnderwritercommentCunderwrite() {
        super();
    }

    public XTempList searchByPolicyNo(String policyNo) throws Exception{
        ByKey key = new ByKey();
	key.addKey("policyNo",policyNo);
	Where wh = new Where(key);

	SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
	XTempList out = s.select();
	// Both methods add the same four key columns, including columns that were not part of the
	// search, so both results are keyed alike.
	out.addKey(new String[] {"policyNo","jobNo","recordDate","sequenceNo"});
	return out;


        }

        public XTempList searchByJobNo(String policyNo,String jobNo) throws Exception{
          ByKey key = new ByKey();
	key.addKey("policyNo",policyNo);
	key.addKey("jobNo",jobNo);
	Where wh = new Where(key);

	SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
	XTempList out = s.select();
	out.addKey(new String[] {"policyNo","jobNo","recordDate","sequenceNo"});
	return out;

        }
}
