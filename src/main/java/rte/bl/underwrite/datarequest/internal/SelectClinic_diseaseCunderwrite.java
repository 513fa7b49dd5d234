/*
 * Reads the clinic_disease table in the cunderwrite schema: all rows, the rows for one English
 * disease name, or the rows for one group. Each method wraps a fresh ByKey in a Where and returns
 * the XTempList of one SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_diseaseCunderwrite
{
	private final String TABLE = "clinic_disease";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAllKey0() throws Exception
	{
		// SELECT * FROM clinic_disease
		ByKey key = new ByKey();

		// The ByKey holds no field and no key number is set, so this select covers the whole
		// table.
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByDiseaseEng(String diseaseEng) throws Exception
	{
		// SELECT * FROM clinic_disease WHERE diseaseEng = :diseaseEng
		ByKey key = new ByKey();
		key.addKey("diseaseEng", diseaseEng);
		// Only the diseaseEng search sets key number 1; the group search and the full read set
		// none.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByGroup(String group) throws Exception
	{
		// SELECT * FROM clinic_disease WHERE group = :group
		ByKey key = new ByKey();
		key.addKey("group", group);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}
}
