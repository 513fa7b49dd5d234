import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Prints policy numbers in the given month's daily file whose lifeSum compares above 500000 by
 * M.cmps.
 */
class List5 {
	public static void main (String argv[]){
		Mrecord dbDaily = Masic.opens("daily"+argv[0]+"@cunderwrite");

		for(boolean re = dbDaily.first();re;re = dbDaily.next()){
			if(M.cmps(dbDaily.get("lifeSum"),"500000") > 0){
				System.out.println(dbDaily.get("policyNo"));
			}
		}
		dbDaily.close();
	}
}
