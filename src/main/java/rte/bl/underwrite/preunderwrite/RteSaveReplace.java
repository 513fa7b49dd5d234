/*
 * Records a replacement entry that links a refuse ID to an application. execute checks the action
 * and field arrays, calls replaceProcess, and returns Result "true"/1, "false"/0, or the message
 * with -1. replaceProcess opens the replacebenefit and refuse files into fields and finds the
 * application's yymm through NewTransactionClient. It then inserts on "N", but only when ClientPre
 * creates a job and returns a positive number. It rewrites on "U", deletes on "D", and finally
 * closes both files.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.support.DateInfo;
import utility.underwrite.ClientPre;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.ProcessID;

public class RteSaveReplace implements Task{
	/**
	 * Both handles are reassigned by each replaceProcess call, and closeFile relies on them, so
	 * closeFile is valid only after replaceProcess has opened them.
	 */
	Mrecord replaceBenefit,refuse;
	public Result execute(Object obj){
		Object[] list = (Object[])obj;
		String action;
		String[] fields,fields1;
		int ok = 0;
		try{
			System.out.println("SaveReplace 1");
			// list[2] is not type-checked; if it is missing or not a String[], the exception is
			// caught and returned as -1.
			if (list[0] instanceof String && list[1] instanceof String[]){
				System.out.println("SaveReplace 2");
				action = (String)list[0];
				
				fields = (String[])list[1];
				fields1 = (String[])list[2];
				System.out.println("SaveReplace 3");
				ok = replaceProcess(action,fields,fields1) ? 1:0; 
			}else{
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));				
			}
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		Result rs = null ;
		if (ok==1){
			rs = new Result("true",1);
		}else{
			rs = new Result("false",0);
		}
		return rs;
	}

	boolean replaceProcess(String action, String[] fields, String[] fields1)throws Exception{
		/** update replace benefit file */
		boolean found = false;
		boolean ok = false;
		String stt = "";
		System.out.println("SaveReplace 4");
		replaceBenefit = Masic.opens("replacebenefit@cunderwrite");
		refuse = Masic.opens("refuse@cunderwrite");
		System.out.println("SaveReplace 5");		
		if (replaceBenefit==null)
			throw new Exception(M.stou("Can not connect file"));
		else if(replaceBenefit.lastError()!=0){
			throw new Exception(M.stou("Can not connect file"));
		}else{			
			// Key 0 positions the file for "N"; "U" and "D" switch to key 1 before searching.
			if(!replaceBenefit.start(0)) 
				throw new Exception(M.stou("Can not start key 0"));
			System.out.println("SaveReplace 6");
			NewTransactionClient cli = new NewTransactionClient();
			
			// The first element of the search result is used as yymm; if the result has no
			// element, the call throws and execute returns -1.
			Vector apno = cli.searchByApplicationNo(fields[1]);
			// yymm of the application
			String no = (String)apno.elementAt(0);
			System.out.println("SaveReplace 7");	
			if(action.compareTo("N")==0){ //------------------------------------------- insert
				System.out.println("SaveReplace 8");
				// The insert fields and the job are set only when last() succeeds; otherwise stt
				// stays "" and is passed to M.ctoi as it is.
				if (replaceBenefit.last()){
					replaceBenefit.set("refuseID",fields[0]);
					replaceBenefit.set("applicationNo",fields[1]);
					replaceBenefit.set("replaceDate",DateInfo.sysDate());
					replaceBenefit.set("status","N");
					replaceBenefit.set("yymm",no);
					ClientPre cl = new ClientPre();
					stt = cl.insertJob(no,fields[1],ProcessID.REPLACE_POLICY,
							DateInfo.sysDate(),DateInfo.sysDate(),M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8")+fields[0]);
				}
				System.out.println("SaveReplace 9");
				System.out.println("sttt == "+stt);
				// The job is created before the record is written, and ok becomes true whenever
				// the job number is above zero, without checking the insert's own result.
				if (M.ctoi(stt)>0){
					replaceBenefit.insert();
					ok = true;
				}
			}else if (action.compareTo("U")==0){ //--------------------------- update
				System.out.println("SaveReplace 10");
				if(!replaceBenefit.start(1)) throw new Exception(M.stou("Can not start key 1"));
				// The old record is found by fields1 refuseID, applicationNo and yymm
				// concatenated. The new record takes applicationNo from fields[1] and yymm from
				// the fresh lookup, not from fields1.
				found = replaceBenefit.equal(fields1[0]+fields1[1]+fields1[2]);
				if(found){
					// An update is a delete followed by an insert, because the key fields may
					// change; if the insert fails the old values are written back.
					String[] names = {"refuseID","applicationNo","yymm","replaceDate","status","reserve"};
					String[] old = new String[names.length];
					for (int i = 0; i < names.length; i++) old[i] = replaceBenefit.get(names[i]);
					replaceBenefit.delete();
					System.out.println("==================delete=====================");
					replaceBenefit.set("refuseID",fields1[0]);
					replaceBenefit.set("applicationNo",fields[1]);
					replaceBenefit.set("yymm",no);
					replaceBenefit.set("replaceDate",fields1[3]);
					replaceBenefit.set("status",fields1[4]);
					replaceBenefit.set("reserve",fields1[5]);
					if(replaceBenefit.insert()) ok = true;
					else {
						for (int i = 0; i < names.length; i++) replaceBenefit.set(names[i], old[i]);
						replaceBenefit.insert();
					}
					System.out.println("=============insert ==============");
				}
			}else if (action.compareTo("D")==0){ //------------------------------------- delete
				// "D" looks up the refuseID + applicationNo + yymm key and deletes that record.
				if(!replaceBenefit.start(1)) throw new Exception(M.stou("Can not start key 1"));
				// The delete key is built from fields and the looked-up yymm, not from fields1.
				if (replaceBenefit.equal(fields[0]+fields[1]+no) && replaceBenefit.delete()) ok = true;
			}
			System.out.println("yymm >> "+no);
			System.out.println("=========== end rte save ================");
			// This is reached only when no exception was thrown earlier in the method.
			closeFile();
			return ok;
		}
	}
	
	void closeFile(){
		replaceBenefit.close();
		refuse.close();
	}
}
