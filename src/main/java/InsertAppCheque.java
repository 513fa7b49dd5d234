/*
 * Prints the referenceNo, tempPolicyNo, branchCode and cancelDate of refuse rows with status "F"
 * and flag "1", scanning index 2 from where great("25520415") places it to the end of the table.
 */
import manit.Masic;
import manit.Mrecord;

public class InsertAppCheque {
	public static void main(String[] s) {
		Mrecord refuse = Masic.opens("refuse@cunderwrite");
		refuse.start(2);
		for (boolean more = refuse.great("25520415"); more; more = refuse.next()) {
			if (refuse.get("status").compareTo("F") == 0 &&
				refuse.get("flag").compareTo("1") == 0) 
				System.out.println(refuse.get("referenceNo") + " " +
													 refuse.get("tempPolicyNo") + " " + 
													 refuse.get("branchCode") + " " + 
													 refuse.get("cancelDate")  		
					);														
		}	
	}	
}
