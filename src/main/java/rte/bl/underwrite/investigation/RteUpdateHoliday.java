/*
 * Rebuilds the holiday table for one year. It opens the file named from "holi", "yyyy" and the
 * year, creating it if the open fails, then deletes every existing record and inserts each raw
 * record from the Vector. Element 0 is the year, and elements 1 onward are byte arrays placed
 * whole into the record.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateHoliday implements Task {

	Mrecord holi;
	Vector info ;

	public Result execute(Object object) {
		
		if (object instanceof Vector){ 
		}else return new Result(M.stou("Parameter must be Vector"),-1);
		
		info = (Vector)object;
		
		String year = (String) info.elementAt(0);
		try{
			
			// The literal "yyyy" stays in the file name, and the year string is appended after it.
			holi = CFile.opens("holi"+("yyyy"+year)+"@cunderwrite");
			// When the open fails or reports an error, the file is built, closed and reopened, so
			// the delete and insert steps below run on a normally opened handle.
			if(holi == null || holi.lastError() != 0){
				holi = Masic.build("holi"+("yyyy"+year)+"@cunderwrite");
				holi.close();
				holi = CFile.opens("holi"+("yyyy"+year)+"@cunderwrite"); 
			}
			
			boolean first = holi.first();
			// Clearing every record first makes the call a full replacement: holidays not in the
			// Vector are gone afterwards.
			while(first){
				holi.delete();
				first = holi.next();
			}
			for(int i = 1; i < info.size(); i++){
				
				holi.putBytes((byte[])info.elementAt(i));
				holi.insert();
			}
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		return new Result("Success", 0);
	}	

}
