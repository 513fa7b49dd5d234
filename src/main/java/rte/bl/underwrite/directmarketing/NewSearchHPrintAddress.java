/*
 * Task handler that returns name and address rows for one policy or an inclusive range of policy
 * numbers. execute checks the parameter and calls searchData. searchData looks the first policy up
 * in ordmast, or in indmast when ordmast has no record, and adds one TempFile row per policy it
 * finds. insertVector then copies each row's bytes into vData. The Result code is 1 with the
 * vector, 0 with a message when nothing was found, and -1 with the exception message on any
 * failure.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class NewSearchHPrintAddress implements TaskUsr {


	/**
	 * Holds the byte arrays that insertVector appends; execute returns this vector as the Result
	 * payload.
	 */
	Vector vData = new Vector();
	PolicyData polData;
	UserInfo user;
	

	/**
	* Looks up name and address data for a policy number or a range of them.
	*
	*@param obj  String[] 0=policyNo1
	*					 1=policyNo2
	*@return   Result object
	*/
	public Result execute(UserInfo user, Object obj)  {
		System.out.println("---------------HELLO ADD----------------");
		Result result = null;
		try{
			this.user = user;
			polData = new PolicyData();
			// A null obj passes the cast but fails the instanceof test, giving the parameter
			// error; any other non-String[] fails at the cast itself. Both end in the -1 result
			// below.
			String [] param = (String[]) obj;
			if ( !(param instanceof String[])  ){
				throw new Exception( M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง") );
			}
			
		

			 vData =  searchData(param);
		}catch(Exception e){
			return new Result(e.getMessage(), -1);
		}
	
		// An empty vector reports code 0 with a not-found message instead of an empty list.
		if(vData.size()!=0){
			result = new Result(vData, 1);
		}else{
			result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
		}
		return result;
	}
	
	Vector searchData(String[] param) throws Exception {
		String nextPolicy = "";
		String policyNo = param[0];
		String policyNo2 = param[1];
		// Field widths of the temporary record: 8 for the policy number, 60 for the name, and 200
		// for each address line.
		String[] tfield = {"policyNo", "name", "address1", "address2"};
		int[] tlen = {8, 60, 200, 200};
			
		TempFile temp = new TempFile(tfield, tlen);
	
		Record ordFile;
		Record indFile;
		Vector vname = new Vector();
		String[] array_name = {" "," "};
		// The first policy decides which master is searched: if it is in ordmast, the whole range
		// is looked up only there; otherwise only indmast is used.
		ordFile = polData.getOrdmastRecordByPolicyNo(user, policyNo);
		if(ordFile != null ) {
			System.out.println("--------policyNo 59--------"+policyNo);
			temp.set("policyNo", policyNo);
			vname = DMUtility.getMasterNameVector(policyNo);
			System.out.println("----------vName size------------"+vname.size());
			if(vname.size()!=0){
				// Name elements 0 and 1 are joined with no space, then a space and element 2 are
				// added.
				temp.set("name", ((String)vname.elementAt(0)) + ((String)vname.elementAt(1)) +" "+ ((String)vname.elementAt(2)) );
			}else{
				temp.set("name", "");
			}
			System.out.println("------  before getMasterAddress2Line ----");
			array_name = DMUtility.getMasterAddress2Line(policyNo);
			System.out.println("-----behind address-----");
			System.out.println("---------"+array_name.length);
			System.out.println("---------"+array_name[0]);
			System.out.println("---------"+array_name[1]);
			temp.set("address1", array_name[0]);
			temp.set("address2", array_name[1]);
			
			temp.add();
			System.out.println("--------temp size--------"+temp.fileSize());
			
			// A policyNo2 made only of '0' means a single policy. Otherwise numbers after policyNo
			// are generated with M.inc while M.cmps against policyNo2 is at most 0. Numbers with
			// no record are skipped silently.
			if ( !M.itis(policyNo2, '0') ){//ถ้าเป็น 0 ไม่ต้องทำ
				nextPolicy = M.inc(policyNo);
				while (M.cmps(nextPolicy, policyNo2)<=0) {
					System.out.println("---------nextPolicy---------"+nextPolicy);
					ordFile = polData.getOrdmastRecordByPolicyNo(user, nextPolicy );	
		
					if(ordFile != null ) {	
						vname.removeAllElements();
						// The record lookup uses nextPolicy as it is, but the stored policy number
						// and the name and address lookups use the trimmed value.
						temp.set("policyNo", nextPolicy.trim());
						vname = DMUtility.getMasterNameVector(nextPolicy.trim());
						System.out.println("----------vName size------------"+vname.size());
						if(vname.size()!=0){
							temp.set("name", ((String)vname.elementAt(0)) + ((String)vname.elementAt(1)) +" "+ ((String)vname.elementAt(2)) );
						}else{
							temp.set("name", "");
						}
						array_name = DMUtility.getMasterAddress2Line(nextPolicy.trim());
						System.out.println(array_name[0]);
						System.out.println(array_name[1]);		
						temp.set("address1", array_name[0]);
						temp.set("address2", array_name[1]);
						temp.add();
						// Blanks the address pair after each row is added.
						array_name[0] = " ";
						array_name[1] = " ";
						System.out.println("--------temp size--------"+temp.fileSize());
					}
					nextPolicy = M.inc(nextPolicy);
				} // while
			}
		}else {
			// Used only when ordmast has no first policy; if indmast has none either, the search
			// stops with a not-found exception and adds no rows.
			indFile = polData.getIndmastRecordByPolicyNo(user, policyNo);
			if(indFile == null ) {
				throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ") );
			}else{
				temp.set("policyNo", policyNo);
				vname = DMUtility.getMasterNameVector(policyNo);
				System.out.println("----------vName size------------"+vname.size());
				if(vname.size()!=0){
					temp.set("name", ((String)vname.elementAt(0)) + ((String)vname.elementAt(1)) +" "+ ((String)vname.elementAt(2)) );
				}else{
					temp.set("name", "");
				}
				System.out.println("------  before getMasterAddress2Line ----");
				array_name = DMUtility.getMasterAddress2Line(policyNo);
				System.out.println("-----behind address-----");
				System.out.println("---------"+array_name.length);
				System.out.println("---------"+array_name[0]);
				System.out.println("---------"+array_name[1]);
				temp.set("address1", array_name[0]);
				temp.set("address2", array_name[1]);
				temp.add();
				System.out.println("--------temp size--------"+temp.fileSize());
				if ( !M.itis(policyNo2, '0') ){//ถ้าเป็น 0 ไม่ต้องทำ	
					nextPolicy = M.inc(policyNo);
					while (M.cmps(nextPolicy, policyNo2)<=0) {
							System.out.println("---------nextPolicy---------"+nextPolicy);
							indFile = polData.getIndmastRecordByPolicyNo(user, nextPolicy);
						if(indFile != null ) {	
							vname.removeAllElements();
							temp.set("policyNo", nextPolicy.trim());
							vname = DMUtility.getMasterNameVector(nextPolicy.trim());
							System.out.println("----------vName size------------"+vname.size());
							if(vname.size()!=0){
								temp.set("name", ((String)vname.elementAt(0)) + ((String)vname.elementAt(1)) +" "+ ((String)vname.elementAt(2)) );
							}else{
								temp.set("name", "");
							}
							array_name = DMUtility.getMasterAddress2Line(nextPolicy.trim());
							System.out.println(array_name[0]);
							System.out.println(array_name[1]);		
							temp.set("address1", array_name[0]);
							temp.set("address2", array_name[1]);
							temp.add();
							array_name[0] = " ";
							array_name[1] = " ";
							System.out.println("--------temp size--------"+temp.fileSize());
						}
						nextPolicy = M.inc(nextPolicy);
					}
				}
			}			
		}
		// Runs once after every row has been added, so vData receives the rows in the order they
		// were added.
		insertVector(temp);
		return vData;
	}
	
	/**
	 * Walks the temp file from its first record and appends each record's raw bytes to the end of
	 * vData.
	 */
	private void insertVector(TempFile temp){
		Record rec = null;
		int i; 
		if ( vData.size()<0 ){
			i=0;
		}else{
			i = vData.size();
		}
		boolean ss =  temp.first();

		while(ss){
			rec = temp.tempRecord(); 
			byte[] buffer = rec.getBytes();
			vData.addElement(buffer);
			ss =  temp.next();		
		}
	}
	
	
}
