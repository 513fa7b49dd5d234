/*
 * Reads clinic_medicine in the cunderwrite schema by medicine, orderDate, inDate or combinations
 * of them. Every method builds a fresh ByKey, wraps it in a Where and returns the XTempList from
 * SelectorOneTable.select(). Only the orderDate lookups set a key number (1); the others keep
 * ByKey's starting one.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_medicineCunderwrite {
private final String TABLE = "clinic_medicine";
private final String SCHEMA = "cunderwrite";

public SelectClinic_medicineCunderwrite(){}

/**
 * medicine is added before inDate, with no key number set.
 */
public XTempList selectByInDate(String medicine, String inDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicine", medicine);
    key.addKey("inDate", inDate);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByeMedicine(String medicine) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicine", medicine);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Builds the same ByKey as selectByeMedicine, holding medicine with no key number set, so both
 * methods issue the same query.
 */
public XTempList selectByeMedicineKey2(String medicine) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicine", medicine);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * orderDate alone under key number 1.
 */
public XTempList selectByOrderDate(String orderDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("orderDate", orderDate);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * The ByKey stays empty, so the Where carries no column value.
 */
public XTempList selectAllKey0() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Overload taking orderDate first. Its ByKey holds orderDate then medicine, under the same key
 * number 1 as the single-argument version.
 */
public XTempList selectByOrderDate(String orderDate, String medicine) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("orderDate", orderDate);
    key.addKey("medicine", medicine);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
