/*
 * Inserts, updates or deletes a record in invemployee@unwtable, keyed by employeeNo in the first
 * element. The last element is the operation code. Insert and update read args[0] to args[19] into
 * fixed fields, so those calls need 21 strings in all. execute opens the file and calls
 * maintainFile, which dispatches to Insert, updateRecord or deleteRecord. Each returns false when
 * the key test fails, and execute reports that as code 2 with the same message whatever the
 * operation. A storage failure during insert or update is thrown and ends as code -1.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteMaintainInvEmployee implements Task {
	
	Mrecord invEmp;
	String[] parameter;
	/**
	 * Starts false and is reassigned from maintainFile on every run that opens the file.
	 */
	boolean status=false;
	
	public Result execute(Object o) {
		
		// null and non-array objects both fail this test and return -1.
		if(!(o instanceof String[])){
			return new Result(M.stou("Parameter must be array of string !!!!"), -1);		
		}
		
		parameter = (String[]) o;
		try{
			invEmp = CFile.opens("invemployee@unwtable");
			System.out.println("can open navigator file success!!!!!!");
			status = maintainFile(parameter);
			System.out.println(" bang bang bang status = " + status );	
			System.out.println(" end maintainFile() ");		
        }catch(Exception e){
        	return new Result(e.getMessage(), -1);
        }
		        
        if(!status)
			return new Result(M.stou("Duplicate EmployeeNo !!"), 2);
		return new Result("1" , 0);			
	}
	
	/**
	 * Reads the code from the last element, so the field count may vary. For example, 21 strings
	 * with "1" at index 20 run an update. A non-numeric code throws, and execute reports -1.
	 * Unknown codes return false.
	 */
	private boolean maintainFile(String[] args) {
		// last element is the operation: 0 insert , 1 update , 2 delete
		boolean res = false;
		System.out.println("-- in maintainFile ---");	
		int c = Integer.parseInt(args[args.length-1] ); 
		System.out.println("c = "+ c);	
		switch(c){
			case 0 : 
				res = Insert(args);
				break;
			case 1 : 
				res =updateRecord(args);					
				break;
			case 2 : 
				res = deleteRecord(args);			
				break;
			default : System.out.println(" NOT DO IT ");
		} // end switch
		return res;
	}
	
	/**
	 * Returns false when employeeNo already exists. Otherwise it copies args[0..19] into the
	 * record. With fewer than 20 strings the array access throws, and execute reports -1.
	 */
	private boolean Insert(String[] args){
		// get key from args[0]
		if(invEmp.equal(args[0])){
			return false;
		}else{
		invEmp.set("employeeNo",args[0]);
		System.out.println("step - 0 ");
		invEmp.set("preName",args[1]);
		System.out.println("step - 0 ");
		invEmp.set("firstName",args[2]);
		System.out.println("step - 0 ");
		invEmp.set("lastName",args[3]);
		System.out.println("step - 0 ");
		invEmp.set("sex",args[4]);
		System.out.println("step - 0 ");
		invEmp.set("age", args[5]);
		System.out.println("step - 0 ");
		invEmp.set("section",args[6]);
		System.out.println("step - 0 ");
		invEmp.set("position",args[7]);
		System.out.println("step - 0 ");
		invEmp.set("level",args[8]);
		System.out.println("step - 0 ");
		invEmp.set("salary",args[9]);
		System.out.println("step - 0 ");
		invEmp.set("sumInControl",args[10]);
		System.out.println("step - 0 ");
		invEmp.set("accountNo",args[11]);
		System.out.println("step - 0 ");
		invEmp.set("telephoneNo", args[12]);
		System.out.println("step - 0 ");
		invEmp.set("education",args[13]);
		System.out.println("step - 0 ");
		invEmp.set("studyPlace",args[14]);
		System.out.println("step - 0 ");
		invEmp.set("address1",args[15]);
		System.out.println("step - 0 ");
		invEmp.set("address2",args[16]);
		System.out.println("step - 0 ");
		invEmp.set("quota",args[17]);
		System.out.println("step - 0 ");
		invEmp.set("reserve",args[18]);
		System.out.println("step - 0 ");		
		invEmp.set("class",args[19]);		
		
		// Throws instead of returning false, so a failed write is reported as -1 and not as a
		// duplicate key.
		if(!invEmp.insert())
			throw new RuntimeException(M.stou("Insert employee failed !!"));
        return true;
		}
	}
	
	/**
	 * Positions on employeeNo and rewrites fields 1 to 19; the key field itself is not set again.
	 * Returns false when the employee is not found.
	 */
	private boolean updateRecord(String[] args){
		// get key employeeNo from args[0]
		if(invEmp.equal(args[0])){	
		    System.out.println("step - 0 ");
			invEmp.set("preName",args[1]);
		    System.out.println("step - 1 ");
			invEmp.set("firstName",args[2]);
		    System.out.println("step - 2 ");
			invEmp.set("lastName",args[3]);
		    System.out.println("step - 3 ");
			invEmp.set("sex",args[4]);
		    System.out.println("step - 4 ");
			invEmp.set("age", args[5]);
		    System.out.println("step - 5 ");
			invEmp.set("section",args[6]);
		    System.out.println("step - 6 ");
			invEmp.set("position",args[7]);
		    System.out.println("step - 7 ");
			invEmp.set("level",args[8]);
		    System.out.println("step - 8 ");
			invEmp.set("salary",args[9]);
		    System.out.println("step - 9 ");
			invEmp.set("sumInControl",args[10]);
		    System.out.println("step - 10 ");
			invEmp.set("accountNo",args[11]);
		    System.out.println("step - 11 ");
			invEmp.set("telephoneNo", args[12]);
		    System.out.println("step - 12 ");
			invEmp.set("education",args[13]);
		    System.out.println("step - 13 ");
			invEmp.set("studyPlace",args[14]);
		    System.out.println("step - 14 ");
			invEmp.set("address1",args[15]);
		    System.out.println("step - 15 ");
			invEmp.set("address2",args[16]);
		    System.out.println("step - 16 ");
			invEmp.set("quota",args[17]);
		    System.out.println("step - 17 ");
			invEmp.set("reserve",args[18]);
		    System.out.println("step - 18 ");
			invEmp.set("class",args[19]);			
            System.out.println("step - 19 ");
            // A rejected update throws, so execute reports -1.
            if(!invEmp.update())
            	throw new RuntimeException(M.stou("Update employee failed !!"));
            System.out.println("step - 20 ");
            return true;
		}else{
			return false;
		}	
	}
	
	/**
	 * Returns true whenever the key is found; the result of delete is not checked.
	 */
	private boolean deleteRecord(String[] args){
		// get key employeeNo from args[0]
		if(invEmp.equal(args[0])){			
			invEmp.delete();
			System.out.println("delete success !! ");
			return true;
		}else{
			return false;
		}	
	}
}
