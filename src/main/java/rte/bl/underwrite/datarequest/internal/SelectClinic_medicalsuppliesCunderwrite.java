/*
 * Queries clinic_medicalsupplies in the cunderwrite schema by billNo, medicalCode, orderDate or
 * inDate, alone or in pairs. Each method fills a fresh ByKey, sometimes sets a key number, wraps
 * the ByKey in a Where and returns the XTempList from SelectorOneTable.select(). The key number
 * chosen per method (none, 1, 2, 3 or 4) is the main difference between lookups that share a
 * column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_medicalsuppliesCunderwrite {
private final String TABLE = "clinic_medicalsupplies";
private final String SCHEMA = "cunderwrite";

public SelectClinic_medicalsuppliesCunderwrite(){}

/**
 * billNo is looked up under key number 4, the only method here that uses it.
 */
public XTempList selectByBillNo(String billNo) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("billNo", billNo);
    key.setKeyNumber(4);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * No column value is given, and medicalCode then orderDate become the key columns of the returned
 * list through addKey.
 */
public XTempList selectAllKey0() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"medicalCode","orderDate"});
    return out;
}

/**
 * Both columns go into one ByKey, medicalCode first, with no key number set.
 */
public XTempList selectByOrderDate(String medicalCode, String orderDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    key.addKey("orderDate", orderDate);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByMedicalcodeKey0(String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Same medicalCode value as selectByMedicalcodeKey0, but issued under key number 3.
 */
public XTempList selectByMedicalcodeKey3(String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    key.setKeyNumber(3);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Builds the same ByKey as selectByMedicalcodeKey0, holding medicalCode with no key number set, so
 * the two methods issue the same query.
 */
public XTempList selectByMedicalcodeKey1(String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Range over orderDate under key number 2. key holds startDate and key2 holds endDate, and Where
 * receives them in that order.
 */
public XTempList selectBetweenByOrderDate(String startDate, String endDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("orderDate", startDate);
    key.setKeyNumber(2);
    ByKey key2 = new ByKey();
    key2.addKey("orderDate", endDate);
    key2.setKeyNumber(2);
    Where wh = new Where(key,key2);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * medicalCode and inDate are matched together under key number 1.
 */
public XTempList selectByMedicalCodeInDate(String medicalCode, String inDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    key.addKey("inDate", inDate);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

}
