/*
 * Returns, for one cession code, the raw bytes of every reinsure@cunderwrite record carrying that
 * code. execute passes the String argument to searchData and keeps the list in the vData field. It
 * answers code 0 with the list, code 1 with a message when the list is empty, or code -1 with the
 * exception text.
 */
package rte.bl.underwrite.reinsurance;

import java.util.Vector;

import layout.underwrite.Rreinsure;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * แสดงข้อมูลทั้งหมดของ maintain payment 
  */
public class RteGetMaintainPayment implements Task {

	static final long serialVersionUID = 25550720001L;
	Mrecord reinFile;
	Vector vData;
	
	public RteGetMaintainPayment(){

		super();
		vData = new Vector();

	} 


	public Result execute(Object obj) {

		String cession = null;
		try{
			cession = (String) obj;  //รับ cession
			System.out.println("+++++++++++++" + cession);
			 if (obj instanceof String ) {
						 										
					vData = searchData(cession);
					 System.out.println("+++++vData+++++" + vData.size()) ;
		
				} else {
					throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
				}
				
				
			} catch (Exception ex) {
				return new Result(ex.getMessage(), -1);
			}
			 
			 Result r;
			 if (vData.size() != 0) {
			 	r = new Result(vData, 0);
			 } else {
			 	r = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"), 1);
			 } 
			 
			 return r;
	}

//---------------------------------------------------------------------------
    //get ข้อมูลจาก reinsure
    
	Vector searchData(String cession) throws Exception {
		// equalGreat puts the cursor on the first key at or after cession. The loop stops at the
		// first record whose trimmed cession differs, so the records read form one contiguous run
		// in key order.
		reinFile = CFile.opens("reinsure@cunderwrite");
		boolean search = reinFile.equalGreat(cession);
		
        new Rreinsure().copy();
    
		Record rec;
	
		Vector vrs = new Vector();
		
		while (search && reinFile.get("cession").trim().equals(cession)){
			rec = reinFile.copy();
			
			System.out.println("********rec*******");  
			
			vrs.addElement(rec.getBytes());		
			
			System.out.println("+++++++++++++++++"+vrs.size());
			search = reinFile.next();
		}
		reinFile.close();
		return vrs;
	}

}
