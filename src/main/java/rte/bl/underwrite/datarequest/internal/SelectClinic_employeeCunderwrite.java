/*
 * Reads rows of the clinic_employee table in the cunderwrite schema. Every method follows one
 * path: it puts column/value pairs into a fresh ByKey and sometimes sets a key number. The ByKey
 * is wrapped in a Where, and a SelectorOneTable built from TABLE, SCHEMA and that Where runs
 * select(), whose XTempList is returned. No state is kept between calls, and a failure inside
 * select() propagates as an Exception.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_employeeCunderwrite {
private final String TABLE = "clinic_employee";
private final String SCHEMA = "cunderwrite";

public SelectClinic_employeeCunderwrite(){}

/**
 * Matches on company and employeeID together, added in that order. No key number is set, so the
 * ByKey keeps whatever key number it starts with.
 */
public XTempList selectByCompanyEmployeeID(String company, String employeeID) throws Exception{
    ByKey key = new ByKey();
    key.addKey("company", company);
    key.addKey("employeeID", employeeID);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByCompany(String company) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("company", company);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByFirstname(String firstName) throws Exception { 
    ByKey key = new ByKey();
    key.addKey("firstName", firstName);
    // Key number 2 goes with the firstName lookup, while the company lookups above set none.
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectStartWithFirstname(String firstName) throws Exception { 
    ByKey key1 = new ByKey();
    key1.addKey("firstName", firstName);
    key1.setKeyNumber(2);
    ByKey key2 = new ByKey();
    // upper bound of the range: the prefix followed by the highest char
    key2.addKey("firstName", firstName+(char)65535 );
    key2.setKeyNumber(2);
    Where wh = new Where(key1, key2);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    // firstName is attached to the result list as its key through addKey, after select() has
    // produced it.
    out.addKey(new String[] {"firstName"});
    return out;
}

/**
 * Here setKeyNumber(1) comes before addKey, the reverse of the other keyed lookups in this class.
 */
public XTempList selectByEmployeeID(String employeeID) throws Exception{ 
    ByKey key = new ByKey();
    key.setKeyNumber(1);
    key.addKey("employeeID", employeeID);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
