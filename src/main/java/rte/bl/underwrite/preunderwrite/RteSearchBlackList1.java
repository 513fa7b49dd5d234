/*
 * Looks up blacklist records in cunderwrite files using a search type (param[0]) and String keys
 * (param[1]), and returns the matches as byte arrays in a Vector. execute dispatches on the type
 * and works out the result code only after the try block: 1 for matches, 0 for none, and -1 with
 * the exception message. Name searches walk an index from the first key at or after the search
 * text and stop once the prefix no longer matches.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteSearchBlackList1 implements Task{
public Result execute(Object p){
	Object[] param = (Object [])p;
	Vector sch = new Vector();
	try{
			if(!(param[0] instanceof Integer ) || !(param[1] instanceof String[])) throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			int schTyp = ((Integer) param[0]).intValue();
			String [] sValue = (String []) param[1];
					switch(schTyp){
						case 0: sch = searchProvince(sValue); break;
						case 1: sch = searchBranch(sValue); break;
						case 2: sch = searchSale(sValue); break;
						case 3: sch = searchHospital(sValue); break;
						case 4: sch = searchSalesByName(sValue);break;
					}
	}catch(Exception e){
			return new Result(e.getMessage(),-1);
	}				
		
	// Reached only when no exception occurred; an unknown type leaves sch empty and gives code 0.
	if(sch.size()!=0) return new Result(sch,1);
	else return new Result(sch,0);
}

Vector searchSalesByName(String []sValue ) throws Exception{
		Vector sch = new Vector();
		Mrecord f = CFile.opens("salesblacklist@cunderwrite");
		CFile.opens("blacklistcomment@cunderwrite");
		boolean b;
		// With no last name, an exact key hit on index 1 returns just that record. Otherwise
		// records are collected while saleFirstName starts with sValue[0], e.g. "AB" collects
		// "ABC" and "ABD" and stops at "AC".
		if(sValue[1].length()<=0){
			f.start(1);
			if(f.equal(sValue[0])){
				sch.add(f.copy().getBytes());
			}else{
				// stop at the first record whose first name no longer starts with the search text
				for (b = f.equalGreat(sValue[0]);b && f.get("saleFirstName").startsWith(sValue[0]); b = f.next()){
					sch.add(f.copy().getBytes());
				}
			}
			
		}else{
			f.start(2);
			// stop at the first record whose last name no longer starts with the search text
			for (b = f.equalGreat(sValue[1]);b && f.get("saleLastName").startsWith(sValue[1]); b = f.next()){
				// An empty sValue[0] passes startsWith for every record, so this branch then
				// returns all last-name prefix matches.
				if(f.get("saleFirstName").startsWith(sValue[0])){
					sch.add(f.copy().getBytes());
				}
			}			
		}
		return sch;
	}

Vector searchProvince(String []sValue) throws Exception{
	Vector sch = new Vector();
	Mrecord f = CFile.opens("provinceblacklist@cunderwrite");
	if(f.equal(sValue[1].substring(0,4))){
		sch.addElement(f.copy().getBytes());
	}
	return sch;
}

Vector searchBranch(String []sValue) throws Exception{
	Vector sch = new Vector();
	Mrecord f = Masic.opens("branchblacklist@cunderwrite");
	if(f.equal(sValue[0])){
			sch.addElement(f.copy().getBytes());
	}
	f.close();
	return sch;
}

Vector searchSale(String []sValue) throws Exception{
	Vector sch = new Vector();
	Mrecord f = CFile.opens("salesblacklist@cunderwrite");
	Mrecord f2 = CFile.opens("blacklistcomment@cunderwrite");
	boolean b;
	if(f.equal(sValue[0])){
		Vector vResult1 = new Vector();
		Vector vResult2 = new Vector();
		vResult2.add(f.copy().getBytes());
		sch.add(vResult2);
		for(b = f2.equalGreat(f.get("saleCode"));b && f.get("saleCode").equals(f2.get("saleCode"));b = f2.next() ){
			vResult1.add(f2.copy().getBytes());	
		}
		sch.add(vResult1);
	}
	return sch;
}

Vector searchHospital(String [] sValue) throws Exception{
	Vector sch = new Vector();
	Mrecord f = Masic.opens("hospitalblacklist@cunderwrite");
	if(f.equal(sValue[0])){
		if(M.match(sValue[0].trim().length(),sValue[0],0,f.get("doctorName").trim(),0)){
			sch.addElement(f.copy().getBytes());
		}
	}
	f.close();
	return sch;
}


}
