/*
 * Feeds a computed premium age and fixed inputs to findPaidUp, then prints whether it returned
 * null.
 */
import insure.Insure;

import utility.service.CalculatePaidUp;

public class TestPaidup {
public static void main ( String[] ax ) throws Exception {
   String age = Insure.calPremiumAge("1","0201");
   String pup = new CalculatePaidUp().findPaidUp("90","72"," ",age);
   System.out.println ( "REAL = "+ (pup==null));
}

}
