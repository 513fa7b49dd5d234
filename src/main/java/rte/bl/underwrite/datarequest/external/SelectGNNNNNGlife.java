/*
 * Reads glife tables whose name is G followed by a suffix the caller supplies; for example G +
 * "12345" gives G12345. Every method runs one SelectorOneTable query, then calls addKey on the
 * returned XTempList with column names before handing the list back. The methods keep no state
 * between calls.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : GNNNNN
 * Schema Name : glife (people)
 */
public class SelectGNNNNNGlife {
	/**
	 * Only the prefix G: every method appends NNNNN, and a null suffix produces the table name
	 * Gnull.
	 */
	private final String TABLE = "G";
	private final String SCHEMA = "glife";

	public XTempList selectAll(String NNNNN) throws Exception {
		// key 4
		ByKey byKey = new ByKey();
		// Key number 3 goes with the key 4 note. No column values are added, while
		// selectByPersonid uses the same key number 3 with a personid value.
		byKey.setKeyNumber(3);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE + NNNNN, SCHEMA, where);
		XTempList list = selecter.select();
		list.addKey(new String[] { "personid" });
		return list;
	}

	/**
	 * SGlife_person
	 *
	 */
	public XTempList selectByPerson_type(String NNNNN, String groupno,
			/* SGlife_policy */
			String personid, /* SGlife_person */
			String person_type) throws Exception {
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("groupno", groupno); /* SGlife_policy */
		byKey.addKey("personid", personid); /* SGlife_person */
		byKey.addKey("person_type", person_type); /* SGlife_person */
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE + NNNNN, SCHEMA, where);
		XTempList list = selecter.select();
		// The addKey column names repeat the three ByKey columns in the same order.
		list.addKey(new String[] { "groupno", "personid", "person_type" });
		return list;
	}

	/**
	 * SGlife_person
	 */
	public XTempList selectByPersonid(String NNNNN, String personid)
			throws Exception {
		// key 4
		ByKey byKey = new ByKey();
		byKey.addKey("personid", personid); /* SGlife_person */
		byKey.setKeyNumber(3);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE + NNNNN, SCHEMA, where);
		XTempList list = selecter.select();
		list.addKey(new String[] { "personid" });
		return list;
	}
}
