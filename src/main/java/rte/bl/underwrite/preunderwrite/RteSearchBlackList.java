/*
 * Runs a blacklist lookup against files in cunderwrite. The Integer in param[0] picks the kind of
 * search, and the String array in param[1] supplies the keys. execute hands off to one search
 * method, which opens its file, reads by key and collects the matches as byte arrays in a Vector.
 * execute returns that Vector with code 1 when it holds anything and 0 when it is empty, and turns
 * any exception into its message with code -1.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteSearchBlackList implements Task{
public Result execute(Object p){
	Object[] param = (Object [])p;
	Vector sch = new Vector();
	try{
			// The type check and the casts below both need p to be an Object array of at least two
			// elements; anything else throws and ends as a -1 result.
			if(!(param[0] instanceof Integer ) || !(param[1] instanceof String[])) throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			int schTyp = ((Integer) param[0]).intValue();
			String [] sValue = (String []) param[1];
					// A type outside 0–4 matches no case, so sch stays empty and the result code
					// is 0.
					switch(schTyp){
						case 0: sch = searchProvince(sValue); break;
						case 1: sch = searchBranch(sValue); break;
						case 2: sch = searchSale(sValue); break;
						case 3: sch = searchHospital(sValue); break;
						case 4: sch = searchSalesByName(sValue);break;
					}
				if(sch.size()!=0) return new Result(sch,1);
				else return new Result(sch,0);
	}catch(Exception e){
			return new Result(e.getMessage(),-1);
	}	
}

Vector searchSalesByName(String []sValue ) throws Exception{
		Vector sch = new Vector();
		Mrecord f = CFile.opens("salesblacklist@cunderwrite");
		CFile.opens("blacklistcomment@cunderwrite");
		boolean b;
		// With no last name, the first-name index is read from the first key at or after sValue[0]
		// to the end of the file, and only records whose saleFirstName starts with sValue[0] are
		// kept.
		if(sValue[1].length()<=0){
			System.out.println("search FirstName name = "+sValue[1] + "  lastname = "+sValue[0]);
			f.start(1);
			for (b = f.equalGreat(sValue[0]);b; b = f.next()){
				if(f.get("saleFirstName").length()>=sValue[0].length()){
					if(f.get("saleFirstName").substring(0,sValue[0].length()).equals(sValue[0])){
						sch.add(f.copy().getBytes());
					}		
				}
			}
		}else	if(sValue[0].length()<=0){
			System.out.println("search Lastname name = "+sValue[0] + "  lastname = "+sValue[1]);
			f.start(2);
			for (b = f.equalGreat(sValue[1]);b; b = f.next()){
				if(f.get("saleLastName").length()>=sValue[1].length()){
					if(f.get("saleLastName").substring(0,sValue[1].length()).equals(sValue[1])){
						sch.add(f.copy().getBytes());
					}		
				}
			}						
		}else{
			System.out.println("search name & last name = "+sValue[0] + "  lastname = "+sValue[1]);
			// With both names given, the scan runs on the last-name index and a record must match
			// both prefixes.
			f.start(2);
			for (b = f.equalGreat(sValue[1]);b; b = f.next()){
				if(f.get("saleLastName").length()>=sValue[1].length()){
					// The first-name length check keeps substring from throwing on a stored first
					// name shorter than sValue[0].
					if((f.get("saleLastName").substring(0,sValue[1].length()).equals(sValue[1])) && f.get("saleFirstName").length()>=sValue[0].length() && (f.get("saleFirstName").substring(0,sValue[0].length()).equals(sValue[0])) ){
						sch.add(f.copy().getBytes());
					}		
				}
			}			
		}
		return sch;
	}

Vector searchProvince(String []sValue) throws Exception{
	Vector sch = new Vector();
	Mrecord f = CFile.opens("provinceblacklist@cunderwrite");
	// Only the first four characters of sValue[1] form the province key; a shorter value makes
	// substring throw, which execute reports as -1.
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
	// On an exact sale-code match the result holds two Vectors: the sale record first, then every
	// comment record read forward from that code until saleCode differs.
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
