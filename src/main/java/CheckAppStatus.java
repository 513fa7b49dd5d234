/*
 * Walks a daily policy file named from the first argument and, for each policy found in the order
 * file (type I) or the application file (other types) whose application record has a status
 * starting with P, prints the policy number and date and overwrites that status.
 */
import manit.Masic;
import manit.Mrecord;

class CheckAppStatus {
	public static void main(String arg[]) {
		Mrecord cPolicy = Masic.opens("daily"+arg[0]+"@cunderwrite");
		Mrecord cApp    = Masic.opens("");
		Mrecord cOrder	= Masic.opens("");
		Mrecord cApll = Masic.opens("");
		// start(3) is called once before the loop, so every cApll lookup below runs under it.
		cApll.start(3);
		boolean found = cPolicy.first();
		while ( found ) {
			if (cPolicy.get("policyType").charAt(0) == 'I' ) {
				if ( cOrder.equal(cPolicy.get("policyNo")) )
					if(cApll.equal(cPolicy.get("policyNo")))
						if ( cApll.get("applicationStatus").charAt(0) == 'P') {
							System.out.println(""+cPolicy.get("policyNo")+" "+cPolicy.get("policyDate"));
							cApll.set("applicationStatus","");
							cApll.update();
						}
			} else {
				if ( cApp.equal(cPolicy.get("policyNo")) )
					if(cApll.equal(cPolicy.get("policyNo")))
						if ( cApll.get("applicationStatus").charAt(0) == 'P') {
							System.out.println(""+cPolicy.get("policyNo")+" "+cPolicy.get("policyDate"));
							cApll.set("applicationStatus","");
							cApll.update();
						}
			}
			found = cPolicy.next();
		}
		cPolicy.close();
	}
}
