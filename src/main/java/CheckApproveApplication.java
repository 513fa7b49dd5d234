/*
 * Calls two remote business-logic services through Client.getBL, a region-code lookup and an
 * application approval with a fixed parameter array, and prints each result's status and value.
 */
import manit.rte.Result;

import utility.underwrite.Client;

public class CheckApproveApplication {


	public CheckApproveApplication() {
		Result rs = null;
		String p1[] = {"804","0","",
					   "5611","","0","",  
					  };
		rs = Client.getBL("urte.GetRegionCode","804");
		System.out.println(" GetRegionCode = "+rs.status());
		System.out.println("rs.statu() : "+rs.status());
		// value() is used without a check, so a null value throws NullPointerException, which main
		// catches and reports.
		System.out.println("rs.value() : "+rs.value().toString());
		System.out.println("-------------------------------------");
		rs = Client.getBL("urte.ApproveApplication",p1);
		System.out.println(" ApproveApplication = "+rs.status());
		System.out.println("rs.statu() : "+rs.status());
		System.out.println("rs.value() : "+rs.value().toString());
	}

	public static void main(String arg[]) throws Exception {
		try {
			CheckApproveApplication b = new CheckApproveApplication();
		}
		catch(Exception eError) {
			System.out.println("Error CheckApproveApplication : "+eError.getMessage());
		}
	}
}
