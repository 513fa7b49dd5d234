/*
 * Queries the checklaunder table in the cunderwrite schema by type together with idNo, first name
 * or name80, by idNo or first name alone, by type alone, or by type with two idNo values. Every
 * method builds a fresh ByKey, wraps it in a Where and returns the XTempList of one
 * SelectorOneTable select. The key number differs per method: 1 for idNo, 2 for firstName, 3 and 4
 * for the type-led name searches, caller-chosen in the two-argument selectByType, and unset in the
 * rest.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectChecklaunder
{
	/**
	 * The schema and table names are the only fields, fixed per instance and used by every method.
	 */
	private final String SCHEMA_NAME = "cunderwrite";
	private final String TABLE_NAME = "checklaunder";
	public XTempList selectByKey0(String type,String idNo) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("type",type);
		k.addKey("idNo",idNo);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectByType(String type) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("type",type);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectByKey3(String type,String firstName) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("type",type);
		k.addKey("firstName",firstName);
		// Key 3 pairs type with firstName here, while selectByFirstName below searches firstName
		// alone under key 2.
		k.setKeyNumber(3);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectByKey4(String type,String name80) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("type",type);
		k.addKey("name80",name80);
		k.setKeyNumber(4);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}
	
	public XTempList selectByType(String type,int keyNum) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("type",type);
		// keyNum reaches setKeyNumber without any check, so the caller decides which key the type
		// search runs on; the one-argument selectByType sets none.
		k.setKeyNumber(keyNum);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectByIdNo(String idNo) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("idNo",idNo);
		// The idNo-only search sets key 1, whereas selectByKey0 matches idNo together with type
		// and sets no key number.
		k.setKeyNumber(1);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectByFirstName(String firstName) throws Exception
	{

		ByKey k = new ByKey();
		k.addKey("firstName",firstName);
		k.setKeyNumber(2);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k))).select();
	}

	public XTempList selectBetweenIdNo(String type,String start,String end) throws Exception
	{

		// Both keys carry the same type, so the two keys given to Where differ only in idNo, start
		// first and end second.
		ByKey k1 = new ByKey();
		k1.addKey("type",type);
		k1.addKey("idNo",start);

		ByKey k2 = new ByKey();
		k2.addKey("type",type);
		k2.addKey("idNo",end);

		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(k1,k2))).select();
	}
}
