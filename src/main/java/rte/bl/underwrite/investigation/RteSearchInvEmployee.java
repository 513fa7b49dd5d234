/*
 * Looks up one investigation employee by exact key in invemployee and returns twenty of that
 * record's fields as a String array in a fixed order, from employeeNo at index 0 to class at index
 * 19. A non-String argument gives code -1. A key with no match leaves data null and gives code 2.
 * Any exception while opening or reading gives -1 with its message.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteSearchInvEmployee implements Task {

	Mrecord invEmp;
	/**
	 * Stays null unless the lookup matches, and execute tests it for null to choose between code 2
	 * and code 0.
	 */
	String[] data = null;
	public Result execute(Object object) {
		
		if (object instanceof String){ 
		}else return new Result(M.stou("Parameter must be string !!!!"),-1);
		
		String serch = (String)object;
		try{
			
			invEmp = CFile.opens("invemployee@unwtable");
			System.out.println(" ----- open invemployee@unwtable success !!-----");
			
			if(invEmp.equal(serch)){
				
				System.out.println("find this employeeNo");
				// Callers get no field names, so positions 0 to 19 below are the only way to tell
				// the fields apart; reordering these assignments changes what each index means to
				// the caller.
				data = new String[20];
				data[0] = invEmp.get("employeeNo");
				data[1] = invEmp.get("preName");
				data[2] = invEmp.get("firstName");
				data[3] = invEmp.get("lastName");
				data[4] = invEmp.get("sex");
				data[5] = invEmp.get("age");
				data[6] = invEmp.get("section");
				data[7] = invEmp.get("position");
				data[8] = invEmp.get("level");
				data[9] = invEmp.get("salary");
				data[10] = invEmp.get("sumInControl");
				data[11] = invEmp.get("accountNo");
				data[12] = invEmp.get("telephoneNo");
				data[13] = invEmp.get("education");
				data[14] = invEmp.get("studyPlace");
				data[15] = invEmp.get("address1");
				data[16] = invEmp.get("address2");
				data[17] = invEmp.get("quota");
				data[18] = invEmp.get("reserve");
				data[19] = invEmp.get("class");
				System.out.println("---------------------------------");
				for(int i =0; i < data.length ; i++ ){
						System.out.println("data[ "+i+" ] = "+data[i]);
				}
			}// end if
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		if(data == null) return new Result(M.stou("Search Not fond!!"), 2); 
		
		return new Result(data, 0);
	}
}
