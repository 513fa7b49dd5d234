/*
 * Closes out returned documents. Each input entry holds a document number, a department code and
 * holder-name text. The code finds that document's open record, marks it returned with the
 * caller's date, and passes the date on to a borrow record, a job-process record or a monthly job
 * file. execute checks the two parameters and wraps saveFile. saveFile opens the shared file
 * fields, writes one TempFile row per document it handles, and copies the rows into info as byte
 * arrays. checkStatusReceive must return true before most job-file updates are made.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.screen.GFX;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

public class RtePrintReturn implements Task{
	
	/**
	 * Opened by saveFile and closed at its end; the search loop moves docFile's cursor, so it is
	 * read only after the loop stops on a record.
	 */
	Mrecord docFile;
	Mrecord borFile;
	Mrecord jobFile;
	Mrecord jobPreFile;
	Mrecord prFile;
	/**
	 * Opened and closed again inside each checkStatusReceive call.
	 */
	Mrecord refuse;
	Mrecord store;
	/**
	 * Not reset between calls, so rows from earlier saveFile calls on the same instance stay in
	 * it.
	 */
	Vector info = new Vector();  

	/**
	 * objParam is an Object[] whose element 0 is a Vector of String[] entries and element 1 is the
	 * return date. The result has status 1 with the row bytes, 0 with a message when no entry
	 * matched, or -1 with the exception message.
	 */
	public Result execute(Object objParam) {
		Result res = null;
		Vector temp = null;
		try {
			System.out.println("++++++++++++++++++++++++++++++++++++++++++++++");
			Object[] objset = (Object[])objParam;
			if (!(objset[0] instanceof Vector))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if (!(objset[1] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			temp = saveFile((Vector)objset[0], (String)objset[1]);
		} catch (Exception e) {
			 // Also catches a ClassCastException or ArrayIndexOutOfBoundsException from a badly
			 // shaped objParam, so no bad parameter escapes execute.
			 res = new Result(e.getMessage(), -1);
			 return res;
		}
		// temp is non-null here because every exception path has already returned.
		if(temp.size() != 0)
			res = new Result(temp,1);
		else
			res = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"),0);
		return res;
	}
	Vector saveFile(Vector obj, String returnDate) throws Exception {
		System.out.println("+++++++++++++++++ saveFile ++++++++++++++++++++");
		docFile = CFile.opens("document@cunderwrite");		
		borFile = CFile.opens("docborrow@srvservice");
		borFile.start(1);
		jobFile = CFile.opens("unwjobprocess@cunderwrite");
		prFile = CFile.opens("preunderwrt@cunderwrite");
		// The checks run only after all four opens, so a failure in any of them stops the call
		// before any record is touched.
		if(prFile == null || prFile.lastError() !=0)
			throw new Exception(M.stou("Can not open file prFile"));
		if(docFile == null || docFile.lastError() != 0 )
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00c5\u00ecdocument"));
		if(borFile == null || borFile.lastError() != 0 )
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00c5\u00ecdocborrow"));
		if(jobFile == null || jobFile.lastError() != 0 )
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00c5\u00ecunwjobprocess"));
		
		// Row layout with column widths 15, 1, 80 and 15; policyName carries the holder text from
		// the entry.
		TempFile temp = new TempFile(new String[]{"documentNo","departCode","policyName","chkdoc"},new int[]{15,1,80,15});
		String sysDate = DateInfo.sysDate();


		for(int i=0;i<obj.size();i++) {
			String[] tmp = (String [])obj.elementAt(i);
			String departCode = tmp[1];
			// An entry whose document number has no record gives no row and no error.
			if(docFile.equal(tmp[0])){
				
				temp.set("documentNo",tmp[0]);
				temp.set("departCode",departCode);
				temp.set("policyName",tmp[2]);
				// move on to the record of this document number that is still out and belongs to the named holder
				for(;;){
					// Stops on a record whose return date is zero-filled, whose status is R, and
					// whose trimmed first and last names both appear in the entry's holder text.
					if(	M.itis(docFile.get("docReturnDate"),'0') && 
						docFile.get("status").charAt(0) == 'R' && 
						tmp[2].indexOf( (docFile.get("firstName")).trim()) >= 0 &&
						tmp[2].indexOf( (docFile.get("lastName")).trim() ) >= 0 )
					{ 
						break;
					}
					// Reaching the end of the file, or a record with another document number,
					// throws and ends the whole batch; updates already made to earlier entries
					// stay.
					if(!docFile.next())
						throw new Exception(M.stou("\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2"));
					// dLen stays 0 when the lengths differ, so a record whose number differs only
					// in length from tmp[0] also counts as a different document and throws.
					int dLen = 0;
					if ( docFile.get("documentNo").length() == tmp[0].length() )
						dLen = docFile.get("documentNo").length();
					if ( dLen == 0 || !M.match(dLen, docFile.get("documentNo"), 0, tmp[0]
						, 0) )
						throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00c2\u00d7\u00c1\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+tmp[0]);
				}
				
				
				// Only type 1 documents whose borrowDate sorts at or after the fixed cutoff string
				// have a borrow record to close.
				if(docFile.get("documentType").charAt(0) == '1' &&
						M.cmps(docFile.get("borrowDate"), "25510901")>=0){
					String employeeId = docFile.get("employeeID");
					// Replaces the first three characters with "900", e.g. "1231234" becomes
					// "9001234"; an ID shorter than three characters throws.
					employeeId = "900"+employeeId.substring(3);
					// Key is borrowDate, departCode, the changed ID and documentNo joined
					// together; when nothing matches, the borrow file is left alone.
					if(borFile.equal(docFile.get("borrowDate") + docFile.get("departCode") + employeeId + docFile.get("documentNo"))){
							borFile.set("statusBorrow", "R");
							borFile.set("returnDate", sysDate);
							borFile.update();
					}
				}

				// chkdoc carries the document number only for job 21, otherwise a blank.
				if(docFile.get("jobNo").equals("21")){
					temp.set("chkdoc",docFile.get("documentNo"));
				}
				else{
					temp.set("chkdoc"," ");
				}
				
				// The document is closed here, before the job updates, so it stays closed even if
				// a later step throws.
				docFile.set("status","C");
				docFile.set("docReturnDate",returnDate);
				docFile.update();
			
				
				// An 8-character reference updates jobFile, keyed by the reference padded to 9
				// plus receiveDate, jobNo and seqNo, and only when checkStatusReceive agrees; that
				// check is false for types other than 3 and 4.
				if(docFile.get("referenceNo").trim().length() == 8)	{
					
					if(jobFile.equal(GFX.setTrail(docFile.get("referenceNo"), " ", 9)+docFile.get("receiveDate") + docFile.get("jobNo") + docFile.get("seqNo"))
							&& checkStatusReceive(docFile.get("documentNo"),docFile.get("documentType"))) {
										jobFile.set("returnDate", returnDate);
										jobFile.update();
										
					}
				}else if(docFile.get("referenceNo").trim().length() == 9) {
					// A 9-character reference is first looked up in prFile; characters 2 to 5 of
					// its inYYMM name the monthly job file, e.g. "200503" opens
					// job0503@cunderwrite.
					prFile.start(1);
					System.out.println("1111111111111111111111111111111111111111111111111111111");
					if(prFile.equal(docFile.get("referenceNo")))
					{
						System.out.println("2222222222222222222222222222222222222222222222222222222");
						jobPreFile = CFile.opens("job"+prFile.get("inYYMM").substring(2,6)+"@cunderwrite");
						// The inner if has no braces, so the return date is set only when the key
						// matches and checkStatusReceive is true.
						if(jobPreFile.equal(GFX.setTrail(docFile.get("referenceNo"), " ", 9)+docFile.get("seqNo")))
						
							if(checkStatusReceive(docFile.get("documentNo"),docFile.get("documentType")))
							{
								jobPreFile.set("returnDate", returnDate);
								jobPreFile.update();
							}
						
						jobPreFile.close();
					
					}else{
						// Without a prFile record the month comes from the reference itself; an
						// empty result skips the update, and this path does not call
						// checkStatusReceive.
						String refNo = ClientApp.getYYMM(docFile.get("referenceNo"));
						if(refNo.length() != 0){
							jobPreFile = CFile.opens("job"+ClientApp.getYYMM(docFile.get("referenceNo"))+"@cunderwrite");
							System.out.println("YYMM+++++++++++++"+ClientApp.getYYMM(docFile.get("referenceNo")));
							if(jobPreFile.equal(GFX.setTrail(docFile.get("referenceNo"), " ", 9)+docFile.get("seqNo")))
							{
								jobPreFile.set("returnDate", returnDate);
								jobPreFile.update();
							}
						
							jobPreFile.close();
						}
					}
				}
				// One row is added for every document that got this far, whichever job update did
				// or did not happen.
				temp.add();
				
			}
		}
		insertVector(temp);
		// Errors while closing are ignored, so the rows are still returned.
		try{
			docFile.close();
			borFile.close();
			jobFile.close();
			prFile.close();
		}catch(Exception e){}

		return info;
		
	}
	/**
	 * Walks the TempFile from first to last and appends each record's bytes to info in that order.
	 */
	private void insertVector(TempFile tfile){
		int s = info.size()<0 ? 0 :info.size();  
		for(boolean more = tfile.first();more;more = tfile.next()) {
			byte[] body = tfile.tempRecord().getBytes();
			info.addElement(body);
		}
	}
	/**
	 * refNo receives a document number. For type "4" it is looked up in refuse; for type "3"
	 * letterpool maps it to a referenceNo, which is looked up in refuse. True only when both the
	 * "P" and "A" refuse-store entries for that refuseId exist and each has status N or L. Either
	 * branch order gives the same outcome, e.g. P=N and A=L gives true, P=N with no A gives false.
	 * Any other type gives false.
	 */
	public boolean checkStatusReceive(String refNo, String type)
	throws Exception {
		System.out.println("========== checkStatusReceive ==========");
		refuse = Masic.opens("refuse@cunderwrite");
		refuse.start(3);
		store = Masic.opens("refusestore@cumis");
		Mrecord letterPool = Masic.opens("letterpool@cunderwrite");
		letterPool.start(3);

		// Key prefixes for the two refuse-store entries of one refusal.
		String header = "P";
		String header1 = "A";
		boolean status = false;

		System.out.println("refNo > > > > > > " + refNo);
		System.out.println("type > > > > > > " + type);
		if (type.compareTo("4")==0) {
			System.out.println("44444444444444444444444444444444444444444444444");
			if (refuse.equal(refNo)) {
				System.out.println("................................................");
				if (store.equal(header + refuse.get("refuseId"))) {
					System.out.println("++++++++++++++++++++++++++++");
					if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
						System.out.println("<<<<<<<<< " + store.get("status"));
						if (store.equal(header1 + refuse.get("refuseId"))) {
							System.out.println("<<<<<<<<< " + store.get("status"));
							if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
								status = true;
							}
						}
					}
				} else if (store.equal(header1 + refuse.get("refuseId"))) {
					System.out.println("-----------------------------");
					if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
						System.out.println("<<<<<<<<< " + store.get("status"));
						if (store.equal(header + refuse.get("refuseId"))) {
							System.out.println("<<<<<<<<< " + store.get("status"));
							if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
								status = true;
							}
						}
					}
				}
			}
		}else if(type.compareTo("3")==0){
			System.out.println("33333333333333333333333333333333333333333333333333");
			if(letterPool.equal(refNo)){
				String refNo1 = letterPool.get("referenceNo");
				// letterpool's referenceNo is searched with refuse key 1, unlike the type "4"
				// path, which uses key 3.
				refuse.start(1);
				if (refuse.equal(refNo1)) {
					System.out.println("................................................");
					if (store.equal(header + refuse.get("refuseId"))) {
						System.out.println("++++++++++++++++++++++++++++");
						if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
							System.out.println("<<<<<<<<< " + store.get("status"));
							if (store.equal(header1 + refuse.get("refuseId"))) {
								System.out.println("<<<<<<<<< " + store.get("status"));
								if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
									status = true;
								}
							}
						}
					} else if (store.equal(header1 + refuse.get("refuseId"))) {
						System.out.println("-----------------------------");
						if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
							System.out.println("<<<<<<<<< " + store.get("status"));
							if (store.equal(header + refuse.get("refuseId"))) {
								System.out.println("<<<<<<<<< " + store.get("status"));
								if (store.get("status").charAt(0) == 'N' || store.get("status").charAt(0) == 'L') {
									status = true;
								}
							}
						}
					}
				}
			}
		}	
	// Each call opens and closes all three files.
	refuse.close();
	store.close();
	letterPool.close();
	return status;
	}

}
