/*
 * Queries month-suffixed job tables in cunderwrite, picking the physical table on each call by
 * appending the yymm argument to the job prefix. Lookups go by application number, by application
 * number with seqNo, by a seqNo span for one application, and by processNo combined with a date
 * span. The span methods each build a start ByKey and an end ByKey and pass them to Where in that
 * order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ----------------------------------------
// job yymm : 
// RT
//------------------------------------------------------
public class SelectJobYYMMCunderwrite {
    
    /**
     * This is a prefix only: "job" + "0811" gives job0811.
     */
    private final String TABLE = "job";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByApplicationNoSortBySendDate(String yymm,String applicationNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo",applicationNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = sel.select();
        // This addKey call is all that separates this method from selectByApplicationNo; sendDate,
        // remark and processNo are registered in that order.
        out.addKey(new String[]{"sendDate","remark","processNo"});
        return out;
    }

    public XTempList selectByKey0(String yymm,String appno,String seqNo)
            throws Exception {
        // applicationNo and seqNo are filtered together in one ByKey.
        ByKey k = new ByKey();
        k.addKey("applicationNo",appno);
        k.addKey("seqNo",seqNo);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[]{"applicationNo","seqNo"});
        return out;
    }
 
    // -----------------------------------------------------------------------
    // sn = "00"
    // en = "99"
    //------------------------------------------------------------------------
    public XTempList selectStartSeqNo(String yymm, String appno, String seqno)
            throws Exception {
        ByKey k1 = new ByKey();
         k1.addKey("applicationNo",appno);
         k1.addKey("seqNo",seqno);
        ByKey k2 = new ByKey();
         k2.addKey("applicationNo",appno);
         // The end key repeats appno but fixes seqNo at "99", so only the start is chosen by the
         // caller: seqno "05" gives the pair (appno, "05") and (appno, "99").
         k2.addKey("seqNo","99");
       
        Where wh = new Where(k1,k2);
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[]{"applicationNo","seqNo"});
        return out;
    }
    
    public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo",applicationNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
        }

    public XTempList selectBetweenProcessNoPsReceiveDate(String yymm
            ,String processNo
            ,String psReceiveDate1
            ,String psReceiveDate2) throws Exception {

        ByKey k1 = new ByKey();
        k1.addKey("processNo",processNo);
        // Both keys carry the same processNo and key number 2; only psReceiveDate differs, with
        // psReceiveDate1 in k1 and psReceiveDate2 in k2.
        k1.addKey("psReceiveDate",psReceiveDate1); k1.setKeyNumber(2);
        ByKey k2 = new ByKey();
        k2.addKey("processNo",processNo);
        k2.addKey("psReceiveDate",psReceiveDate2); k2.setKeyNumber(2);

        Where w = new Where(k1,k2);
        return new SelectorOneTable(TABLE+yymm,SCHEMA,w).select();
    }

    public XTempList selectBetweenProcessNoSendDate(String yymm
        , String processNo, String sendDate1,String sendDate2) throws Exception {

        ByKey k1 = new ByKey();
         k1.addKey("processNo",processNo);
         // This has the same shape as the psReceiveDate span but uses sendDate and key number 1;
         // neither span method calls addKey on its result.
         k1.addKey("sendDate",sendDate1); k1.setKeyNumber(1);
        ByKey k2 = new ByKey();
         k2.addKey("processNo",processNo);
         k2.addKey("sendDate",sendDate2); k2.setKeyNumber(1);

        Where w = new Where(k1,k2);

        return new SelectorOneTable(TABLE+yymm,SCHEMA,w).select();
    }

}
