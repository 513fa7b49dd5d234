/*
 * Writes /tmp/checkdue2551.csv, a pipe-separated list of policies whose number starts with "90",
 * whose mode is "1", whose due date begins "2551", and whose status is I, L, A or J. The name
 * comes from the person file when one exists; building the object runs the export.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class NewRunCheckDue2551 {

	NewRunCheckDue2551(){
		try{
			createFile();
		}catch(Exception e){
			
		}
		
	}
	
	public void createFile() throws Exception{
		String name = "";
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord fname = CFile.opens("name@mstperson");
		FileOutputStream fout = new FileOutputStream("/tmp/checkdue2551.csv");
		String buffer = "";
		// Positions ordmast at the first key from "90" onward; the loop stops at the first policy
		// without that prefix, relying on key order.
		boolean ok = ordmast.equalGreat("90");
		buffer = "PolicyNo|Name|DueDate|PolicyStatus|\r\n";
		fout.write(M.utos(buffer));
		while(ok){
			if(M.cmps(ordmast.get("policyNo").substring(0,2), "90")!=0) break;
			System.out.println("---policyNo "+ordmast.get("policyNo"));
			if(M.cmps(ordmast.get("mode").trim(), "1")==0){
				if ((M.cmps(ordmast.get("dueDate").substring(0,4), "2551")==0)) {	
						if(ordmast.get("policyStatus1").equals("I")||
								ordmast.get("policyStatus1").equals("L")||
								ordmast.get("policyStatus1").equals("A")||
								ordmast.get("policyStatus1").equals("J")){
							System.out.println("============== Mode ==============="+ordmast.get("policyNo"));
							buffer = "";
							// If nameID has no person record, the row is still written, with an
							// empty name column.
							if(fname.equal(ordmast.get("nameID"))){
								name = "";
								name = fname.get("firstName")+" "+fname.get("lastName");
								buffer =buffer+ordmast.get("policyNo")+"|"+name+"|"+DateInfo.formatDate(1,ordmast.get("dueDate"))+"|"+ordmast.get("policyStatus1")+"|"+"\r\n";
								
							}
							else{
								buffer =buffer+ordmast.get("policyNo")+"||"+DateInfo.formatDate(1, ordmast.get("dueDate"))+"|"+ordmast.get("policyStatus1")+"|"+"\r\n";
							}
							fout.write(M.utos(buffer));
						}
					}
			}
			ok = ordmast.next();
		}		
	}

	public static void main(String[] args) {
		NewRunCheckDue2551 obj = new NewRunCheckDue2551();
	}
}
