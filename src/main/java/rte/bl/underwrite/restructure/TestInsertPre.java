/*
 * Moves every preunderwrt record of the employee named by the first command-line argument into the
 * restructure file as a "P" job, then deletes it from preunderwrt. The old underwrite class is "3"
 * when the employee record is found with class "3", and empty otherwise.
 */
package rte.bl.underwrite.restructure;

import manit.Mrecord;

import utility.cfile.CFile;

public class TestInsertPre
{

	public static void main(String argv[]){
		try{
			new TestInsertPre(argv[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	private TestInsertPre(String employeeID)throws Exception{
		Mrecord pre=CFile.opens("cunderwrite","preunderwrt");
		Mrecord restructure=CFile.opens("cunderwrite","restructure");
		Mrecord employee=CFile.opens("cunderwrite","employee");
		String prejob;
		if (employee.equal(employeeID)&&employee.get("class").compareTo("3")==0)
			prejob="3";
		else
			prejob="";
		// After great positions the cursor, only records whose employeeID equals the argument are
		// moved; the first record of another employee or the end of file stops the loop.
		if (pre.great(employeeID)){
			while (pre.get("employeeID").compareTo(employeeID)==0){
				System.out.println(pre.get("applicationNo"));
				//insert restructure;
				restructure.set(' ');
				restructure.set("jobType","P");
				// Keeps inYYMM from its third character on; for "255703" this gives "5703".
				restructure.set("yymm",pre.get("inYYMM").substring(2));
				restructure.set("applicationNo",pre.get("applicationNo"));
				restructure.set("oldUnderwriter",pre.get("employeeID"));
				restructure.set("jobStatus",pre.get("jobStatus"));
				restructure.set("lastProcessDate",pre.get("queueDate"));
				restructure.set("oldUnderwriteClass",prejob);
				restructure.set("queueDate",pre.get("queueDate"));
				CFile.insert(restructure);
				CFile.delete(pre);
				if (!pre.next())
					break;
				
			}
		}
	}
	
}
