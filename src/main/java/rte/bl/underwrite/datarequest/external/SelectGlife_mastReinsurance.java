/*
 * Looks up reinsurance.glife_mast rows either by ID number or by first and last name. Each method
 * builds a ByKey with a key number one below its inline key note, wraps it in a Where and returns
 * the single-table select result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_mast
 * Schema Name : reinsurance
 */
public class SelectGlife_mastReinsurance {
	private final String TABLE  = "glife_mast";
	private final String SCHEMA = "reinsurance"; 

	
	/**
	 * SGlife_Mast
	 */
	public XTempList selectById_no(String id_no)
			throws Exception
			{
		// key 2
		ByKey byKey = new ByKey();
		byKey.addKey("id_no", id_no);
		byKey.setKeyNumber(1);
		Where where = new Where(byKey);
		
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
	}
			
	
	/**
	 * <code>primaryKey 2</code>
	 */
	public XTempList selectByLast_name(String first_name, String last_name)
			throws Exception
			{
		// key 3
		ByKey byKey = new ByKey();
		byKey.addKey("first_name", first_name);
		// First name is added before last name. Both values pass through untrimmed, unlike the
		// trimmed conditions in SelectGlife_allpersonReinsurance.
		byKey.addKey("last_name", last_name);
		byKey.setKeyNumber(2);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}
}
