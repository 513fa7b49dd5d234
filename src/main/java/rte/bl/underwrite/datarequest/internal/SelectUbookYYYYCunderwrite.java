/*
 * Queries the ubook tables of the cunderwrite schema whose names end in a caller-given yyyy text,
 * which each method appends to the base name to pick the table. Most methods wrap one ByKey, some
 * with a key number set, in a Where and run SelectorOneTable. selectByPolicyNo and
 * selectByBookNoWithDetail instead describe their tables as DTable objects and call
 * SelectorUNW.leftJoint, the latter joining ubook with that year's bookdetail table on bookNo.
 */
package rte.bl.underwrite.datarequest.internal;

import java.util.ArrayList;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Joint;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.dataaccess.selector.SelectorUNW;

import utility.cfile.XTempList;

public class SelectUbookYYYYCunderwrite {
    /**
     * Base name only: queries append yyyy with no separator or check, so a null yyyy yields the
     * table name ubooknull.
     */
    private final String TABLE = "ubook";
    private final String SCHEMA = "cunderwrite";
    public SelectUbookYYYYCunderwrite(){
	super();
    }

    public XTempList selectAll(String yyyy) throws Exception {
	// No pairs are added, so the Where carries no column value and yyyy alone picks the table.
	ByKey k1 = new ByKey();
	Where wh = new Where(k1);
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
	XTempList out = s.select();
	return out;
    }

    public XTempList selectByBookNo(String yyyy,String bookNo) throws Exception {
	ByKey k1 = new ByKey("bookNo",bookNo);

	Where wh = new Where(k1);
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
	XTempList out = s.select();
	out.addKey(new String[] {"bookNo"});
	return out;
    }

    public XTempList selectByReferenceNo(String yyyy,String referenceNo) throws Exception {
	ByKey k1 = new ByKey("referenceNo",referenceNo);
	// Key number 1 goes with referenceNo here and also in selectByPolicyNo and selectByBookType.
	k1.setKeyNumber(1);

	Where wh = new Where(k1);
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
	XTempList out = s.select();
	return out;
    }

    public XTempList selectByPolicyNo(String yyyy,String policyNo,String[] field) throws Exception {
        // Fixed equality conditions on bookType and section are attached to the DTable, not to the
        // Where that holds the referenceNo key.
        Condition cond [] = {new ConditionEqual(new ByKey("bookType","20")),(new ConditionEqual(new ByKey ("section","1710")))
	};
      ArrayList<DTable> fromTable = new ArrayList<DTable>();

	DTable t1 = new DTable(TABLE+yyyy,SCHEMA,field,cond);
	    fromTable.add(t1);
	ByKey k1 = new ByKey("referenceNo",policyNo);
	k1.setKeyNumber(1);

	Where wh = new Where(k1);
	// Only one table is given, so null is passed as the join list.
	XTempList  out = SelectorUNW.leftJoint(fromTable,wh,null);
	return out;
    }

    public XTempList selectByBookNoWithDetail(String yyyy,String bookNo,String[] field1,String[] field2) throws Exception {
      ArrayList<DTable> fromTables = new ArrayList<DTable>();
      DTable tbook = new DTable(TABLE+yyyy,SCHEMA,field1);
      DTable tdetail = new DTable("bookdetail"+yyyy,SCHEMA,field2);
      fromTables.add(tbook);
	fromTables.add(tdetail);
 	ArrayList<Joint> join = new ArrayList<Joint>();
	ByKey jk = new ByKey();
	// One key naming bookNo is used as both sides of the Joint, so the two tables are matched on
	// bookNo.
	jk.addKey("bookNo","");
	join.add(new Joint(jk,jk));

 	ByKey wk = new ByKey();
	wk.addKey("bookNo",bookNo);
	Where wh = new Where(wk);

	XTempList tmp = SelectorUNW.leftJoint(fromTables,wh,join);
	// The size line and the loop only print. The loop walks from first() until next() returns
	// false, and it prints nothing if first() finds no record.
	System.out.println("XTempList size : "+tmp.recordSize());
	boolean ok = tmp.first();
	while (ok){
	    System.out.println("detail : "+tmp.get("messageCode"));
	    ok = tmp.next();
	    }
      return tmp;
    }

    public XTempList selectByRushBook(String yyyy, String rushBook) throws Exception {
	ByKey k1 = new ByKey("rushBook",rushBook);
	k1.setKeyNumber(2);
	Where wh = new Where(k1);
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
	XTempList out = s.select();
	return out;
    }
    public XTempList selectByBookType(String yyyy,String refNo,String bookType) throws Exception{
	ByKey k = new ByKey();
	k.setKeyNumber(1);
	k.addKey("referenceNo",refNo);
	Condition[] con = {new ConditionEqual(new ByKey("bookType",bookType))};
	return new SelectorOneTable(TABLE+yyyy,SCHEMA,new Where(k),con).select();
    }

    public XTempList selectByLetterNo(String yyyy,String letterNo) throws Exception {
		ByKey k1 = new ByKey("letterNo",letterNo);
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
		XTempList out = s.select();
		return out;
	    }

    public XTempList selectBetweenBySendDate(String yyyy, String sendDate1, String sendDate2) throws Exception{
	ByKey key1 = new ByKey();
	key1.addKey("sendDate",sendDate1);
	// Each bound gets its own sendDate key with key number 5, and Where receives the two keys as a
	// pair, sendDate1 first.
	key1.setKeyNumber(5);
	ByKey key2 = new ByKey();
	key2.addKey("sendDate",sendDate2);
	key2.setKeyNumber(5);
	Where w = new Where(key1,key2);
	return new SelectorOneTable(TABLE+yyyy,SCHEMA,w).select();
    }

    public XTempList selectBySendDate(String yyyy, String sendDate) throws Exception{
	ByKey key = new ByKey();
	key.addKey("sendDate",sendDate);
	key.setKeyNumber(5);
	Where w = new Where(key);
	return new SelectorOneTable(TABLE+yyyy,SCHEMA,w).select();
    }
}
