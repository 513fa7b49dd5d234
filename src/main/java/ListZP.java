/*
 * Lists ZP-plan policies from the daily file for the year suffix in args[0]. Each policy is
 * matched to a payroll person by ID number and then to an employee record, and the matches are
 * printed with a running count.
 */
import manit.Masic;
import manit.Mrecord;

class ListZP {
	public static void main(String[] args) {
		Mrecord daily = Masic.opens("daily2550"+args[0]+"@cunderwrite");
		Mrecord employee = Masic.opens("employee@srvpayroll");
		employee.start(1);
		Mrecord pers = Masic.opens("person@srvpayroll");
		pers.start(1);
		System.out.println("year -- 2550"+args[0]);
		int count = 0;
		for ( boolean have=daily.first(); have; have=daily.next() ) {
			if ( daily.get("planCode").compareTo("ZP") != 0 ) continue;
			if ( pers.equal(daily.get("idNo")) == false ) continue;
			// This finds the first employee key after the person ID; the next line keeps it only
			// when the first ten characters of nameID equal that ID.
			if ( employee.great(pers.get("personID")) == false ) continue;
			if ( employee.get("nameID").substring(0,10).compareTo(pers.get("personID")) != 0 ) continue;
			count++;
			System.out.println(count+":"+daily.get("policyNo")+":"+employee.get("employeeType")+":"+daily.get("insuredName")+":"+daily.get("branch")+":"+daily.get("policyDate"));
		}
		daily.close();	
	}
}
