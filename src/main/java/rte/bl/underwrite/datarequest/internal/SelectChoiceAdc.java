/*
 * Fetches rows of the choice table in the adc schema matching both a setNo and a questionNo,
 * running one SelectorOneTable select and returning its XTempList without key names added.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectChoiceAdc
{
	private final String TABLE = "choice";
	private final String SCHEMA = "adc";

	public XTempList selectByQuestionNo(String setNo,String questionNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("setNo",setNo);
		key.addKey("questionNo",questionNo);

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();

		return out;
	}
}
