/*
 * Looks up rows of duppolicy in schema cunderwrite, either by a single field or across a fixed
 * registerNo range. Every method builds a ByKey, wraps it in a Where, and runs
 * SelectorOneTable.select(). It then calls addKey on the returned XTempList with a list of field
 * names before handing it back. No Exception is caught here.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyCunderwrite{

	public SelectDuppolicyCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"userNo" , "registerNo" , "policyNo" , "preName" , "firstName" ,
		"lastName" , "typeOfPolicy"});
		return out;
	}
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo" , policyNo);
		// The policyNo search sets key number 1, lastName sets 2 and firstName sets 3, while the
		// registerNo and userNo searches set no key number.
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"userNo" , "registerNo" , "policyNo" , "preName" , "firstName" ,
		"lastName" , "typeOfPolicy"});
		return out;
	}
	
	public XTempList selectByLastName(String lastName) throws Exception {
		ByKey key = new ByKey();
		key.addKey("lastName" , lastName);
		key.setKeyNumber(2);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		// Only firstName and lastName are registered on this result, which is fewer fields than
		// the registerNo and policyNo searches register.
		out.addKey(new String[]{"firstName" , "lastName"});
		return out;
	}
	
	public XTempList selectByFirstName(String firstName) throws Exception {
		ByKey key = new ByKey();
		key.addKey("firstName" , firstName);
		key.setKeyNumber(3);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"firstName" , "lastName"});
		return out;
	}
	
	/**
	 * This method is named search rather than select but is built the same way, keyed on userNo
	 * alone, and registers userNo and registerNo.
	 */
	public XTempList searchByUserNo(String userNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("userNo" , userNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"userNo" , "registerNo"});
		return out;
	}
	
	public XTempList searchAllRegisterNo() throws Exception {	
		ByKey key1 = new ByKey();
		ByKey key2 = new ByKey();
		// The two keys bracket registerNo from "000000000" to "999999999" and take no caller
		// input, so no argument narrows this query.
		key1.addKey("registerNo" , "000000000");
		key2.addKey("registerNo" , "999999999");
		Where wh = new Where(key1 , key2);
		SelectorOneTable sel = new SelectorOneTable("duppolicy" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"userNo" , "policyNo" , "firstName" , "policyNo" , "preName" , "firstName"
		, "lastName"});
	return out; 	
	}
}
