/*
 * Repairs address records for queued laser prints. Each queue entry is followed through adr
 * (applicationNo+"I1"), appln, cigmaster (on index 1, by policyNo) and ciginsured
 * ("N"+referenceNo). When every link is found, the adr address, tumbon and zip code are replaced
 * from ciginsured. The printed digits 1 to 5 show how far each entry got.
 */
import manit.Masic;
import manit.Mrecord;

public class Up {

	public static void main(String[] args) {
		Mrecord ciginsured = Masic.opens("ciginsured@cigna");
		Mrecord nbappl = Masic.opens("nbapplication@cbranch");
		Mrecord mas = Masic.opens("cigmaster@cigna");
		Mrecord adr = Masic.opens("adr5302@cunderwrite");
		Mrecord queue = Masic.opens("laser_printqueue@cunderwrite");
		Mrecord appln = Masic.opens("appln5302@cunderwrite");
		appln.start(0);
		mas.start(1);

		for(boolean b=queue.first(); b; b=queue.next()){
			System.out.println("1");
			if(adr.equal(queue.get("applicationNo")+"I1")){
				System.out.println("2");
				if(appln.equal(adr.get("applicationNo"))){
						System.out.println("3");
					if(mas.equal(appln.get("policyNo"))){
						System.out.println("4");
						if(ciginsured.equal("N"+mas.get("referenceNo"))){
							System.out.println("5");
							// The address is stored as "P" plus the trimmed place with a trailing
							// newline.
							adr.set("address","P"+ciginsured.get("place").trim()+"\n");
							adr.set("tumbon",ciginsured.get("district").trim());
							adr.set("zipCode",ciginsured.get("zipCode").trim());
							adr.update();
						}
					}
				}


			}
		}



	}

}
