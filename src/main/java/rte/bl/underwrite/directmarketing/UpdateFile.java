/*
 * Runs as a task that writes one field of a name-load record. execute checks that the three
 * parameters are strings (column number, record key and new value) and then calls updateText,
 * which opens the file, finds the key and updates that row. The Result code is 1 on success, 0
 * when nothing was updated, and -1 with the exception message on any error.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateFile implements Task {
	
	Mrecord nmload;

	public Result execute(Object obj) {
		
		Result result = null;
		boolean chkBoolean = false;
		Object[] param = (Object[]) obj;
		
		try {
			if (!(param[0] instanceof String)) throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			if (!(param[1] instanceof String)) throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			if (!(param[2] instanceof String)) throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			
			String currentCol = (String)param[0];
			String key = (String)param[1];
			String strFile = (String)param[2];
			chkBoolean = updateText(currentCol, key, strFile);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
			return result;
		}

		if (chkBoolean) {
			result = new Result("true", 1);
		} else {
			result = new Result(M.stou("ไม่สามารถบันทึกข้อมูลได้"), 0);
		}
		
		return result;
	}
	
	/**
	 * Column numbers 1 to 6 pick the field, and any other number sets nothing but still calls
	 * update. A key that is not found leaves the result false. The file is closed in finally even
	 * when starting key 0 fails.
	 */
	boolean updateText(String currentCol, String key, String strFile) throws Exception {

		boolean chkUpdate = false;
		int count = 0;
		
        this.nmload = CFile.opens("dmnameload@unwdmtmp"); 
	    if (nmload == null || nmload.lastError() != 0)
	    	throw new Exception(M.stou("Can not open file"));
		    
	    try {
	    if (!nmload.start(0)) throw new Exception(M.stou("Can not start key 0"));
	    if (nmload.equal(key)) {
	    
		    switch (M.ctoi(currentCol)) {
		        case 1: nmload.set("preName",strFile); break;
				case 2: nmload.set("firstName",strFile); break;
				case 3: nmload.set("lastName",strFile); break;
				case 4: nmload.set("phoneNumber1",strFile); break;
				case 5: nmload.set("phoneNumber2",strFile); break;
				case 6: nmload.set("phoneNumber3",strFile); break;
		    }
		    chkUpdate = nmload.update();
	    }
	    return chkUpdate;
	    } finally {
	    	nmload.close();
	    }
	}
}
