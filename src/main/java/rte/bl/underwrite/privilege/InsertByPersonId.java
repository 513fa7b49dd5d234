/*
 * A Task that inserts a privilege_subsale row placing sub person input[1] under main person
 * input[0]. On success it returns status 0 with a String[2] {sub personID, "firstName lastName" or
 * "no name"}. A missing person, a sub that is already a main sale, or a failed insert each throw,
 * which turns into status -1 with the message. Unlike InsertByName, all state is local to execute.
 */
package rte.bl.underwrite.privilege;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class InsertByPersonId implements Task {

	public InsertByPersonId() {
		
	}
	
	public Result execute(Object inputObj){
		
		int pass = 0;
		String[] nameOut = new String[2];
		System.out.println("****");
		try{
			String[] input =	 (String[])inputObj;
			
			Mrecord subsale = Masic.opens("privilege_subsale@cunderwrite");
			Mrecord person = Masic.opens("person@sales");
			Mrecord name = Masic.opens("name@sales");
			person.start(1);
			name.start(1);
			String main = "";
			
			String sub = "";
			
			boolean insert1 = person.equal(input[1]);
			if(!insert1) throw new Exception("Sub person not found");
			if(insert1) {
				sub = person.get("salesID");
				nameOut[0] = person.get("personID");
				// The name record is keyed by the sub person's salesID; if it is missing, the
				// label falls back to "no name".
				boolean insert1name = name.equal(person.get("salesID"));
				if(insert1name) nameOut[1] = name.get("firstName")+" "+name.get("lastName");
				else nameOut[1] = "no name";
			}
			
			// The sub person's fields are read before this lookup moves the person record to the
			// main person.
			boolean insert = person.equal(input[0]);
			if(insert) main = person.get("salesID");
			else throw new Exception("Main person not found");
	
			// a main sale cannot be added as a sub sale
			Mrecord privilege_mainsale = Masic.opens("privilege_mainsale@cunderwrite");
			boolean isMainSale = privilege_mainsale.equalGreat(sub);
			
			if((isMainSale)&&(privilege_mainsale.get("salesID").equals(sub))){
				throw new Exception("\u00e0\u00bb\u00e7\u00b9\u00cb\u00d1\u00c7\u00cb\u00b9\u00e9\u00d2\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00c3\u00b6 \u00c3\u00b6 insert \u00e4\u00b4\u00e9");
			}
		
			
			subsale.set("salesID" ,sub);
			subsale.set("parentSalesID",main);

			pass = subsale.insert()?1:-1;
			if(pass!=1) throw new Exception("Insert Error");
			
		}
		catch(Exception e) { return new Result(e.getMessage(),-1);}
		
		if(pass==1) return new Result(nameOut,0);
		else return new Result("",1);
	}
	
}
