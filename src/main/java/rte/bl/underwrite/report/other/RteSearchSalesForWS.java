/*
 * Lists the distinct sales people in saleforws as a Vector of {personID, name} pairs. A type
 * starting with 's' skips rows with numeric worksite codes, 'w' skips rows with non-numeric ones,
 * and any other type keeps all rows.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchSalesForWS extends Mrte{
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	public Object result(Object param)throws Exception{
		String type=(String)param;
		Mrecord saleForWs =CFile.opens("saleforws@cbranch");
		Mrecord	  person=CFile.opens("person@sales");
		Mrecord nameRec=CFile.opens("name@sales");
		nameRec.start(1);person.start(1);
		Vector results =new Vector();
		Vector ids=new Vector();
		System.out.println("RteSearchSalesForWS type : "+type);
		for(boolean tok=saleForWs.first();tok;tok=saleForWs.next()){
			if (type.charAt(0)=='s'&&M.numeric(saleForWs.get("worksiteCode")))
				continue;
			if ( type.charAt(0)=='w'&& !M.numeric(saleForWs.get("worksiteCode")))
				continue;
			// The person is looked up on key 1 by the row's personID, and rows without one are
			// skipped.
			if(! person.equal(saleForWs.get("personID"))) continue;
			String name="";
			
			// The last name row for the person's salesID wins.
			for(boolean equal=nameRec.equal(person.get("salesID"));equal&&nameRec.get("salesID").equals(person.get("salesID"));equal=nameRec.next())
				 name=nameRec.get("firstName")+"  "+nameRec.get("lastName");
			// Duplicates are dropped, and the first row per personID sets its position and name.
			if(! ids.contains(saleForWs.get("personID"))){
				ids.addElement(new String(saleForWs.get("personID")));
				results.addElement(new String[]{saleForWs.get("personID"),name});
			}
			
		}
		return results;
	}
	public static void	main(String[] args){
		try{
			 	Vector list=(Vector)new RteSearchSalesForWS().result(args[0]);
			 System.out.println(list.size());
		}catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
		
	}
}
