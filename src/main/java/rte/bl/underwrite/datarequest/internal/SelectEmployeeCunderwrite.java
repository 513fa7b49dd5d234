/*
 * Reads rows of the employee table in the cunderwrite schema, one query per method. Each method
 * fills a ByKey with column/value pairs, wraps it in a Where and calls select on a new
 * SelectorOneTable. The range methods pass two ByKey objects to Where instead of one. No state is
 * kept between calls beyond the two constant names, so the methods can be called in any order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmployeeCunderwrite {

	private final String TABLE = "employee";
	private final String SCHEMA = "cunderwrite";

	public SelectEmployeeCunderwrite() {
	}

	/**
	 *
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		// No column/value pair is added, so the Where names no column; employeeNo is then
		// registered on the result with addKey.
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"employeeNo"});
		return out;
	}

	public XTempList selectBySection(String section) throws Exception {
		ByKey k1 = new ByKey("section", section);
		// Key number 1 is also set by the two-field variant and both range methods below.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectBySection(String section, String position) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("section", section);
		k1.addKey("position", position);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectByEmployeeNo(String employeeNo) throws Exception {
		ByKey k1 = new ByKey("employeeNo", employeeNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/**
	 * Both keys hold section, position and level in that order with key number 1; the first is
	 * built from the f arguments, the second from the l arguments.
	 */
	public XTempList selectBetweenSectionPositionLevel(String fSection, String fPosition, String fLevel, String lSection,
			String lPosition, String lLevel) throws Exception {
		ByKey k1 = new ByKey();
		k1.setKeyNumber(1);
		k1.addKey("section", fSection);
		k1.addKey("position", fPosition);
		k1.addKey("level", fLevel);

		ByKey k2 = new ByKey();
		k2.setKeyNumber(1);
		k2.addKey("section", lSection);
		k2.addKey("position", lPosition);
		k2.addKey("level", lLevel);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2)).select();
	}

	public XTempList selectByFirstName(String firstName) throws Exception {
		ByKey k1 = new ByKey("firstName", firstName);
		// Key number 2 here, unlike the section-based searches, which use 1.
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectBySectionStartWithPosition(String section, String position) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("section", section);
		// The suffixes make the position pair a prefix range: for "AB" the values are "AB" plus
		// U+0000 and "AB" plus U+FFFF, and in Java's String ordering most longer strings starting
		// with "AB" sort between them. A null position becomes the text "null".
		k1.addKey("position", new StringBuilder(String.valueOf(position)).append((char)0).toString());
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("section", section);
		k2.addKey("position", new StringBuilder(String.valueOf(position)).append((char)0xffff).toString());
		k2.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2)).select();
	}
}
