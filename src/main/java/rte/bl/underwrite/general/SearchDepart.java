/*
 * Lists department records from the depart file in cunderwrite as three-element String rows (code,
 * departName, reserve). execute gets an int from M.ctoi for its String context: 7 loads every row,
 * and any other value keeps only rows whose trimmed code has that length. Each load opens the
 * file, walks it from first to last and closes it. Status 1 means rows were found, 0 none and -1
 * an error.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchDepart implements Task{

	/**
	 * Holds whichever file the latest getDepart call opened; each call opens it again.
	 */
	Mrecord fileDepart;

	public Result execute(Object context){
		
		int codeSize;
		Vector vDepart=null;
		
		try{
			if(!(context instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			codeSize=M.ctoi((String)context);
			
			// a size of 7 selects every department
			if(codeSize ==7)
				vDepart=getDepart();
			else
				vDepart=getDepart(codeSize);	
				
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		
		Result res;
		// vDepart cannot be null here, because both loaders either return a Vector or throw.
		if(vDepart.size() != 0)
			res=new Result(vDepart,1);
		else
			res=new Result(vDepart,0);
		return res;
		
	}
	
	Vector getDepart(int codeSize)throws Exception{
		
		String code;
		Vector vDepart=new Vector();
		
		fileDepart=CFile.opens("depart@cunderwrite");
		// A null handle or a nonzero lastError throws instead of returning an empty list.
		if(fileDepart !=null && fileDepart.lastError()==0){
			for(boolean ok=fileDepart.first();ok;ok=fileDepart.next()){
				code=fileDepart.get("code").trim();
				// For example, a size of 4 keeps a row coded "1100" and drops codes of other
				// lengths.
				if(code.length() == codeSize){
					vDepart.addElement(LoadDepart(fileDepart.copy()));
				}
			}
			fileDepart.close();
			return vDepart;
		}
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
	}
	
	Vector getDepart()throws Exception{
		
		Vector vDepart=new Vector();
		
		fileDepart=CFile.opens("depart@cunderwrite");
		if(fileDepart !=null && fileDepart.lastError()==0){
			for(boolean ok=fileDepart.first();ok;ok=fileDepart.next()){
				vDepart.addElement(LoadDepart(fileDepart.copy()));
			}
			fileDepart.close();
			return vDepart;
		}
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
	}
	
	
	String[] LoadDepart(Record rec) throws Exception{
		
		String[] data = new String[3];
		data[0]=rec.get("code");
		data[1]=rec.get("departName");
		data[2]=rec.get("reserve");
		// A null code makes the row, and the whole load, fail with status -1.
		if(data[0] == null)
			throw new Exception("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e0\u00c3\u00a4\u00cd\u00c3\u00ec\u00b4\u00b9\u00d5\u00e9");
			
		return data;
	}
	
}
