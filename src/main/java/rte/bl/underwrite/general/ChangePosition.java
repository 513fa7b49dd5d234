/*
 * Marks every employee in one section with reserve "B", leaving those already marked "R" as they
 * are. execute wraps the work as a Task that returns TRUE with code 0, or the exception message
 * with code -1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class ChangePosition implements Task {
    Mrecord file;

    public Result execute(Object param) {
        final int THIS_CODE = 0;
        Result res = null;
		try {
			if(!(param instanceof String)) {
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}
			changeP((String)param);
            
		} catch (Exception e) {
            return new Result(e.getMessage(), THIS_CODE-1);
		}
        res = new Result(new Boolean(true), 0);
		return res;
    }
    
    void changeP(String section) throws Exception{
        final int THIS_CODE = 0;
		file = CFile.opens("employee@cunderwrite");
		
		// The scan stops at the first record whose section differs, so only the contiguous run of
		// records for that section reached from the starting position is touched.
		file.start(1);
		boolean isOK = file.equalGreat(section);
		while(isOK){
			if(section.equals(file.get("section"))){
				// Updates are written only for records that change, and "R" entries are never
				// overwritten.
				if(!file.get("reserve").equals("R")){
					file.set("reserve","B");
					file.update();
				}
				isOK = file.next();
			}
			else{
				break;
			}
		}
    }        
}
