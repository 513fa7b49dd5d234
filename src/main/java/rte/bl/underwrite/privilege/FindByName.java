/*
 * A Task that lists sales names by first-name and last-name prefix. execute expects a String[]
 * {firstNamePrefix, lastNamePrefix} and, after name.start(2), walks the name file from
 * equalGreat(prefix) while firstName still starts with the prefix. Each last-name match is looked
 * up in the person file by salesID and may become a String[5] {salesID, personID, firstName,
 * lastName, ""}. It returns status 0 with the Vector when rows exist, 1 with null when none do,
 * and -1 with the exception message on failure.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class FindByName implements Task {
	
	public FindByName(){
		
	}
	
	/**
	 * Runs execute with fixed input and prints the salesID and personID of each row.
	 */
	public static void main(String[] args){
		Result res;
		String[] input = {M.stou("\u00bb\u00c3\u00d0"),M.stou("\u00e1\u00ab\u00e8")};

		res = new FindByName().execute(input);
		System.out.println("Status :" +res.status());
		System.out.println("Value :" +res.value());
		Vector output_v = (Vector)res.value();
			for(int i = 0; i <	output_v.size();i++){
				System.out.println("i = " + i);
				String[] output = (String[])output_v.elementAt(i);
				System.out.println("SalesID : " + output[0]);
				System.out.println("PersonID : " + output[1]);
			}

	}

	
	public Result execute(Object inputObj){
		Mrecord name = null;
		Mrecord person = null;
		Vector personInfo = new Vector();
		
		try{
				String[] input =	 (String[])inputObj;
				System.out.println("Name : " + input[0]+ " " + input[1]);
				Masic.opens("privilege_mainsale@cunderwrite");
				name = Masic.opens("name@sales");
				person = Masic.opens("person@sales");
				name.start(2);
				boolean isNameFound = name.equalGreat(input[0]);
				// The walk stops at the first name whose firstName no longer starts with the
				// prefix, so it depends on the ordering that start(2) selects.
				while((isNameFound)&&(name.get("firstName").startsWith(input[0]))) {
					if(name.get("lastName").startsWith(input[1])){
						String[] str = new String[5];

						str[0] = name.get("salesID");
						// The person record is looked up with the salesID as its key. When it is
						// not found, the personID slot is null before the M.itis filter is
						// applied.
						boolean ok2 = person.equal(name.get("salesID"));
						
						if(ok2) str[1] = person.get("personID");
						else str[1] = null;
						if(!M.itis(str[1],'0')){
							str[2] = name.get("firstName");
							str[3] = name.get("lastName");
							str[4] = "";
							
							personInfo.add(str);
						}
					}
					isNameFound = name.next();
				}
		}
		catch(Exception e) { return new Result(e.getMessage(),-1);}

		if(personInfo.size() > 0 ) return new Result(personInfo,0);
		else return new Result(null,1);

	}
	
}
