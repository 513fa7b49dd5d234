/*
 * Creates the yearly leave file or a holiday file in cunderwrite, then opens it once to confirm it
 * is usable. execute chooses the file from a two-element String array. When the second element is
 * "holiyyyy", the file name is that element plus the first; otherwise it is "leave" plus the
 * first. Both paths close the file again before returning, and the fields fileLev and fileHoli
 * only carry the last handle from one call to the next.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class BuildFileYear implements Task {
    Mrecord fileLev;
    Mrecord fileHoli;
    public static void main(String[] args) {
    	// Runs the leave-file path for the year given as the first argument, since "TEST" is not
    	// "holiyyyy".
    	new BuildFileYear().execute(new String[]{args[0],"TEST"});
    }
    public Result execute(Object param) {
        final int THIS_CODE = 0;
        Result res = null;
        boolean isOK = false;
		String[] value = (String[]) param;
        try {
            if(!(value instanceof String[])) {
                throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
            }
            else{
            	if(!value[1].equals("holiyyyy")){
            		isOK = buildData(value[0]);
				}
				else{
					isOK = buildData(value[0], value[1]);
				}
            }  
		} catch (Exception e) {
			// Any exception becomes a Result with code -1 that carries the exception message.
			return new Result(e.getMessage(), THIS_CODE-1);
		}
		
		// Code 1 marks a built file and 0 marks failure. Each buildData either returns true or
		// throws, so failures normally arrive through the catch above.
		if(!isOK){
			res = new Result(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b7\u00d3\u00a1\u00d2\u00c3\u00ca\u00c3\u00e9\u00d2\u00a7\u00e1\u00bf\u00e9\u00c1\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"), 0);
		} else{
			res = new Result(M.stou("\u00ca\u00c3\u00e9\u00d2\u00a7\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"), 1);
		}

        return res;
	
    }
    /**
     * Builds "leave"+year with openbuild, closes any handle left from an earlier call, then
     * reopens the file. A non-zero lastError throws, so execute reports -1.
     */
    boolean buildData(String year)throws Exception{
		
		CFile.openbuild("leave"+year+"@cunderwrite");
		if (fileLev != null) {
			fileLev.close();
		}
		fileLev = CFile.opens("leave"+year+"@cunderwrite");
		if(  fileLev!=null && ( fileLev.lastError()!=0) ){
			System.out.println("fileError");
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		fileLev.close();
		return true;
			
    }
    /**
     * Makes the same check as the leave path, but builds the file named status+date with
     * CFile.build; with status "holiyyyy", the name is "holiyyyy" followed by date.
     */
    boolean buildData(String date, String status)throws Exception{
			
		CFile.build(status+date+"@cunderwrite");
		if (fileHoli != null) {
			fileHoli.close();
		}
		fileHoli = CFile.opens(status+date+"@cunderwrite");
		if(  fileHoli!=null && ( fileHoli.lastError()!=0) ){
			System.out.println("fileError");
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		fileHoli.close();
		return true;
			
    }
    
    
	
}
