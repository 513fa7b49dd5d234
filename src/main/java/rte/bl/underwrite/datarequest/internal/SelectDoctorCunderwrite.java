/*
 * Reads the doctor table in schema cunderwrite through six lookups, each a single ByKey in a
 * Where: no column, doctorCode, doctorCode with sequence, or firstName, province or amphur under
 * key numbers 1, 2 and 3. Every method returns the selector's list without setting key columns on
 * it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDoctorCunderwrite {

	private final String TABLE = "doctor";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll() throws Exception {
		ByKey key = new ByKey();
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByDoctorCode(String doctorCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("doctorCode", doctorCode);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByFirstName(String firstName) throws Exception {
		ByKey key = new ByKey();
		key.addKey("firstName", firstName);
		// firstName uses key number 1, while the doctorCode lookups set no key number.
		key.setKeyNumber(1);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByProvince(String province) throws Exception {
		ByKey key = new ByKey();
		key.addKey("province", province);
		key.setKeyNumber(2);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByAmphur(String amphur) throws Exception {
		ByKey key = new ByKey();
		key.addKey("amphur", amphur);
		key.setKeyNumber(3);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	/**
	 * Overloads selectByDoctorCode with a second column, sequence; both values go into one ByKey,
	 * so rows must match both.
	 */
	public XTempList selectByDoctorCode(String doctorCode, String sequence) throws Exception {
		ByKey key = new ByKey();
		key.addKey("doctorCode", doctorCode);
		key.addKey("sequence", sequence);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

}
