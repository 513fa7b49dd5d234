/*
 * Looks up an application by temporary number when the first parameter starts with 'T', and prints
 * every field of the found record as name=value lines.
 */
package rte.bl.underwrite.ul;

import manit.Record;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchApplication extends Mrte{
	public static void main(String args[]){
		try{
		 new RteSearchApplication().result(args);
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
		}
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,0);
	}
	Application app;
	Object retValue;
	public Object result(Object param) throws Exception {
		String[] p = (String[])param;
		String typeS = p[0];
		char type = typeS.charAt(0);
		retValue = null;
		app = new Application();
		// Only type 'T' reads p[1]; any other type does no lookup.
		if(type == 'T') searchByTempNo(p[1]);
		
		return retValue;
	}
	private void searchByTempNo(String tempNo) throws Exception{
		app.setTempNo(tempNo);
		Record r = app.nbapplication();
		// When no record is found, nothing is printed.
		if(r == null) return;
		printRecord(r);
	}
	private void printRecord(Record r){
		String[] name = r.layout().fieldName();
		// The trailing ':' marks where each value ends, so trailing blanks stay visible.
		for(int i=0;i < name.length;i++) System.out.println(name[i]+"="+r.get(name[i])+":");
		System.out.println("");
	 }
}
