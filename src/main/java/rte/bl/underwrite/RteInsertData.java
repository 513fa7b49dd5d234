/*
 * Inserts raw records into a file opened through CFile.opens. The input is a Vector whose first
 * element is the file name and whose remaining elements are byte arrays, each one a whole record
 * image. Every element is type-checked before the file is opened, so a wrong element anywhere ends
 * the call with code -1 and nothing is written.
 */
package rte.bl.underwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteInsertData implements Task  {

    public Result execute(Object o){
    	if (!(o instanceof Vector)) return new Result(M.stou("Parameter must be Vector  Of FileName and data( arrry of byte) "), -1);    	
    	Vector vdata = (Vector) o;
    	if (!(vdata.elementAt(0) instanceof String)) return new Result(M.stou("Parameter must be Vector  Of FileName and data( arrry of byte) "), -1);    	
    	String fname = (String) vdata.elementAt(0);    	
    	for(int i=1; i<vdata.size();i++){
        	if (!(vdata.elementAt(i) instanceof byte[])) return new Result(M.stou("Parameter must be Vector  Of FileName and data( arrry of byte) "), -1);
    	}    	
		try {
			System.out.println("openfile ==== "+ fname);
			Mrecord f00 = CFile.opens(fname);			
			System.out.println("openfile  succenss vdata size == "+ vdata.size());
			String str;
			for(int i=1; i<vdata.size();i++){
				byte []b = (byte []) vdata.elementAt(i);
				str = new String (b);					
				System.out.println("start insertFile  "+ str);
				f00.putBytes(b);
				// A failed insert becomes an exception carrying the file's last error and current
				// buffer, which stops the loop at that record; the catch returns the message with
				// code 1.
				if(!f00.insert()){
						throw new Exception ( "insert  : "+fname  + "  Error = " + f00.lastError() + "\n" + new String(f00.getBytes()));
				}
			}
		} catch (Exception e) {
			return new Result (e.getMessage(), 1);
		}
    	
    	return new Result(M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);
    }
}
