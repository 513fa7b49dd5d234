/*
 * Reads the cimb organization table through four single-purpose lookups: branch code, super
 * section, Thai section name, and section type with level. Each lookup marks its search with its
 * own key number, from 1 to 4 in that order. Each method builds a fresh key and selector and
 * returns the list directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrganizationCimb {

	private final String TABLE = "organization";
	private final String SCHEMA = "cimb";

	public SelectOrganizationCimb() {
	}

	public XTempList selectByBranchCode(String branchCode) throws Exception {
		ByKey k = new ByKey();
		k.addKey("branchCode", branchCode);
		k.setKeyNumber(1);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectBySuperSection(String superSection) throws Exception {
		ByKey k = new ByKey();
		k.addKey("superSection", superSection);
		k.setKeyNumber(2);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectBySectionThai(String sectionThai) throws Exception {
		ByKey k = new ByKey();
		k.addKey("sectionThai", sectionThai);
		k.setKeyNumber(3);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	
	/**
	 * Although the method is named for section code, the columns searched are sectionType and
	 * sectionLevel, in that order, under key number 4.
	 */
	public XTempList selectBySectionCode(String sectionType, String sectionLevel) throws Exception {
		ByKey k = new ByKey();
		k.addKey("sectionType", sectionType);
		k.addKey("sectionLevel", sectionLevel);
		k.setKeyNumber(4);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

}
