/*
 * Performs the same delete, insert or update of one delivery row as RteEditDeliver, but opens the
 * files directly with CFile. The policy number in data[0] locates the dmmaster row, and that row's
 * referenceNo prefix names the dmdeliver file. The file handle and the check flag are fields
 * shared with the helpers. An exception gives its message with code -1; otherwise check is
 * returned with code 0.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteEditDeliver1 implements Task {
	Mrecord deliver;
	boolean check = false;

	public Result execute(Object o) {
		Result r = null;

		try {
			Vector v = (Vector) o;
			String tran = (String) (v).elementAt(0); 
 			String yymm = (String) (v).elementAt(1); 
			String[] data = (String[]) (v).elementAt(2); 
			String policyNo = data[0]; 
			
			Mrecord master = CFile.opens("dmmaster@cunderwrite");
					
			// A policy with no dmmaster row stops the task with an exception, reported as code -1.
			if (! master.equal(policyNo))
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00e3\u00b9 dmmaster"));
				
			String deliverYymm = ((String) master.get("referenceNo")).substring(0,4);
			System.out.println("RteEditDeliver  YYMM : "+deliverYymm);
			
			// For example, a referenceNo of 6203001 opens dmdeliver6203@cunderwrite.
			deliver = CFile.opens("dmdeliver" + deliverYymm + "@cunderwrite");
			
			System.out.println("data : "+data.length);
			
			// A code starting with any other letter does nothing and returns false with code 0.
			switch (tran.charAt(0)) {
				case 'D' : deleteDeliver(data);	break;
				case 'I' : insertDeliver(data); break;
				case 'U' : updateDeliver(data); break;
				
	
			} 
		} catch (Exception e) {   
			r = new Result(e.getMessage(), -1);
			return r;
		} 
  		r = new Result (new Boolean(check),0);

		return r;
	} 
  

	void updateDeliver(String[] data) throws Exception {
		// key is applicationNo + type + seqNo
		if (deliver.equal(data[1] + data[2] + data[3])) {

			deliver.set("sendDate",data[4]);
			deliver.set("receiveDate",data[5]);
			deliver.set("rdNo",data[6]);
			deliver.set("sendBy",data[7]);
			deliver.set("gift",data[8]);
			deliver.set("successDate",data[9]);
			deliver.set("receiveBook",data[10]);
			deliver.set("numberError",data[11]);
			deliver.set("cancelPolicy",data[12]);
			deliver.set("comment",data[13]);
			deliver.set("posDocument", "000000000000");
			deliver.set("msgFlag", "N");
			// check takes the boolean returned by update, so a rejected write gives false with
			// code 0 rather than an error.
			check =deliver.update();
		} else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 equal \u00e1\u00bf\u00e9\u00c1 deliver \u00e4\u00b4\u00e9"));
	}

	void deleteDeliver(String[] data) throws Exception {
		// key is applicationNo + type + seqNo
		if (deliver.equal(data[1] + data[2] + data[3])) {
			// A row that is not found throws, but a delete the file rejects only sets check to
			// false.
			check =deliver.delete();
		} else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 equal \u00e1\u00bf\u00e9\u00c1 deliver \u00e4\u00b4\u00e9"));

	}

	void insertDeliver(String[] data) throws Exception {
			// No lookup comes before the insert: the fields are set on the record as opened, and
			// the result of insert becomes check.
			deliver.set("applicationNo",data[1]);
			deliver.set("type",data[2]);
			deliver.set("seqNo",data[3]);
			deliver.set("sendDate",data[4]);
			deliver.set("receiveDate",data[5]);
			deliver.set("rdNo",data[6]);
			deliver.set("sendBy",data[7]);
			deliver.set("gift",data[8]);
			deliver.set("successDate",data[9]);
			deliver.set("receiveBook",data[10]);
			deliver.set("numberError",data[11]);
			deliver.set("cancelPolicy",data[12]);
			deliver.set("comment",data[13]);
			deliver.set("posDocument", "000000000000");
			deliver.set("msgFlag", "N");
			check =deliver.insert();
	}
	
}
