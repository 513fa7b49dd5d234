/*
 * Prints the polYear field of every record in the reinsurance work file.
 */
import manit.Masic;
import manit.Mrecord;

class ListWK {
	public static void main(String[] args) {
		Mrecord reins = Masic.opens("workreins@cunderwrite");
		for ( boolean have=reins.first(); have; have=reins.next() ) {
			System.out.println(reins.get("polYear"));
		}		
		reins.close();
	}
}
