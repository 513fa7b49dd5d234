/*
 * For each region code in portbook, takes the user ID of its type-1 signer row and inserts type-6
 * and type-7 rows with that user where missing; great on the previous code moves on to the next
 * distinct region.
 */
import manit.Masic;
import manit.Mrecord;

public class InsertSigner {

	public static void main(String[] args) {
		
		Mrecord dbSigner = Masic.opens("region_signer@cunderwrite");
		Mrecord dbPortbook = Masic.opens("portbook@cunderwrite");
		String preRegion = "";
		int i;
		
		dbPortbook.start(1);
		while(dbPortbook.great(preRegion)){
			preRegion = dbPortbook.get("regionCode");
			if(dbSigner.equal(preRegion +"1")){
				String signer = dbSigner.get("userID");
				for(i=6; i<=7; i++){
					if(!dbSigner.equal(preRegion + i)){
						dbSigner.set("regionCode",preRegion);
						dbSigner.set("docType",String.valueOf(i));
						dbSigner.set("userID",signer);
						dbSigner.insert();
					}
				}
			}
		}

	}

}
