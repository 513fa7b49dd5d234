/*
 * Prints the policy number of each record in one fixed daily preunderwrite file whose difPrem
 * field begins with '+' or '-'; the constructor does all the work when main runs it.
 */
package rte.bl.underwrite.content;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchApplicationNo {
	
	SearchApplicationNo() throws Exception {
		Mrecord rFile = CFile.opens("daily255309@unwpreunderwrite");
		for(boolean have = rFile.first();have; have=rFile.next()){
			if((rFile.get("difPrem").charAt(0)=='+')||(rFile.get("difPrem").charAt(0)=='-')){
				System.out.println("policyNo="+rFile.get("policyNo"));
			}
		}
	}
	
	public static void main(String[] args) {
		try{
			new SearchApplicationNo();
		}catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
	}
}
