/*
 * Scans the daily table for the month in args[0] and prints the policyNo of each record with a
 * nonblank attachment whose idNo starts with "LA", "00" or "MMR".
 */
import manit.Masic;
import manit.Mrecord;

class TestForeign {
	public static void main(String[] args) {
        Mrecord dx= Masic.opens(new StringBuffer().append("daily").append(args[0]).append("@cunderwrite").toString());
		boolean oka=dx.first();
        while (oka) {
            if (dx.get("attachment").trim().length() != 0) {
            	if (dx.get("idNo").substring(0,2).compareTo("LA")==0 || 
						dx.get("idNo").substring(0,2).compareTo("00")==0 || 
						dx.get("idNo").substring(0,3).compareTo("MMR")==0) {	            
					System.out.println(dx.get("policyNo"));
            	}
            }
			oka=dx.next();
        }
		dx.close();
	}
}
