/*
 * Reads unwjobprocess rows in the cunderwrite schema at growing precision: by referenceNo alone,
 * then adding receiveDate and jobNo, then adding seqNo. Each method puts all its pairs into one
 * ByKey and runs SelectorOneTable. Only the four-argument selectBySeqNo registers key columns on
 * the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnwjobprocessCunderwrite {
    private final String TABLE = "unwjobprocess";
    private final String SCHEMA = "cunderwrite";
    public SelectUnwjobprocessCunderwrite(){
        super();
    }

    public XTempList selectByReferenceNo(String referenceNo) throws Exception {
        ByKey k1 = new ByKey("referenceNo",referenceNo);

        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    public XTempList selectByJobNo(String referenceNo,String receiveDate,String jobNo) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("referenceNo",referenceNo);
        k1.addKey("receiveDate",receiveDate);
        k1.addKey("jobNo",jobNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }

    /**
     * This uses the same three pairs as selectByJobNo plus seqNo fixed to 00. Calling it matches
     * the four-argument overload with seqNo 00, except that no key columns are added to the
     * result.
     */
    public XTempList selectBySeqNo(String referenceNo,String receiveDate,String jobNo) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("referenceNo",referenceNo);
        k1.addKey("receiveDate",receiveDate);
        k1.addKey("jobNo",jobNo);
        k1.addKey("seqNo","00");
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }


    public XTempList selectBySeqNo(String referenceNo,String receiveDate,String jobNo,String seqNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("referenceNo",referenceNo);
        key.addKey("receiveDate",receiveDate);
        key.addKey("jobNo",jobNo);
        key.addKey("seqNo",seqNo);
        Where w = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = s.select();
        // Registers the four searched columns as the result's keys, in the order they were added
        // to the search key.
        out.addKey(new String[] {"referenceNo","receiveDate","jobNo","seqNo"});
        return out;
    }

}
