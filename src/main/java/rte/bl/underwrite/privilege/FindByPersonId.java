/*
 * A Task that looks up one person by personID after person.start(1). It returns status 0 with a
 * String[4] {salesID, preName, firstName, lastName}, whose name fields come from the name record
 * found by the person's nameID. A missing person gives status 1 with a fixed message, and any
 * exception gives -1 with its message.
 */
package rte.bl.underwrite.privilege;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class FindByPersonId implements Task {
	
	public FindByPersonId() {
		
	}
	
	/**
	 * Takes the personID from args[0] and prints each returned element.
	 */
	public static void main(String[] args){
		Result res;
		
		res = new FindByPersonId().execute(args[0]);
		System.out.println("Status :" +res.status());
		System.out.println("Value :" +res.value());
		String[] output = (String[])res.value();
			for(int i = 0; i <	output.length;i++){
				System.out.println("value length : " + i + " " + output[i]);
			}

	}

	public Result execute(Object inputObj){
		String input = "";
		Mrecord person = null;
		Mrecord name = null;
	
		try{
			input = (String)inputObj;
			System.out.println("Str : " + input);
			person = Masic.opens("person@sales");
			name = Masic.opens("name@sales");
			person.start(1);
			boolean isPersonFound = person.equal(input);
			System.out.println("Boolean person: " + isPersonFound);
			if(!isPersonFound) return new Result("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5",1);		
			String nameID = person.get("nameID");
			System.out.println("NameID : "+nameID);
			boolean isNameFound = name.equal(nameID);
			System.out.println("Boolean name : " + isNameFound);
			System.out.println(name.get("preName") + name.get("firstName") + name.get("lastName"));
			
			String[] value = new String[4];
			value[0] = person.get("salesID");
			value[1] = name.get("preName");
			value[2] = name.get("firstName");
			value[3] = name.get("lastName");

			return new Result(value,0);
			}
		catch(Exception e){return new Result(e.getMessage(),-1);}
	}
}
