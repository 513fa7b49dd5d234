/*
 * Writes a pipe-separated list to /tmp/checkdue2551.csv with one row for each ordmast policy whose
 * number starts with "90", whose mode is "1", whose due date begins with "2551", and whose
 * policyStatus1 is I, L, A or J. The holder's name is looked up in the name file. main only
 * constructs the class; the constructor calls createFile and discards any exception without a
 * message.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Lists policies 90* with mode 1 due in 2551 into a CSV file
 */
public class RunCheckDue2551 {

	RunCheckDue2551() {
		try{
			createFile();
			
		}catch(Exception e){
		}
	}

	public void createFile() throws Exception {
		String name = "";
		
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord fname = CFile.opens("name@mstperson");
		
		FileOutputStream fout = new FileOutputStream("/tmp/checkdue2551.csv");
		String buffer = "";
		
		boolean ok = ordmast.equalGreat("90");
			
	
				//	 ------------------ ordmast -----------------
				
			
				buffer = "PolicyNo|Name|DueDate|PolicyStatus|\r\n";
				fout.write(M.utos((buffer)));  
				
				// equalGreat starts at the first key not less than "90"; the loop ends at the
				// first policy outside that prefix or at the end of the file.
				while (ok && M.cmps((ordmast.get("policyNo").substring(0, 2)),"90") == 0) {
					
					System.out.println("---policyNo "+ ordmast.get("policyNo"));
					if (M.cmps(ordmast.get("mode").trim(),"1") == 0 && M.cmps(ordmast.get("dueDate").substring(0,4),"2551") == 0){
						
						if (ordmast.get("policyStatus1").equals("I") || ordmast.get("policyStatus1").equals("L") || ordmast.get("policyStatus1").equals("A") || ordmast.get("policyStatus1").equals("J")){
						
							System.out.println("============== Mode ==============="+ordmast.get("policyNo"));
							
							buffer = "";
							
							// When no name record matches nameID, the name column is left empty
							// ("||"), so each row still has four fields.
							if (fname.equal(ordmast.get("nameID"))){
							    
								name = "";
								name = fname.get("firstName") + " " + fname.get("lastName");
								buffer =buffer + ordmast.get("policyNo") +"|" + name + "|" + DateInfo.formatDate(1, ordmast.get("dueDate")) + "|" + ordmast.get("policyStatus1") + "|" + "\r\n";
							}else{
								buffer =buffer + ordmast.get("policyNo") +"||" + DateInfo.formatDate(1, ordmast.get("dueDate")) + "|" + ordmast.get("policyStatus1") + "|" + "\r\n";
							}
							fout.write(M.utos(buffer));
						}
						
					}
						
					ok = ordmast.next();
				}
	}


	public static void main(String[] args) {
		new RunCheckDue2551();

	}

}
