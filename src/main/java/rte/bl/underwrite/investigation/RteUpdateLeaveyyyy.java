/*
 * Deletes, updates or inserts one record in a leave file chosen per call. The argument is a
 * Vector: element 0 completes the file name, element 1 is an action letter D, U or I, followed for
 * D and U by the record key, and element 2 holds the raw record bytes for U and I. Any failure
 * returns its message with code 1; success returns an empty message with code 0.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateLeaveyyyy implements Task{

	Mrecord	leave;
	Vector vec;

	public Result execute(Object obj) {	
		
		if(!(obj instanceof Vector)) return new Result(M.stou("Parameter must be Vector"),-1);
		
		vec = (Vector)obj;
						
		String action = (String)vec.elementAt(1);	
		String leaveNo = (String)vec.elementAt(0);
		
		
		try {
			leave = CFile.opens("invleave"+leaveNo+"@unwgeneral");
			// An action starting with any other letter changes nothing and still reports success.
			if(action.charAt(0)=='D'){
				 deleteProcess(action.substring(1));			     
			}else if(action.charAt(0)=='U'){
				 updateProcess(action.substring(1), (byte[])vec.elementAt(2));				 
			}else if(action.charAt(0)=='I'){
				 insertProcess((byte[])vec.elementAt(2));			
			}
		}catch(Exception e){
			return new Result(e.getMessage(),1);
		}
		return new Result("", 0);		
	}

	
	public void deleteProcess(String key) throws Exception{
		
		if(leave.equal(key)){
			if(!leave.delete())
				throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9"));
		}else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
	}
	
	public void updateProcess(String key, byte[] bt) throws Exception {
		
		if(leave.equal(key)){
			// After the key lookup positions on the record, the whole record is replaced by the
			// given bytes.
			leave.putBytes(bt);
			if(!leave.update())
				throw new Exception(M.stou("Update \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9"));
		}else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3 Update"));
		
	}

	public void insertProcess(byte[] bt) throws Exception{
		
		leave.putBytes(bt);
		if(!leave.insert())
			throw new Exception(M.stou("Insert \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9"));
	}


}
