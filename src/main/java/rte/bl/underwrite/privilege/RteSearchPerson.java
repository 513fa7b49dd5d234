/*
 * Returns the person's referenceID and birthDate, followed by one slot per name row, or null when
 * no names exist. Three names, for example, give a five-slot array.
 */
package rte.bl.underwrite.privilege;

import manit.Record;

import rte.Mrte;

public class RteSearchPerson extends Mrte{

    public boolean paramOK(Object o){
	return (o instanceof String);
    }

    public Object result(Object param) throws Exception {
	String nameID = param.toString();
	Master master = new Master();

	Record person = master.getPersonRecord(nameID);
	String[][] name = master.searchName(nameID);

	if(name == null || name.length == 0) return null;

	Object[] result = new Object[name.length + 2];
	result[0] = person.get("referenceID");
	result[1] = person.get("birthDate");
	for(int i = 0; i < name.length; i++)
	    result[i + 2] = name[i];
	
	return result;
    }
}
