/*
 * Writes new distances into frombangkok for the provinces listed in a Vector of String arrays,
 * where element 0 is the province key and element 1 the distance. Keys with no row are skipped
 * rather than inserted. The Result is "true" with code 0, or -1 with the message when an exception
 * occurs.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateFromFarBkk implements Task {

	Mrecord fbkk,area;
	Vector info = new Vector( );
	boolean flag =false;
	
	public Result execute(Object object) {
		
		info = (Vector)object;
		
		try {
		
			area = CFile.opens("area@unwtable"); 
			System.out.println(" ----- open area@unwtable success !!-----");
			
			fbkk = CFile.opens("frombangkok@unwtable"); 
			System.out.println(" ----- open frombangkok@unwtable success !!-----");

			flag = startUpdate(info);
		}catch (Exception e) {
			return new Result(e.getMessage(),-1);
		}
		
		if (flag) {
			return new Result("true", 0);
		}else{		
			return new Result(M.stou("Process not success!!"), 2); 
		}		
	}	

	private boolean startUpdate(Vector v){
		
		int i = 0;
		for (; i < v.size(); i++) {
			String[] str = (String[])v.elementAt(i);
			System.out.println("String data = "+str[0]+" "+str[1]);
			if(fbkk.equal(str[0])){
			// The distance is forced to 4 characters, matching the 4-wide distance column that
			// RteSearchFromFarBkk reads.
			fbkk.set("distance",M.setlen(str[1],4));
			fbkk.update();
			}
		}
		
		System.out.println("can update !!");
		
		System.out.println("i  = "+i); 
		// i equals v.size() whenever the loop finishes, so the method yields true unless an
		// exception ends it first. Such an exception reaches execute's catch as code -1.
		if (i==v.size()) return true;
		return false;
	}
	
}
