/*
 * Prints each ordinary policy ('O') from the daily file named by args[0] that has the given rider
 * record and an insured age of 65 or more.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListVp5 {
	public static void main(String[] args )  {
		Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
		Mrecord rider = Masic.opens("rider@mstpolicy");
		for ( boolean have=daily.first(); have; have=daily.next() ) {
			if ( daily.get("policyType").charAt(0) != 'O' ) continue;
			// The rider key is the policy number followed by a fixed rider code.
			if ( rider.equal(daily.get("policyNo")+M.stou("\u00c7\u00be5")) == false ) continue;
			if ( M.ctoi(daily.get("age")) < 65 ) continue;
			System.out.println(daily.get("policyNo")+" "+daily.get("age")+" "+daily.get("effectiveDate"));
		}
		daily.close();
	}
}
