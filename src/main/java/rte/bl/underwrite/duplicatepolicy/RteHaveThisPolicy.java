/*
 * Fetches a duplicate-policy request and its details as a Vector of byte records. With one
 * parameter, that parameter is treated as a policy number, and data is returned only when a letter
 * record exists for the matching registration. With more parameters, the search is by registration
 * number ('1') or by policy number, limited to requests owned by the given user number unless that
 * number is blank. Every path that returns data ends in getDupPolicy, which reads the current
 * dppol record, so each search must leave dppol positioned on the chosen request. Four files are
 * opened on each call and shared through fields.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.Rtemp;

public class RteHaveThisPolicy implements Task{

	Mrecord dppol;
	Mrecord dpletter;
	Mrecord dpsvmsg;
	Mrecord dpservdoc;
	String   pwdEmpNo;
	boolean flag = false;
	Rtemp temp;
	public Result execute(Object obj) {
		if(!(obj instanceof String [])){
			return new Result(M.stou("Parameter must be Array of String "),-1);
		}
		Vector v=null;
		try{
			dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
			dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
			dpsvmsg = CFile.opens("duppolicysvmessage@unwduplicatedpolicy");
			dpservdoc = CFile.opens("duppolicyservicedoc@unwduplicatedpolicy");
			String [] parm = (String[])obj;
			// Search failures on the multi-parameter path return status 1 with the message; on the
			// single-parameter path, no match returns status 2 with an empty string.
			if(parm.length != 1){
				try{
					if(parm[0].charAt(0) == '1'){
						v = searchDupPolicyByRegisterNo(parm[1],parm[2]);
					}else{
						v = searchDupPolicyByPolicyNo(parm[1],parm[2]);
					}
				}catch(Exception ex){
					Result r = new Result(ex.getMessage(),1);
					return r;
				}
			}else{
				if( haveThisPolicy(parm[0]) ){
					v = getDupPolicy();
				}else{
					return new Result("",2);
				}
			}
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		return new Result(v , 0);
	}
	
	public Vector searchDupPolicyByPolicyNo(String str, String pwdEmpNo) throws Exception{
		
		// Key 1 makes equal match on policyNo; key 0 is restored before each exit so that
		// equal(temp) looks up by registerNo.
		dppol.start(1);
		boolean found = dppol.equal(str);
		String temp = "000000000";
		if(found == false ){
			dppol.start(0); 
			throw new Exception("Can not found Record");
		}else{
			while(found && str.compareTo(dppol.get("policyNo"))==0){
				if( pwdEmpNo.trim().length() ==0 || dppol.get("userNo").compareTo(pwdEmpNo)==0){
					// Keeps the highest registerNo among the allowed rows by string comparison,
					// starting from "000000000"; registrations 000000123 and 000000456 leave
					// 000000456.
					if(temp.compareTo(dppol.get("registerNo")) < 0 )
						temp = dppol.get("registerNo");
				}
				found = dppol.next();
			}
			dppol.start(0); 
			found = dppol.equal(temp);
			// Rechecks the owner on the selected record and rejects with a message when it belongs
			// to another user.
			if(pwdEmpNo.trim().length()!=0 && dppol.get("userNo").compareTo(pwdEmpNo)!=0){
				throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00e0\u00bb\u00e7\u00b9\u00a7\u00d2\u00b9\u00a2\u00cd\u00a7\u00a4\u00b9\u00cd\u00d7\u00e8\u00b9"));
			}
			dppol.start(0);
			return getDupPolicy();
		}
	}
	
	public Vector searchDupPolicyByRegisterNo(String str, String pwdEmpNo) throws Exception{
		boolean found = dppol.equal(str);
		if(found == false){
			throw new Exception(M.stou("Can not Found this Record") );
		}else{
			if(pwdEmpNo.trim().length()==0 || dppol.get("userNo").compareTo(pwdEmpNo)==0){
				return getDupPolicy() ;
			}else{
				throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00e0\u00bb\u00e7\u00b9\u00a7\u00d2\u00b9\u00a2\u00cd\u00a7\u00a4\u00b9\u00cd\u00d7\u00e8\u00b9"));
			}
		}
	}

	/**
	 * Looks up the policy number on key 1 and also requires a letter record for its registration;
	 * on success dppol stays on key 1, positioned on that policy for getDupPolicy.
	 */
	private boolean haveThisPolicy(String str){
	
		dppol.start(1);
		boolean found = dppol.equal(str);
		if(found == false){
			dppol.start(0);
			return false;
		}else{
			if(!dpletter.equal(dppol.get("registerNo"))){
				dppol.start(0);
				return false;
			}else{
				return true;
			}
		}
	}
	
	
	public Vector getDupPolicy() throws Exception{
		String []colname = {"registerNo","policyNo","preName","firstName","lastName",
		"receiveDate","iletterNo","sendDate","sender","receiveType","supplement","typeOfService",
		"dpregisterNo",  "typeOfPolicy" ,  "dupPolicyStatus"};
		// Each width pairs with the column name at the same index, for example registerNo 9 and
		// policyNo 8.
		int [] colsize  = {9,8,20,30,30,8,24,8,3,1,6,36,9,1,1};

		temp = new Rtemp(colname,colsize);
		temp.set("registerNo",dppol.get("registerNo"));
		temp.set("policyNo", dppol.get("policyNo"));
		temp.set("preName",dppol.get("preName") );
		temp.set("firstName",dppol.get("firstName") );
		temp.set("lastName",dppol.get("lastName") );
		
		// Letter fields, the letter's registerNo and typeOfPolicy are set only when a letter
		// record exists; otherwise those columns are left unset.
		if(dpletter.equal(dppol.get("registerNo"))){
			temp.set("receiveDate",dpletter.get("receiveDate"));
			temp.set("iletterNo",dpletter.get("iletterNo") );
			temp.set("sendDate",dpletter.get("sendDate") );
			temp.set("sender",dpletter.get("sender") );
			temp.set("receiveType",dpletter.get("receiveType") );
			temp.set("dpregisterNo",dpletter.get("registerNo") );
			temp.set("typeOfPolicy",dppol.get("typeOfPolicy") );
			temp.set("dupPolicyStatus",dpletter.get("dupPolicyStatus") );
		}	
		temp.set("supplement",dppol.get("supplement") );
		boolean found = dpservdoc.great(dppol.get("registerNo"));
		String typeOfSv = " ";
		// Collects all service codes for the registration as a comma list, so codes 1 then 3 give
		// "1,3"; the first code replaces the placeholder space.
		while(found && dppol.get("registerNo").compareTo(dpservdoc.get("registerNo"))==0){
										
			if(typeOfSv.trim().length()==0){	
				typeOfSv = dpservdoc.get("typeOfService");
			}else{
				typeOfSv = typeOfSv+","+dpservdoc.get("typeOfService");
			}
			found = dpservdoc.next();
		}
		System.out.println(" String typeOfSv = "+typeOfSv);
		temp.set("typeOfService",typeOfSv );
		Vector vt = new Vector();
		// The first element is the assembled summary, and each following element is a copy of one
		// service-message record for the same registration.
		vt.add(temp.getBytes());
		found = dpsvmsg.great(dppol.get("registerNo"));
		while(found && dppol.get("registerNo").compareTo(dpsvmsg.get("registerNo"))==0){
			vt.addElement(dpsvmsg.copy().getBytes());	
			found = dpsvmsg.next();	
		}
		return vt;
	}
}
