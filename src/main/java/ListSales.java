/*
 * Prints branch code, mobile phone and first and last name for each person in branch 555 that has
 * a matching name row.
 */
import manit.Masic;
import manit.Mrecord;

class ListSales 
{
	public static void main(String args[] )
	{
		Mrecord person = Masic.opens("person@sales");
		person.start(2);
		Mrecord name = Masic.opens("name@sales");
		// The scan begins at great("555") after start(2) and ends at the first branchCode that is
		// not 555.
		for(boolean r=person.great("555"); r&&person.get("branchCode").compareTo("555")==0; r=person.next())
		{
			if(name.equal(person.get("nameID")))
				System.out.println(person.get("branchCode") + ":" + person.get("mobilePhone") + ":" + name.get("firstName") + " " + name.get("lastName"));
		}

		person.close();
	}
}
