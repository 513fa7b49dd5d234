/*
 * Creates or updates the remarkextra record keyed by param[0], storing four meaning strings from
 * param[1] to param[4] and blanking consult. When the key exists the record is updated in place;
 * otherwise yyyy is set to the key and a new record is inserted.
 */
package rte.bl.underwrite.newmis;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertExtra extends Mrte{
	
	/**
	 * The call is accepted only as a string array of five entries: the key and four meanings.
	 */
	public boolean paramOK(Object o){
		return CheckParam.checkStringArray(o,5);
	}
	
	Mrecord extra; 
	boolean chk = false;

	public Object result(Object o) throws Exception{
		System.out.println("========= RteInsertExtra ==========");
		String[] param = (String[]) o;
		System.out.println("param 0 : "+param[0]);
		insertExtra(param);
		// An empty string is returned whatever the write result; chk is only printed.
		return "";
	}
	
	public void insertExtra(String[] param) throws Exception{
		extra = (Mrecord) CFile.opens("remarkextra@cumis");
		if(extra.equal(param[0])){
			System.out.println("--------- EQUAL -----------");
			extra.set("extra1Meaning",param[1]);
			extra.set("extra2Meaning",param[2]);
			extra.set("extra3Meaning",param[3]);
			extra.set("extra4Meaning",param[4]);
			extra.set("consult","");
			chk = extra.update();
		} else{
			System.out.println("--------- NOT EQUAL -----------");
			extra.set("yyyy",param[0]);
			extra.set("extra1Meaning",param[1]);
			extra.set("extra2Meaning",param[2]);
			extra.set("extra3Meaning",param[3]);
			extra.set("extra4Meaning",param[4]);
			extra.set("consult","");
			chk = extra.insert();
		}
		System.out.println("Boolean : "+chk);
	}
	
}
