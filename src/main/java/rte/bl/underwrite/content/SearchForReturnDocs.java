/*
 * Reads and updates document records straight from CFile-opened Mrecord files: the document and
 * employee files of cunderwrite and a borrow file of srvservice. execute receives a three-element
 * array of a Boolean flag, a number and a mode. With the flag true, mode "0" runs searchData to
 * collect returned documents, and mode "N" or "Y" runs updateData to write that value as the
 * return status. Every other input runs searchJobNo, which tests the job number. Each helper opens
 * files into the shared fields and closes them in finally, so getArray works only inside
 * searchData while empFile is open.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchForReturnDocs implements Task  {

    Mrecord docFile; 
    Mrecord empFile; 
    Mrecord borFile; 
  
    public SearchForReturnDocs() {
    }

    // input: { Boolean, String number, String mode ("0" search, "N"/"Y" update return status) }
    public Result execute(Object inVal){
	Vector v = null;
	boolean isSearch = false;
	boolean isUpdate = false;
        boolean isSearchResult = false;
	// This cast comes before the try, so a non-array input leaves execute as a ClassCastException
	// instead of a -1 Result.
	Object[] input = (Object []) inVal;
	try {
	    if(!(input[0] instanceof Boolean)) {
		throw new Exception(M.stou("\u00ca\u00e8\u00a7\u00a4\u00e8\u00d2\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
            } else {
                if(!(input[1] instanceof String && input[2] instanceof String))
                    throw new Exception(M.stou("\u00ca\u00e8\u00a7\u00a4\u00e8\u00d2\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
            }
            // For example, {TRUE,"X","0"} searches and {TRUE,"X","Y"} updates, while
            // {FALSE,"X","0"} and {TRUE,"X","Z"} both run searchJobNo.
            if(((Boolean)input[0]).booleanValue() == true && ((String)input[2]).equals("0"))  {
		isSearch = true;
                v = searchData((String)input[1]);
            } else if(((Boolean)input[0]).booleanValue() == true && (((String)input[2]).equals("N") || ((String)input[2]).equals("Y")))  {
		isUpdate = true;
                isSearchResult = updateData((String)input[1],(String)input[2]);
            } else {
                isSearchResult = searchJobNo((String)input[1]);
            }
	} catch(Exception e){
	    // Any failure, including a short input array, returns the exception's own message with
	    // status -1.
	    return new Result(e.getMessage(), -1);
	}

	// With the flag true and an unrecognised mode such as "Z", neither isSearch nor isUpdate is
	// set, so the result is FALSE with status 0 whatever searchJobNo found.
	if(((Boolean)input[0]).booleanValue() == true) {
	    if (isSearch) {
		if(v.size() != 0)
		    return new Result(v,1);
		else
		    return new Result(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 0);
	    } else if (isUpdate && isSearchResult) {
		return new Result(new Boolean(true), 1);
	    } else {
		return new Result(new Boolean(false), 0);
	    }
	} else {
	    if(isSearchResult)
		return new Result(new Boolean(true), 1);
	    else
		return new Result(new Boolean(false), 0);
	}
    }
    
    /**
     * Finds the first record at key docNo, steps forward to the first record whose status starts
     * with 'R', and writes the trimmed returnStatus there. It returns false when the key is
     * absent, the file runs out, or update() fails.
     */
    public boolean updateData(String docNo , String returnStatus) throws Exception {
	System.out.println("===== updateData =====");
	boolean readok = false;
	docFile = CFile.opens("document@cunderwrite");
	try {
	if(docFile == null || docFile.lastError() != 0) 
	    throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec document"));
	if(!docFile.start(0)) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00a4\u00d5\u00c2\u00ec"));
	readok = docFile.equal(docNo);
	while ((readok) && (docFile.get("status").charAt(0) != 'R')) {
	    readok = docFile.next();
	    // Moving past the records for docNo into another document counts as an error and throws,
	    // rather than returning false.
	    if((readok == true) && (M.cmps(docFile.get("documentNo"),docNo) != 0))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00c2\u00d7\u00c1\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+docNo);
	}
	 if(readok) {
	    docFile.set("returnStatus", returnStatus.trim());
	    if(docFile.update()) return true;
	} 

	return false;
	} finally {
	    // The file is closed even when an exception is thrown, but the docFile field still points
	    // to it afterwards.
	    if(docFile != null) docFile.close();
	}
    }
    
    /**
     * The argument is the lookup key into the document file. An 8-character argument is then
     * followed as a document number and any other length as a borrow number. The method collects
     * status 'R' records until that number changes.
     */
    public Vector searchData(String borrowNo) throws Exception {
	System.out.println("===== searchData =====");
	boolean readok = false;
	docFile = CFile.opens("document@cunderwrite");
	empFile = CFile.opens("employee@cunderwrite");
	borFile = CFile.opens("docborrow@srvservice");
	try {
	if(docFile == null || docFile.lastError() != 0) 
	    throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec document"));
	if(empFile == null || empFile.lastError() != 0) 
	    throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec employee"));
	
	if(!docFile.start(0)) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00a4\u00d5\u00c2\u00ec"));
	
	System.out.println (borrowNo);	
	readok = docFile.equal(borrowNo);
	System.out.println ("Boolean : " + readok);	
	while ((readok) && (docFile.get("status").charAt(0) != 'R')) {
	    readok = docFile.next();

	    System.out.println ("------" + readok);	
	    System.out.println ("++++++" + docFile.get("documentNo"));	
	    System.out.println ("******" + borrowNo);	

	    if((readok == true) && (M.cmps(docFile.get("documentNo"),borrowNo) != 0))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00c2\u00d7\u00c1\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+borrowNo);
	}

	// borrow key: borrow date + department + "900"-prefixed employee id + document number
	String xHeader = "900" + docFile.get("employeeID").substring(3);
	// The exception needs both a failed borrow lookup and M.cmps(borrowDate, "99999999") >= 0; if
	// either is not the case, the search goes on.
	if(!borFile.equal(docFile.get("borrowDate") + docFile.get("departCode") + xHeader +
	 docFile.get("documentNo")) && (M.cmps(docFile.get("borrowDate"),"99999999") >=0)) {
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00c2\u00d7\u00c1\u00a8\u00d2\u00a1\u00e1\u00bf\u00e9\u00c1\u00a2\u00cd\u00a7\u00a4\u00c5\u00d1\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\n")+
		"borrowDate = "+docFile.get("borrowDate")+"\n"+
		"departCode = "+docFile.get("departCode")+"\n"+
		"employeeID = "+docFile.get("employeeID")+"\n"+
		"documentNo = "+docFile.get("documentNo"));
	}

	Vector v = new Vector();
	System.out.println ("readok " + readok);	
	while(readok) {
	    System.out.println ("documentNo+++++++" + docFile.get("documentNo"));	
	    System.out.println ("status+++++++" + docFile.get("status"));	
	    // A single 'N' return status anywhere in the run aborts the whole search, and the rows
	    // already collected are discarded.
	    if(docFile.get("returnStatus").charAt(0) == 'N')
		 throw new Exception(M.stou("#"));
	    if(docFile.get("status").charAt(0) == 'R')
		v.addElement(getArray(docFile.copy()));
	    readok = docFile.next();
	    System.out.println ("readok++++" + readok);	
	    // After next() these fields are read before readok is tested, so the loop ends on either a
	    // failed read or a changed number.
	    if(borrowNo.length() == 8){
		System.out.println ("------" + docFile.get("documentNo") + " " + borrowNo);	
		System.out.println ("------+++++++++" + docFile.get("documentNo").equals(borrowNo));	
		if(!docFile.get("documentNo").equals(borrowNo))
		    break;
	    }
	    else {
		if(!docFile.get("borrowNo").equals(borrowNo))
		    break;
	    }
	}
	return  v;
	} finally {
	    if(docFile != null) docFile.close();
	    if(empFile != null) empFile.close();
	    if(borFile != null) borFile.close();
	}
    }
    
    /**
     * The layout matches the other class's array for slots 0 to 10 and adds documentType in slot
     * 11 and returnStatus in slot 12; slots 6 to 9 stay null when no employee matches.
     */
    String[] getArray(Record r)  {
	String[] tmp = new String[13];
	tmp[0] = r.get("documentNo");
	tmp[1] = r.get("preName");
	tmp[2] = r.get("firstName");
	tmp[3] = r.get("lastName");
	tmp[4] = r.get("status");
	tmp[5] = r.get("remark");
	// The employee file is looked up directly by employeeID, not by the "900" form used for the
	// borrow key.
	if(empFile.equal(r.get("employeeID"))) {
	    Record er = empFile.copy();
	    String[] tmpA = getArrEmp(er);
	    tmp[6] = tmpA[0];
	    tmp[7] = tmpA[1]; 
	    tmp[8] = tmpA[2];   
	    tmp[9] = tmpA[3];
	} 
	tmp[10] = r.get("jobNo");
	tmp[11] = r.get("documentType");
        tmp[12] = r.get("returnStatus");
	return tmp;
    }
    
    String[] getArrEmp(Record er) {                
	String[] tmpS = new String[4];
	tmpS[0] = er.get("preName");
	tmpS[1] = er.get("firstName");
	tmpS[2] = er.get("lastName");
	tmpS[3] = er.get("section");                   
	return tmpS;
    } 

    /**
     * Returns true only when a record matches documentNo exactly and its jobNo equals "21".
     */
    boolean searchJobNo(String documentNo) throws Exception {
        boolean ret = false;
	docFile = CFile.opens("document@cunderwrite");
	try {
	if(docFile == null || docFile.lastError() != 0) 
	    throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec document"));

	System.out.println (documentNo);	
	if(docFile.equal(documentNo) && (docFile.get("jobNo").equals("21"))) ret = true;
        return ret;
	} finally {
	    if(docFile != null) docFile.close();
	}
    }
}
