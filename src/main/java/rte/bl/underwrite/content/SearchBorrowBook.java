/*
 * Lists documents with status 'N' whose borrowNo is still "00000000", one 11-element string array
 * per document, with the borrowing employee's names added. execute wraps the vector in a Result
 * with status 1, returns status 0 with a fixed message when the vector is empty, and returns -1
 * with the exception message when searchBook fails. searchBook walks the document file on index 2
 * and hands a copy of each matching record to getData, which looks up the employee.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchBorrowBook implements Task{
	Mrecord docFile;
	Mrecord brrFile;
	Mrecord pbkFile;
	Mrecord empFile;
	
	/**
	 * method for search avalible borrow book 
	 * and then collect data to vector
	 * Logic
	 * 1.open file document@cunderwrite for avalible status
	 * 2.open file employee@cunderwrite for data
	 */
	 
	public Result execute(Object obj){
     	System.out.println("Hello Rte");
     	Vector vec = null;

     	try{			
			vec = searchBook();
      	} catch(Exception e){
        	return new Result(e.getMessage(),-1);
		}
      	
      	Result r;
      	// vec is non-null here, since any exception from searchBook has already returned.
      	if (vec.size()!=0) {
      		r = new Result(vec,1);
      	} else {
      		r = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"),0);
      	}
      	
      	return r;
	}
	 

	Vector searchBook() throws Exception {
		Vector vec = new Vector();
			
		docFile = CFile.opens("document@cunderwrite");
		if((docFile == null)||(docFile.lastError() != 0))
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00c5\u00ecdocument"));
		try {
		// The loop stops at the first status-'N' record whose borrowNo is not "00000000", so it
		// relies on index 2 ordering unborrowed records first; records of other statuses are
		// skipped without stopping it. Index 0 is restored before closing.
		docFile.start(2);
		for(boolean have = docFile.first(); have; have = docFile.next()){
			if(docFile.get("status").charAt(0)=='N') { 
				if (!docFile.get("borrowNo").equals("00000000"))
					break;

				String data[] = new String[11];
				
				vec.addElement((String[])getData(docFile.copy()));
			}
		}	
		docFile.start(0);
		} finally {
			docFile.close();
		}
		return vec;
	}

	/**
	 * Opens and closes the employee file for each record; entries 8 to 10 stay null when
	 * employeeID has no match.
	 */
	String[] getData(Record dr) throws Exception {
		empFile = CFile.opens("employee@cunderwrite");
		if((empFile == null)||(empFile.lastError() != 0))
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00c5\u00ecemployee"));
		String data[] = new String[11];	
		try {
		data[0] = dr.get("documentType");
		data[1] = dr.get("documentNo");
		data[2] = dr.get("preName");
		data[3] = dr.get("firstName");
		data[4] = dr.get("lastName");
		data[5] = dr.get("borrowDate");
		data[6] = dr.get("employeeID");
		data[7] = dr.get("remark");
		if(empFile.equal(dr.get("employeeID"))){
			data[8] = empFile.get("employeeID");
			data[9] = empFile.get("firstName");
			data[10] = empFile.get("lastName");
		}
		} finally {
			empFile.close();
		}
		return data;	
	}
	
}
